/*
 * Binds MoneyTransferRequestFragment's views. The constructor looks up each required id in the
 * source view, assigns it to the fragment's package-visible field and routes taps on the Next
 * button to onContinue. unbind reverses this by nulling those fields and the click listener, and
 * it may be called only once.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferRequestFragment_ViewBinding implements Unbinder {
    private MoneyTransferRequestFragment target;

    private View rlNextView;

    public MoneyTransferRequestFragment_ViewBinding(final MoneyTransferRequestFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rlAmount, "field 'rlAmount'", RelativeLayout.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        // Kept so unbind can remove the click listener after the field is nulled.
        rlNextView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap doesn't run
        // onContinue twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinue();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
        target.tvDestCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvDestCurrencyCode, "field 'tvDestCurrencyCode'", TextView.class);
        target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tvPickupLocation, "field 'tvPickupLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        MoneyTransferRequestFragment target = this.target;
        if (target == null) {
            // The target is cleared below, so a second unbind call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rlAmount = null;
        target.edtAmount = null;
        target.tvAmount = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvFees = null;
        target.tvTotalAmount = null;
        target.tvBenefAmount = null;
        target.tvDestCurrencyCode = null;
        target.tvPickupLocation = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
