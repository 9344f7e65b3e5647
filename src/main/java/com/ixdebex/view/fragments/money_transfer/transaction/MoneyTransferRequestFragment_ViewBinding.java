package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.ixdebex.uae.my_salary.R;

/**
 * Looks up each view by id into the fragment's fields and routes taps on rlNext to onContinue.
 */
public class MoneyTransferRequestFragment_ViewBinding implements Unbinder {
    private MoneyTransferRequestFragment target;

    private View rlNextView;

    public MoneyTransferRequestFragment_ViewBinding(final MoneyTransferRequestFragment target, View source) {
        this.target = target;

        target.rlAmount = c.c(source, R.id.rlAmount, "field 'rlAmount'", RelativeLayout.class);
        target.edtAmount = c.c(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.tvAmount = c.c(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        View view;
        view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
        target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        // The clicked view is kept so unbind can detach its listener.
        rlNextView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onContinue();
            }
        });
        target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvFees = c.c(source, R.id.tvFees, "field 'tvFees'", TextView.class);
        target.tvTotalAmount = c.c(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvBenefAmount = c.c(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
        target.tvDestCurrencyCode = c.c(source, R.id.tvDestCurrencyCode, "field 'tvDestCurrencyCode'", TextView.class);
        target.tvPickupLocation = c.c(source, R.id.tvPickupLocation, "field 'tvPickupLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        MoneyTransferRequestFragment target = this.target;
        if (target == null) {
            // Unbinding twice is rejected, because target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the fragment's view fields are null. Any later access to them, such as a
        // delayed callback, would throw.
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
