/*
 * Wires a click on the rlNext view to ResetPasswordSuccess.onNext and undoes the wiring in unbind.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ResetPasswordSuccess_ViewBinding implements Unbinder {
  private ResetPasswordSuccess target;

  private View viewNext;

  public ResetPasswordSuccess_ViewBinding(final ResetPasswordSuccess target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rlNext view, naming onNext in the message.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
