package com.ixdebex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

/**
 * Connects MobileVerificationActivity's fields to the layout and wires its two click handlers. The
 * clicked views are kept so a() can detach their listeners.
 */
public class MobileVerificationActivity_ViewBinding implements Unbinder {
    private MobileVerificationActivity target;

    private View submitView;

    private View resendView;

    public MobileVerificationActivity_ViewBinding(final MobileVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.llLimitExceed = c.c(source, R.id.llLimitExceed, "field 'llLimitExceed'", LinearLayout.class);
        target.tvOTP = c.c(source, R.id.tvOTP, "field 'tvOTP'", PinEntryEditTextCustom.class);
        // Layout id btnContinue is bound to the field btnSubmit, and its click calls onSubmit, so
        // the id and the field name differ.
        view = c.b(source, R.id.btnContinue, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = c.a(view, R.id.btnContinue, "field 'btnSubmit'", RelativeLayout.class);
        submitView = view;
        view.setOnClickListener(new butterknife.c.b() {
            @Override
            public void a(View v) {
                target.onSubmit();
            }
        });
        target.btnUnselect = c.c(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
        target.ivLoading = c.c(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.tvResend = c.c(source, R.id.tvResend, "field 'tvResend'", TextView.class);
        target.tvToolHead = c.c(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        target.tvHead = c.c(source, R.id.tvHead, "field 'tvHead'", TextView.class);
        target.tvMsg = c.c(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        // The llResend container, not the tvResend text, takes the resend click. It is kept here
        // only, not in a field of the activity.
        view = c.b(source, R.id.llResend, "method 'onResendClick'");
        resendView = view;
        view.setOnClickListener(new butterknife.c.b() {
            @Override
            public void a(View v) {
                target.onResendClick();
            }
        });
    }

    @Override
    public void a() {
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
