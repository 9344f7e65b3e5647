/*
 * Copies the five views of a money-transfer beneficiary row into the matching ViewHolder fields by
 * resource id, and clears them on unbind so the holder no longer holds the row's views. unbind may
 * run only once, because a second call finds the target already null and throws.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; unbind nulls it, which also marks the binding as cleared.
   */
  private MoneyTransferAdapter.ViewHolder target;

  public MoneyTransferAdapter$ViewHolder_ViewBinding(MoneyTransferAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.rlBenef = Utils.findRequiredViewAsType(source, R.id.rlBenef, "field 'rlBenef'", RelativeLayout.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.rlBenef = null;
    target.tvAccountName = null;
    target.ivRemove = null;
  }
}
