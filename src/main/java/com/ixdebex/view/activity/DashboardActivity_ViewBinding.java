/*
 * Binds DashboardActivity's ll1, ll2, tvTitleTool and tvToolHead fields from the source view, and
 * ButterKnife fails if an id is missing or has the wrong type. unbind clears those fields once; a
 * second call throws IllegalStateException.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * No click listeners are set here, so unbind has only fields to clear.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvTitleTool = Utils.findRequiredViewAsType(source, R.id.tvTitleTool, "field 'tvTitleTool'", TextView.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.tvTitleTool = null;
    target.tvToolHead = null;
  }
}
