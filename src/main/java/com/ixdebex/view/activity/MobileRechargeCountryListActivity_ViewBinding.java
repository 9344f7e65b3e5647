/*
 * Connects MobileRechargeCountryListActivity's list, search field and heading fields to the layout
 * and routes clicks on the close link to onClose. unbind nulls those fields and detaches the click
 * listener, and throws if called a second time.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeCountryListActivity_ViewBinding implements Unbinder {
  private MobileRechargeCountryListActivity target;

  /**
   * Held so unbind can remove the listener set on the close link.
   */
  private View closeView;

  public MobileRechargeCountryListActivity_ViewBinding(MobileRechargeCountryListActivity target,
      View source) {
    this.target = target;

    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvAllCountries = Utils.findRequiredViewAsType(source, R.id.tvAllCountries, "field 'tvAllCountries'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    closeView = view;
    // Clicks pass through a debouncing listener, so repeated taps in the same frame call onClose
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    MobileRechargeCountryListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvCountryList = null;
    target.edtSearch = null;
    target.tvAllCountries = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
