/*
 * Connects the annotated fields of MobileRechargeIntlRequestFragment to views in its inflated
 * layout and routes rlNext clicks to onContinue. Each lookup is required, so a missing id or a
 * wrong view type fails with an exception naming the field. unbind reverses this by nulling every
 * field and detaching the click listener, and a second call throws IllegalStateException.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeIntlRequestFragment_ViewBinding implements Unbinder {

    /**
     * Held apart from target.rlNext so that unbind can still remove the listener after it has
     * nulled the fragment's field.
     */
    private View nextView;

    private MobileRechargeIntlRequestFragment target;

    public MobileRechargeIntlRequestFragment_ViewBinding(MobileRechargeIntlRequestFragment target, View source) {
        this.target = target;
        target.llStatic = Utils.findRequiredViewAsType(source, R.id.llStatic, "field 'llStatic'", LinearLayout.class);
        target.llStaticOperator = Utils.findRequiredViewAsType(source, R.id.llStaticOperator, "field 'llStaticOperator'", LinearLayout.class);
        target.llAmountField = Utils.findRequiredViewAsType(source, R.id.llAmountField, "field 'llAmountField'", LinearLayout.class);
        target.spnProducts = Utils.findRequiredViewAsType(source, R.id.spnProducts, "field 'spnProducts'", Spinner.class);
        target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmount, "field 'tvRechargeAmount'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
        target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
        target.tvRangeText = Utils.findRequiredViewAsType(source, R.id.tvRangeText, "field 'tvRangeText'", TextView.class);

        // rlNext is both a field and a click target, so it is looked up once as a plain View and
        // then cast for the field.
        View view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        nextView = view;

        // The debouncing listener drops a click that comes before the previous one has reset, so a
        // quick double tap does not call onContinue twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the constructor's target parameter, so the listener keeps a reference
                // to the fragment until unbind removes it.
                target.onContinue();
            }
        });

        // These lookups come after the listener is set, which is harmless because no click can be
        // delivered while the constructor is running.
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    }

    @Override
    public void unbind() {
        MobileRechargeIntlRequestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the guard above.
        this.target = null;
        target.llStatic = null;
        target.llStaticOperator = null;
        target.llAmountField = null;
        target.spnProducts = null;
        target.tvRechargeAmount = null;
        target.tvOperator = null;
        target.tvCountry = null;
        target.edtAmount = null;
        target.llProduct = null;
        target.tvBenefAmount = null;
        target.tvTotalAmount = null;
        target.tvCurrencyCode = null;
        target.tvFees = null;
        target.tvRangeText = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.tvDesc = null;
        target.tvValidity = null;

        // Removing the listener drops the view's last reference to the fragment held by this
        // binding.
        nextView.setOnClickListener(null);
        nextView = null;
    }

}
