/*
 * Binds the flag, country name, currency code and row container of a header row into VHHeader's
 * own fields. Before that, the parent binding has filled the same ids into the inherited
 * ViewHolder fields, which VHHeader redeclares under the same names. unbind clears VHHeader's
 * fields first and then lets the parent clear the inherited ones. A second call throws because
 * target5 is already null.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RAKCountryListAdapter$VHHeader_ViewBinding extends RAKCountryListAdapter$ViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's target so that each level clears its own fields and can detect a
   * repeated unbind.
   */
  private RAKCountryListAdapter.VHHeader target5;

  public RAKCountryListAdapter$VHHeader_ViewBinding(RAKCountryListAdapter.VHHeader target5,
      View source) {
    // The parent runs first and fills the inherited fields, which onBindViewHolder reaches through
    // holder.ivFlag.
    super(target5, source);
    this.target5 = target5;

    target5.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target5.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target5.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target5.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RAKCountryListAdapter.VHHeader target5 = this.target5;
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.ivFlag = null;
    target5.tvCountry = null;
    target5.tvCurrencyCode = null;
    target5.llCountry = null;

    super.unbind();
  }
}
