package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds the flag, country name, currency code and row container of a country row into VHItem's own
 * fields. The parent binding first fills the same ids into the inherited ViewHolder fields, which
 * VHItem redeclares under the same names. unbind clears VHItem's fields, then calls the parent to
 * clear the inherited ones. A second call throws because target6 is already null.
 */
public class RAKCountryListAdapter$VHItem_ViewBinding extends RAKCountryListAdapter$ViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's target so that each level clears its own fields and can detect a
   * repeated unbind.
   */
  private RAKCountryListAdapter.VHItem target6;

  public RAKCountryListAdapter$VHItem_ViewBinding(RAKCountryListAdapter.VHItem target6,
      View source) {
    // The parent fills the inherited fields from the same source view before this class fills
    // VHItem's own.
    super(target6, source);
    this.target6 = target6;

    target6.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target6.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target6.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target6.llCountry = Utils.findRequiredViewAsType(source, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RAKCountryListAdapter.VHItem target6 = this.target6;
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target6.ivFlag = null;
    target6.tvCountry = null;
    target6.tvCurrencyCode = null;
    target6.llCountry = null;

    super.unbind();
  }
}
