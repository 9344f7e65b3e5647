/*
 * Assigns tvMsg of SignUpCongratsActivity from source and makes the rlNext view call the
 * activity's rlNext method. unbind clears the field and the listener, and it may run only once.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpCongratsActivity_ViewBinding implements Unbinder {
  private SignUpCongratsActivity target;

  /**
   * Only the click source is stored here; the activity has no field for this view.
   */
  private View rlNextView;

  public SignUpCongratsActivity_ViewBinding(final SignUpCongratsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpCongratsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    // Detaching the listener keeps taps after unbind from reaching the activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
