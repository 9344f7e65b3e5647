/*
 * Fills the flag image, country name, dial code and clickable row layout of a recharge country
 * holder by finding each id in the row view. It throws when a required view is missing or not of
 * the field's type. unbind releases those four references and can run once; a second call throws,
 * since the first call set the target to null.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeCountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobileRechargeCountryListAdapter.ViewHolder target;

  public MobileRechargeCountryListAdapter$ViewHolder_ViewBinding(
      MobileRechargeCountryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvDialCode = Utils.findRequiredViewAsType(source, R.id.tvDialCode, "field 'tvDialCode'", TextView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MobileRechargeCountryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvCountry = null;
    target.tvDialCode = null;
    target.llCountry = null;
  }
}
