/*
 * Binds the item holder of the country list in two layers. The parent constructor fills the base
 * holder's fields, then this constructor looks up the same four ids again for the fields VHItem
 * declares itself, because those fields hide the base ones. unbind nulls the item's fields first
 * and then hands over to the parent for the base fields. Calling it twice throws.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class CountryListAdapter$VHItem_ViewBinding extends CountryListAdapter$ViewHolder_ViewBinding {
  private CountryListAdapter.VHItem target;

  public CountryListAdapter$VHItem_ViewBinding(CountryListAdapter.VHItem target, View source) {
    super(target, source);
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CountryListAdapter.VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvCountry = null;
    target.tvCurrencyCode = null;
    target.llCountry = null;

    super.unbind();
  }
}
