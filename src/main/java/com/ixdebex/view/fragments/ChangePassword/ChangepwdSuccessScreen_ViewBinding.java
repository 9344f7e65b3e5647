/*
 * Connects ChangepwdSuccessScreen to its layout. The constructor finds the app bar by the include4
 * id and routes debounced clicks on rlNext to the fragment's rlNext method. unbind nulls the field
 * and detaches the listener, and throws if called twice.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.appbar.AppBarLayout;

public class ChangepwdSuccessScreen_ViewBinding implements Unbinder {
  private ChangepwdSuccessScreen target;

  private View nextView;

  public ChangepwdSuccessScreen_ViewBinding(final ChangepwdSuccessScreen target, View source) {
    this.target = target;

    View view;
    // The appBar field comes from the include4 id, not from an appBar id as on the other screens.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.include4, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    ChangepwdSuccessScreen target = this.target;
    // A repeat unbind throws IllegalStateException, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
