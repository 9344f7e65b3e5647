/*
 * Wires AddMobileNumberPassword's views from its layout and connects rlNext's clicks to onNext.
 * rlNext is looked up once and kept in nextClickView so unbind can detach its listener later. The
 * other fields are plain required lookups that fail when an id is missing or its view has a
 * different type. unbind nulls every field and the listener, and may run only once.
 */
package com.ixdebex.view.activity.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class AddMobileNumberPassword_ViewBinding implements Unbinder {
    private AddMobileNumberPassword target;

    private View nextClickView;

    public AddMobileNumberPassword_ViewBinding(AddMobileNumberPassword target, View source) {
        this.target = target;

        target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
        View view;
        // The description names both the field and the method, so a missing view's error says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        // castView checks the already found view against RelativeLayout, failing with the field's
        // name if it is another type.
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        nextClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass,
        // so a fast double tap starts only one onNext request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMobileNumberPassword target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolHead = null;
        target.rlNumber = null;
        target.tvNumber = null;
        target.edtNumber = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.progress_circular = null;
        target.tvNext = null;

        // Detaching the listener stops a later tap from calling onNext on an activity whose view
        // fields are now null.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
