/*
 * Connects ContactUsActivity's fields to the views in its layout and sends taps on the submit
 * button to onSubmitClick. The constructor performs every lookup at once. unbind nulls the same
 * fields, detaches the single click listener and refuses to run a second time.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds ContactUsActivity's views and its submit click; unbind releases them once.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the bindings as already released.
     */
    private ContactUsActivity target;
    /**
     * Kept so unbind can remove the listener after the activity's rlNext field has been cleared.
     */
    private View viewRlNext;

    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;
        target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
        target.spnEnquiry = Utils.findRequiredViewAsType(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
        // rlNext is both a field and the click target, so it is found once and then cast. A
        // missing id makes the lookup fail with the quoted description.
        View view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewRlNext = view;
        // The debouncing listener drops a click that follows another one too quickly, which keeps
        // a double tap from submitting the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // Calling unbind again throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvToolHead = null;
        target.edtUsername = null;
        target.edtMobileNumber = null;
        target.edtEmail = null;
        target.edtComment = null;
        target.spnEnquiry = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        // The listener is detached so the view no longer refers to the activity after unbind.
        viewRlNext.setOnClickListener(null);
        viewRlNext = null;
    }
}
