/*
 * Binds TakeSelfie's progress views and app bar, and routes clicks on rlNext to onNextClick. The
 * lookups throw if an id is missing or has the wrong type. unbind clears the fields and the
 * listener and throws if called twice.
 */
package com.ixdebex.view.fragments.Selfie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class TakeSelfie_ViewBinding implements Unbinder {
  private TakeSelfie target;

  private View nextButton;

  public TakeSelfie_ViewBinding(final TakeSelfie target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // appBar is bound to the llAppBar id, which the fragment hides in onActivityCreated.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.llAppBar, "field 'appBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    nextButton = view;
    // The debouncing listener stops a double tap from launching the capture activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    TakeSelfie target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.appBar = null;

    // Clearing the listener releases the reference the anonymous class holds to target.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
