/*
 * Assigns SMSServiceContainerFragment's viewPager and tabLayout from views R.id.viewPager and
 * R.id.tab in the given root, and unbind sets them back to null.
 */
package com.ixdebex.view.fragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.tabs.TabLayout;

public class SMSServiceContainerFragment_ViewBinding implements Unbinder {
  private SMSServiceContainerFragment target;

  public SMSServiceContainerFragment_ViewBinding(SMSServiceContainerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change surfaces here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SMSServiceContainerFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
