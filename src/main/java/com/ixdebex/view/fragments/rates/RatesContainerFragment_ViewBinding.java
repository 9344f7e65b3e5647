/*
 * Looks up the ViewPager2 with id viewPager and the TabLayout with id tab in the inflated layout
 * and stores them on RatesContainerFragment. unbind sets both fields back to null.
 */
package com.ixdebex.view.fragments.rates;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.tabs.TabLayout;

public class RatesContainerFragment_ViewBinding implements Unbinder {
  private RatesContainerFragment target;

  public RatesContainerFragment_ViewBinding(RatesContainerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RatesContainerFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
