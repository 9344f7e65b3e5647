/*
 * Looks up the single image view of a carousel card holder by id when the binding is created, and
 * clears it again in unbind. A second unbind throws, because the first call already set the target
 * to null.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ClevertapCarousalBannerAdapter$TipsHolder_ViewBinding implements Unbinder {
  private ClevertapCarousalBannerAdapter.TipsHolder target;

  public ClevertapCarousalBannerAdapter$TipsHolder_ViewBinding(ClevertapCarousalBannerAdapter.TipsHolder target,
      View source) {
    this.target = target;

    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClevertapCarousalBannerAdapter.TipsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTip = null;
  }
}
