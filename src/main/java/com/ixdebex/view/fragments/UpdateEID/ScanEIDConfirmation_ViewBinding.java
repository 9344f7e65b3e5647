/*
 * Binds ScanEIDConfirmation's detail text views, progress views and app bar, and routes clicks on
 * rlNext and tvTryAgain to its two handlers. Each lookup throws if the id is missing or the type
 * does not match. unbind clears every field and listener and throws on a second call.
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

public class ScanEIDConfirmation_ViewBinding implements Unbinder {
  private ScanEIDConfirmation target;

  private View nextButton;

  private View tryAgainButton;

  public ScanEIDConfirmation_ViewBinding(final ScanEIDConfirmation target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // The five detail views bound from here on are the ones setupToolbar fills from the "data"
    // argument.
    target.tvEIDNumber = Utils.findRequiredViewAsType(source, R.id.tvEIDNumber, "field 'tvEIDNumber'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    // Here the app bar id is appBar, unlike the include ids used by the scan screens.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    nextButton = view;
    // Debouncing keeps a double tap from adding two TakeSelfie screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // Try Again gets its own debounced listener, kept in tryAgainButton so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgainClick'");
    tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanEIDConfirmation target = this.target;
    // The null check on target stops a second unbind from clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvEIDNumber = null;
    target.tvExpiryDate = null;
    target.tvName = null;
    target.tvDOB = null;
    target.tvNationality = null;
    target.appBar = null;

    // Both listeners are removed so neither clickable view keeps the fragment reachable.
    nextButton.setOnClickListener(null);
    nextButton = null;
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
