/*
 * Fills MobileTopUpContainerFragment's viewPager and tabLayout fields from the layout, with
 * tabLayout taken from the view whose id is tab. unbind nulls both and throws if called a second
 * time.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.tabs.TabLayout;

public class MobileTopUpContainerFragment_ViewBinding implements Unbinder {
  private MobileTopUpContainerFragment target;

  public MobileTopUpContainerFragment_ViewBinding(MobileTopUpContainerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MobileTopUpContainerFragment target = this.target;
    // Clearing target before the fields makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
