/*
 * Connects MobileRechargeLocalRequestFragment to its inflated layout. The constructor finds each
 * required view by id and stores it in the matching fragment field, and it routes clicks on rlNext
 * to onContinue through a DebouncingOnClickListener. unbind reverses this by nulling the fields
 * and removing the click listener, and it may be called only once.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeLocalRequestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MobileRechargeLocalRequestFragment target;

  /**
   * Kept so unbind can detach the rlNext click listener after the fragment's fields are cleared.
   */
  private View rlNextView;

  public MobileRechargeLocalRequestFragment_ViewBinding(
      final MobileRechargeLocalRequestFragment target, View source) {
    this.target = target;

    View view;
    target.llDynamicOperator = Utils.findRequiredViewAsType(source, R.id.llDynamicOperator, "field 'llDynamicOperator'", LinearLayout.class);
    target.spnOperator = Utils.findRequiredViewAsType(source, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.spnProducts = Utils.findRequiredViewAsType(source, R.id.spnProducts, "field 'spnProducts'", Spinner.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    // rlNext is looked up once and serves both the field and the click handler; the description
    // strings name the field and method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate estimate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinue();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileRechargeLocalRequestFragment target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
