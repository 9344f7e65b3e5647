/*
 * Connects the fragment's annotated fields to views in an inflated layout and routes two clicks to
 * its methods, as a ButterKnife Unbinder. The constructor looks up each view in source and stores
 * it on target. rlNext and ivCancel get click listeners that call confirmTransactionMobileTopUp
 * and onCancel. unbind reverses this once: it clears every field, detaches both listeners and
 * refuses a second call.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferRequestConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields. unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private MoneyTransferRequestConfirmFragment target;

    /**
     * Both views are held only so unbind can remove their click listeners after the fragment's
     * fields are cleared.
     */
    private View rlNextView;
    private View ivCancelView;

    public MoneyTransferRequestConfirmFragment_ViewBinding(final MoneyTransferRequestConfirmFragment target, View source) {
        this.target = target;


        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type, so the layout must contain all these ids.
        target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
        target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
        target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVat, "field 'tvVat'", TextView.class);
        target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvpurpose = Utils.findRequiredViewAsType(source, R.id.tvpurpose, "field 'tvpurpose'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvDestCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvDestCurrencyCode, "field 'tvDestCurrencyCode'", TextView.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", RelativeLayout.class);
        target.llBankName = Utils.findRequiredViewAsType(source, R.id.llBankName, "field 'llBankName'", RelativeLayout.class);

        View view;
        // rlNext is both a field and a click target, so it is found as a plain View, cast for the
        // field, and the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'confirmTransactionMobileTopUp'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has processed the
        // first, so a quick double tap does not start two transfers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmTransactionMobileTopUp();
            }
        });

        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.tvIBAN = Utils.findRequiredViewAsType(source, R.id.tvIBAN, "field 'tvIBAN'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rlCountry, "field 'rlCountry'", RelativeLayout.class);
        target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
        target.rlBranch = Utils.findRequiredViewAsType(source, R.id.rlBranch, "field 'rlBranch'", RelativeLayout.class);

        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);


        // ivCancel has no field on the fragment; only its listener is wired, and the view is kept
        // in ivCancelView.
        view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onCancel'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        MoneyTransferRequestConfirmFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBenefName = null;
        target.tvAccountnumber = null;
        target.tvFees = null;
        target.tvVat = null;
        target.tvBenefAmount = null;
        target.tvTotalAmount = null;
        target.tvpurpose = null;
        target.tvBankName = null;
        target.tvDestCurrencyCode = null;
        target.llAccount = null;
        target.llBankName = null;
        target.rlNext = null;
        target.tvNext = null;
        target.tvIBAN = null;
        target.tvCountryName = null;
        target.rlCountry = null;


        target.tvBranchName = null;
        target.rlBranch = null;

        target.progress_circular = null;

        // Detaching the listeners stops the views from calling into the fragment after its fields
        // are cleared.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
