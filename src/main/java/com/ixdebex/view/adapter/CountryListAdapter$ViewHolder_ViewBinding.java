/*
 * Fills the four view fields of the base country-row holder: the flag image, the country and
 * currency texts, and the clickable row layout. Each one is looked up by id in the row view and
 * cast to the field's type. Subclass bindings call this constructor before their own lookups and
 * call this unbind last. unbind throws if the bindings were already cleared, because it sets the
 * target to null first.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryListAdapter.ViewHolder target;

  public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CountryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvCountry = null;
    target.tvCurrencyCode = null;
    target.llCountry = null;
  }
}
