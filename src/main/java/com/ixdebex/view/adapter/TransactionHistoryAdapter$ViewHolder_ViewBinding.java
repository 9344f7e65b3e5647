/*
 * Binds the date header and the container for transaction rows of a
 * TransactionHistoryAdapter.ViewHolder. Each lookup throws if its id is missing or has another
 * type. unbind works once, nulling target so a second call throws IllegalStateException.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.ViewHolder target;

  public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llRecent = Utils.findRequiredViewAsType(source, R.id.llRecent, "field 'llRecent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llRecent = null;
  }
}
