/*
 * Looks up the title, the two amount parts and the date text views of a transaction row by id and
 * stores them in the holder. The lookup throws when a view is missing or of another type. unbind
 * sets the fields back to null and can run once; a second call throws, since the target has
 * already been cleared.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class DashboardTransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardTransactionHistoryAdapter.ViewHolder target;

  public DashboardTransactionHistoryAdapter$ViewHolder_ViewBinding(
      DashboardTransactionHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardTransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvDate = null;
  }
}
