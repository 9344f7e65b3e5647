/*
 * Binds ChangePwdAddMobileNumber's view fields to its layout and routes taps on rlNext to onNext
 * through a DebouncingOnClickListener. Each lookup goes through Utils, which throws naming the
 * field if the id is absent or the view has another type, so the layout must contain all eight
 * ids. unbind nulls the fields and detaches the listener, and it can be called only once.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.appbar.AppBarLayout;

public class ChangePwdAddMobileNumber_ViewBinding implements Unbinder {
    private ChangePwdAddMobileNumber target;

    /**
     * Kept only so unbind can remove the click listener from rlNext.
     */
    private View viewNext;

    public ChangePwdAddMobileNumber_ViewBinding(final ChangePwdAddMobileNumber target,
                                                View source) {
        this.target = target;

        View view;
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewNext = view;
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
        ChangePwdAddMobileNumber target = this.target;
        // target serves as the bound flag: it is nulled right after this check, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;
        target.rlNumber = null;
        target.tvNumber = null;
        target.edtNumber = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.progress_circular = null;
        target.tvNext = null;

        // Detaching the listener means rlNext no longer holds the handler, which references the
        // fragment.
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
