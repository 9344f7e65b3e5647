/*
 * Connects the fragment's annotated fields to the views of its inflated layout and wires rlNext
 * clicks to onSubmit. The constructor looks up each id as a required view, so a layout missing any
 * of them fails when binding rather than later. unbind reverses this only once: it nulls every
 * bound field, removes the click listener, and rejects a second call.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferAddBeneficiaryFragment3_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings have already been released.
     */
    private MoneyTransferAddBeneficiaryFragment3 target;

    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    private View rlNextView;

    public MoneyTransferAddBeneficiaryFragment3_ViewBinding(final MoneyTransferAddBeneficiaryFragment3 fragment, View source) {
        target = fragment;

        View view;
        fragment.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
        fragment.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        fragment.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
        fragment.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
        fragment.tvAccountnumberlabel = Utils.findRequiredViewAsType(source, R.id.tvAccountnumberlabel, "field 'tvAccountnumberlabel'", TextView.class);
        // Looked up untyped first because the same view serves both as the rlNext field and as the
        // click source for onSubmit.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmit'");
        fragment.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // The debouncing listener ignores a click posted before the previous one has finished, so
        // a quick double tap normally reaches onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onSubmit();
            }
        });
        fragment.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        fragment.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        fragment.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        fragment.llLabelView = Utils.findRequiredViewAsType(source, R.id.llLabelView, "field 'llLabelView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoneyTransferAddBeneficiaryFragment3 target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFirstName = null;
        target.tvCountry = null;
        target.tvPurpose = null;
        target.tvAccountnumber = null;
        target.tvAccountnumberlabel = null;
        target.rlNext = null;
        target.tvConfirm = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.llLabelView = null;

        // Removing the listener stops later clicks from calling into the fragment after its fields
        // have been cleared.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
