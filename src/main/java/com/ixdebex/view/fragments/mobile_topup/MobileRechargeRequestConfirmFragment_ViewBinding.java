/*
 * Binds eleven TextViews of MobileRechargeRequestConfirmFragment from its layout and wires two
 * clickable views to its confirm and cancel methods, following ButterKnife's Unbinder contract.
 * The click views are kept in fields so that unbind can remove their listeners and drop both them
 * and the target. After that, a further unbind throws.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeRequestConfirmFragment_ViewBinding implements Unbinder {
  private MobileRechargeRequestConfirmFragment target;

  /**
   * Kept only so unbind can detach the confirm listener.
   */
  private View viewRlNext;

  private View viewRlCancel;

  /**
   * target is final so the click listeners can call it. They hold their own reference to it, which
   * is why unbind must remove them.
   */
  public MobileRechargeRequestConfirmFragment_ViewBinding(
      final MobileRechargeRequestConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    // The quoted method name is reported if rlNext is missing. The debouncing listener ignores
    // further taps until its reset runs on the main thread, so rapid taps do not call
    // confirmTransactionMobileTopUp repeatedly.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'confirmTransactionMobileTopUp'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmTransactionMobileTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCancel, "method 'onCancelRecharge'");
    viewRlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    MobileRechargeRequestConfirmFragment target = this.target;
    // Fails on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefName = null;
    target.tvNumber = null;
    target.tvFees = null;
    target.tvBenefAmount = null;
    target.tvTotalAmount = null;
    target.tvOperator = null;
    target.tvRegion = null;
    target.tvCountry = null;
    target.tvCurrencyCode = null;
    target.tvDesc = null;
    target.tvValidity = null;

    // Listeners are removed before the fields are dropped, so a tap after unbind no longer reaches
    // the fragment.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewRlCancel.setOnClickListener(null);
    viewRlCancel = null;
  }
}
