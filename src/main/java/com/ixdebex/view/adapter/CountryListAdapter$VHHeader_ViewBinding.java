/*
 * Binds the header holder of the country list in two layers. The parent constructor first fills
 * the fields the base holder declares. This constructor then fills the header's own fields, which
 * have the same names and ids, from the same root view. unbind clears the header's fields before
 * calling the parent's unbind, which clears the base fields. Each binding object can be unbound
 * once, and a repeat call throws.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class CountryListAdapter$VHHeader_ViewBinding extends
    CountryListAdapter$ViewHolder_ViewBinding {
  private CountryListAdapter.VHHeader target;

  public CountryListAdapter$VHHeader_ViewBinding(CountryListAdapter.VHHeader target, View source) {
    super(target, source);
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CountryListAdapter.VHHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvCountry = null;
    target.tvCurrencyCode = null;
    target.llCountry = null;

    super.unbind();
  }
}
