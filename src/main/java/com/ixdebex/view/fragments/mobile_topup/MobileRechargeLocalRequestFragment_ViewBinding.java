package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.ixdebex.uae.my_salary.R;

/**
 * Assigns the fragment's view fields from the layout and sends rlNext clicks to onContinue. unbind
 * undoes both.
 */
public class MobileRechargeLocalRequestFragment_ViewBinding implements Unbinder {
  private MobileRechargeLocalRequestFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's rlNext field is nulled.
   */
  private View rlNextView;

  public MobileRechargeLocalRequestFragment_ViewBinding(
      final MobileRechargeLocalRequestFragment target, View source) {
    this.target = target;

    View view;
    target.llDynamicOperator = c.c(source, R.id.llDynamicOperator, "field 'llDynamicOperator'", LinearLayout.class);
    target.spnOperator = c.c(source, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.spnProducts = c.c(source, R.id.spnProducts, "field 'spnProducts'", Spinner.class);
    target.llProduct = c.c(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvBenefAmount = c.c(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = c.c(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrencyCode = c.c(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvFees = c.c(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    // rlNext is both a bound field and the click target, so the same view is also stored in
    // rlNextView.
    view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
    target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onContinue();
      }
    });
    target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = c.c(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvDesc = c.c(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValidity = c.c(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileRechargeLocalRequestFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment holds no views, and any later access to these fields throws
    // NullPointerException.
    target.llDynamicOperator = null;
    target.spnOperator = null;
    target.spnProducts = null;
    target.llProduct = null;
    target.tvBenefAmount = null;
    target.tvTotalAmount = null;
    target.tvCurrencyCode = null;
    target.tvFees = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvDesc = null;
    target.tvValidity = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
