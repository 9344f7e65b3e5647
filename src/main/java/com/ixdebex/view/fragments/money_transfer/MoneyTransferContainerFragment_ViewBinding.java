/*
 * Connects the money-transfer container fragment to its layout: viewPager comes from
 * R.id.viewPager and tabLayout from R.id.tab, and a missing or wrongly typed view throws. unbind
 * clears both fields, and a second call throws because the target is already cleared.
 */
package com.ixdebex.view.fragments.money_transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.tabs.TabLayout;

public class MoneyTransferContainerFragment_ViewBinding implements Unbinder {
  private MoneyTransferContainerFragment target;

  @UiThread
  public MoneyTransferContainerFragment_ViewBinding(MoneyTransferContainerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransferContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
