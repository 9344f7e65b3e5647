/*
 * Connects the five text-view fields of the timeout-success confirmation fragment to views in its
 * inflated layout, and releases them on unbind. One instance binds one fragment and can be unbound
 * exactly once.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileTopUpPaymentConfirmTimeoutSuccessFragment_ViewBinding implements Unbinder {
  private MobileTopUpPaymentConfirmTimeoutSuccessFragment target;

  /**
   * The lookups use ButterKnife's findRequiredViewAsType, so a layout lacking any of the five ids,
   * or holding a non-TextView under one, fails here with an exception.
   */
  public MobileTopUpPaymentConfirmTimeoutSuccessFragment_ViewBinding(
      MobileTopUpPaymentConfirmTimeoutSuccessFragment target, View source) {
    this.target = target;

    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  /**
   * The binding's own target reference is cleared before the fragment's fields, so a repeated call
   * finds it null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MobileTopUpPaymentConfirmTimeoutSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefName = null;
    target.tvNumber = null;
    target.tvAmount = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
