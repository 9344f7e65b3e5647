/*
 * Connects the transaction-history fragment's list and empty-view fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.CustomListView;

public class MobileTopUpDingTransactionHistoryFragment_ViewBinding implements Unbinder {
  private MobileTopUpDingTransactionHistoryFragment target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
   * missing or the view has a different type.
   */
  public MobileTopUpDingTransactionHistoryFragment_ViewBinding(MobileTopUpDingTransactionHistoryFragment target,
      View source) {
    this.target = target;

    target.lvTransaction = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'lvTransaction'", CustomListView.class);
    target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", RelativeLayout.class);
  }

  /**
   * Unbinding is allowed only once: target is cleared first, so a second call throws
   * IllegalStateException instead of touching the fragment again.
   */
  @Override
  public void unbind() {
    MobileTopUpDingTransactionHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTransaction = null;
    target.llNoBenef = null;
  }
}
