/*
 * Binds the seven views of a RAKTransactionHistoryAdapter.ViewHolder from its row view, and clears
 * them again in unbind. Each lookup throws if its id is absent from the layout or the view has
 * another type. The target reference doubles as the "still bound" marker.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RAKTransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RAKTransactionHistoryAdapter.ViewHolder target;

  public RAKTransactionHistoryAdapter$ViewHolder_ViewBinding(
      RAKTransactionHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSourceAmount = Utils.findRequiredViewAsType(source, R.id.tvSourceAmount, "field 'tvSourceAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.cvStatus = Utils.findRequiredViewAsType(source, R.id.cvStatus, "field 'cvStatus'", CardView.class);
    target.rlTransaction = Utils.findRequiredViewAsType(source, R.id.rlTransaction, "field 'rlTransaction'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RAKTransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared. A repeated unbind therefore meets the null
    // check above and throws, instead of clearing a holder twice.
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvSourceAmount = null;
    target.tvDate = null;
    target.ivStatus = null;
    target.cvStatus = null;
    target.rlTransaction = null;
  }
}
