/*
 * Binds SelfiePreviewConfirm's view fields and click handlers to its inflated layout. The
 * constructor looks up each view by id, and ButterKnife throws if a view is missing or of the
 * wrong type. Because of this, every field is set before the fragment uses it. Some field names
 * differ from their ids: ivImage comes from ivProfile and appBar from llAppBar. unbind reverses
 * every assignment and may be called only once.
 */
package com.ixdebex.view.fragments.Selfie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SelfiePreviewConfirm_ViewBinding implements Unbinder {
  private SelfiePreviewConfirm target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View nextButton;

  private View tryAgainButton;

  public SelfiePreviewConfirm_ViewBinding(final SelfiePreviewConfirm target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message, so a failure reports which field the layout
    // lacks.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivImage'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.llAppBar, "field 'appBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    nextButton = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // re-enable post runs, so a fast double tap calls onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // Try Again is bound to the tvTryAgain text view rather than a separate button.
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
    tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    SelfiePreviewConfirm target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progress = null;
    target.tvProgress = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.appBar = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    nextButton.setOnClickListener(null);
    nextButton = null;
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
