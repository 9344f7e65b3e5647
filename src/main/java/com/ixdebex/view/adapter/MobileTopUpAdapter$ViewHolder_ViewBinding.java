/*
 * Copies the five views of a mobile top-up row into the matching ViewHolder fields by resource id,
 * and clears them again on unbind so the holder stops holding the row's views. The constructor
 * runs once per holder, before any data is bound. unbind may run only once, because a second call
 * finds the target already null and throws.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileTopUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private MobileTopUpAdapter.ViewHolder target;

  public MobileTopUpAdapter$ViewHolder_ViewBinding(MobileTopUpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks this id or the view
    // found has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.rlTopup = Utils.findRequiredViewAsType(source, R.id.rlTopup, "field 'rlTopup'", RelativeLayout.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.llPending, "field 'llPending'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileTopUpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.ivRemove = null;
    target.rlTopup = null;
    target.llPending = null;
  }
}
