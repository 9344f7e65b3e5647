/*
 * Copies ten views from a receipt layout into the matching fields of a
 * MobileRechargeReceiptSuccessFragment, and clears them again on unbind, through ButterKnife's
 * Unbinder contract. The constructor needs the inflated layout as source. unbind may run only once
 * per instance, because it nulls the stored target and refuses a second call.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeReceiptSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as already cleared.
   */
  private MobileRechargeReceiptSuccessFragment target;

  public MobileRechargeReceiptSuccessFragment_ViewBinding(
      MobileRechargeReceiptSuccessFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is absent from source or the
    // view has another type, so a renamed layout id shows up here rather than as a null field
    // later.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvSecretCode = Utils.findRequiredViewAsType(source, R.id.tvSecretCode, "field 'tvSecretCode'", TextView.class);
    target.llSecretCode = Utils.findRequiredViewAsType(source, R.id.llSecretCode, "field 'llSecretCode'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    MobileRechargeReceiptSuccessFragment target = this.target;
    // The target is copied to a local and the field nulled before the views are released, so a
    // repeated unbind throws instead of working on a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefName = null;
    target.tvNumber = null;
    target.tvAmount = null;
    target.tvMsg = null;
    target.tvDate = null;
    target.tvFees = null;
    target.tvSecretCode = null;
    target.llSecretCode = null;
    target.llName = null;
    target.llMobile = null;
  }
}
