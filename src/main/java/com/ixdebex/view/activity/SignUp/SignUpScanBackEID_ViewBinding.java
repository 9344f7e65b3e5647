/*
 * Fills progress, tvProgress and tvTitle of SignUpScanBackEID from source and routes rlNext taps
 * to onNext. unbind nulls those fields, removes the listener and throws on a second call.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpScanBackEID_ViewBinding implements Unbinder {
  private SignUpScanBackEID target;

  private View rlNextView;

  public SignUpScanBackEID_ViewBinding(final SignUpScanBackEID target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description string names onNext, so a missing rlNext fails at bind time with that method
    // named in the error.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpScanBackEID target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, since after this line the view can
    // no longer be reached.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
