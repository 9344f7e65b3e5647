/*
 * Looks up the pager and the tab strip in the fragment's inflated layout and stores them in its
 * public fields, failing if either id is missing or has another type. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.ixdebex.view.fragments.dashboard;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.tabs.TabLayout;

public class CardServiceContainerFragment_ViewBinding implements Unbinder {
  private CardServiceContainerFragment target;

  public CardServiceContainerFragment_ViewBinding(CardServiceContainerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // The tab layout is found by the id tab, not by a tabLayout id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CardServiceContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
