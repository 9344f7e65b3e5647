/*
 * Binds the progress, tvProgress and tvTitle fields of SignUpScanEID from source and attaches two
 * click sources: tvNoEid to onReadyClick and rlNext to onNext. unbind clears the three fields and
 * both listeners, and it throws if already cleared.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpScanEID_ViewBinding implements Unbinder {
  private SignUpScanEID target;

  /**
   * Kept for unbind; this view leads to the no-ID screen through onReadyClick.
   */
  private View tvNoEidView;

  private View rlNextView;

  public SignUpScanEID_ViewBinding(final SignUpScanEID target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNoEid, "method 'onReadyClick'");
    tvNoEidView = view;
    // Debounced like rlNext, so a quick double tap does not open SignUpNoEID twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadyClick();
      }
    });
    // The shared local view now points at rlNext, and tvNoEidView still holds the first view for
    // unbind.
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
    SignUpScanEID target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;

    // Each stored view has its listener removed before the reference is dropped, so no tap reaches
    // the activity after its fields are cleared.
    tvNoEidView.setOnClickListener(null);
    tvNoEidView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
