/*
 * Connects SignUp1Activity to its layout. The constructor looks up the progress bar, the progress
 * text and the rlReady view under source, and makes rlReady taps call onReadyClick. unbind clears
 * those fields and the listener so the activity's views can be released. Each instance binds one
 * target, and a second unbind throws.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUp1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind fail.
   */
  private SignUp1Activity target;

  /**
   * Kept only so unbind can detach its click listener after the binding is done.
   */
  private View rlReadyView;

  public SignUp1Activity_ViewBinding(final SignUp1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or has another type; the
    // description string names the field in that error.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlReady, "method 'onReadyClick'");
    rlReadyView = view;
    // DebouncingOnClickListener ignores taps that arrive before the next frame, so a fast double tap
    // opens SignUp2Activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUp1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    // Removing the listener stops a later tap from calling onReadyClick on an activity whose
    // fields are already null.
    rlReadyView.setOnClickListener(null);
    rlReadyView = null;
  }
}
