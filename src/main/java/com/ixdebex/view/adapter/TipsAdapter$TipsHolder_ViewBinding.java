/*
 * Binds the single tip image of a TipsAdapter.TipsHolder from its row view, throwing if the id is
 * missing or not an ImageView. unbind clears it once and throws IllegalStateException on a repeat
 * call.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class TipsAdapter$TipsHolder_ViewBinding implements Unbinder {
  private TipsAdapter.TipsHolder target;

  public TipsAdapter$TipsHolder_ViewBinding(TipsAdapter.TipsHolder target, View source) {
    this.target = target;

    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    TipsAdapter.TipsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTip = null;
  }
}
