/*
 * Binds CountryListActivity's list and heading views by id from the source view and wires tvClose
 * to onClose through ButterKnife's debouncing click listener. unbind undoes this once: it clears
 * the two view fields and the close listener, and a second call throws IllegalStateException.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View closeView;

  public CountryListActivity_ViewBinding(final CountryListActivity target, View source) {
    this.target = target;

    View view;
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.tvAllCountries = Utils.findRequiredViewAsType(source, R.id.tvAllCountries, "field 'tvAllCountries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountryList = null;
    target.tvAllCountries = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
