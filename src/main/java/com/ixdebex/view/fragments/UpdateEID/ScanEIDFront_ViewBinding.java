/*
 * Binds the ScanEIDFront screen's views to its fields from an inflated layout and routes taps on
 * two views to its handlers. It keeps those two views so unbind can detach their listeners and
 * drop every reference. The constructor runs once per layout, and unbind may be called only once
 * afterwards: it nulls target, so a second call throws.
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

public class ScanEIDFront_ViewBinding implements Unbinder {
  private ScanEIDFront target;

  private View viewNext;

  private View viewNoEid;

  public ScanEIDFront_ViewBinding(final ScanEIDFront target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The app bar is looked up by the include id, so the root of the included layout must be an
    // AppBarLayout or the lookup fails.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.include, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoEid, "method 'onReadyClick'");
    viewNoEid = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ScanEIDFront target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;
    target.appBar = null;

    viewNoEid.setOnClickListener(null);
    viewNoEid = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
