/*
 * Connects MobileVerificationActivity to its layout. The constructor looks up each required view
 * in source and assigns it to the matching field. It also wires the continue view to onSubmit and
 * the resend view to onResendClick. unbind undoes all of this, so the fields are only usable
 * between the two calls.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

public class MobileVerificationActivity_ViewBinding implements Unbinder {
    private MobileVerificationActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View submitView;

    private View resendView;

    /**
     * findRequiredView fails with the given description if an id is missing, so every listed id
     * must exist in source. The btnContinue view is stored in btnSubmit and is also the submit
     * click target.
     */
    public MobileVerificationActivity_ViewBinding(final MobileVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.llLimitExceed = Utils.findRequiredViewAsType(source, R.id.llLimitExceed, "field 'llLimitExceed'", LinearLayout.class);
        target.tvOTP = Utils.findRequiredViewAsType(source, R.id.tvOTP, "field 'tvOTP'", PinEntryEditTextCustom.class);
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btnContinue, "field 'btnSubmit'", RelativeLayout.class);
        submitView = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap does not call onSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
        target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        // llResend gets no field; it serves only as the click target for onResendClick.
        view = Utils.findRequiredView(source, R.id.llResend, "method 'onResendClick'");
        resendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendClick();
            }
        });
    }

    /**
     * target is cleared first, so a second call throws IllegalStateException. Afterwards the
     * activity's bound view fields are null and both click listeners are removed.
     */
    @Override
    public void unbind() {
        MobileVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLimitExceed = null;
        target.tvOTP = null;
        target.btnSubmit = null;
        target.btnUnselect = null;
        target.ivLoading = null;
        target.tvResend = null;
        target.tvToolHead = null;
        target.tvHead = null;
        target.tvMsg = null;

        submitView.setOnClickListener(null);
        submitView = null;
        resendView.setOnClickListener(null);
        resendView = null;
    }
}
