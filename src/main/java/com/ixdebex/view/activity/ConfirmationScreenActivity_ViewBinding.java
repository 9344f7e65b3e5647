/*
 * Connects ConfirmationScreenActivity to its layout by storing the toolbar heading view in
 * tvToolHead and sending debounced btnLogin clicks to onLoginClick. unbind clears both and throws
 * if it is called again.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class ConfirmationScreenActivity_ViewBinding implements Unbinder {
  private ConfirmationScreenActivity target;

  private View btnLoginView;

  public ConfirmationScreenActivity_ViewBinding(final ConfirmationScreenActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    btnLoginView = view;
    // Rapid repeated taps are dropped before onLoginClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationScreenActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolHead = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
