/*
 * Binds ScanEIDBack's progress views, title and app bar, and routes clicks on rlNext to onNext.
 * Each lookup throws if its id is missing or of the wrong type. unbind clears them and throws on a
 * second call.
 */
package com.ixdebex.view.fragments.UpdateEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.appbar.AppBarLayout;

public class ScanEIDBack_ViewBinding implements Unbinder {
  private ScanEIDBack target;

  private View nextButton;

  public ScanEIDBack_ViewBinding(final ScanEIDBack target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The app bar comes from the id include and must be an AppBarLayout.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.include, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    nextButton = view;
    // The debouncing listener keeps a double tap from resetting the counter and launching capture
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ScanEIDBack target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;
    target.appBar = null;

    // The listener is cleared before the reference is dropped, so the view no longer points at the
    // fragment.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
