/*
 * Binds the three views of a RAKSearchListAdapter.ViewHolder from its item view, and later clears
 * them. Each lookup throws if the id is missing or the view has a different type. unbind may run
 * only once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RAKSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RAKSearchListAdapter.ViewHolder target;

  public RAKSearchListAdapter$ViewHolder_ViewBinding(RAKSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cvMain, "field 'cvMain'", CardView.class);
  }

  @Override
  public void unbind() {
    RAKSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBranchName = null;
    target.cvMain = null;
  }
}
