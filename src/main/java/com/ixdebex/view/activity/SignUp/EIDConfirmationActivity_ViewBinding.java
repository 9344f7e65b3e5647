/*
 * Assigns the seven view fields that EIDConfirmationActivity reads in readIntentData, and attaches
 * debounced click listeners to the Next area rlNext and the tvTryAgain text. The two clickable
 * views are bound only as listeners, not as fields, so the activity never holds them. unbind()
 * nulls the fields, detaches both listeners and must not be called twice.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds EIDConfirmationActivity's text fields and progress views, plus the Next and Try again
 * buttons.
 */
public class EIDConfirmationActivity_ViewBinding implements Unbinder {
  private EIDConfirmationActivity target;

  /**
   * Kept only so unbind() can detach the listener; the activity has no field for this view.
   */
  private View nextButton;

  private View tryAgainButton;

  public EIDConfirmationActivity_ViewBinding(final EIDConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvEIDNumber = Utils.findRequiredViewAsType(source, R.id.tvEIDNumber, "field 'tvEIDNumber'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    // The debug string names the method, not a field, since rlNext is looked up here only to
    // receive the click.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // nextButton already holds the Next view, so the local variable can be reused for the Try
    // again lookup.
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
    EIDConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvEIDNumber = null;
    target.tvExpiryDate = null;
    target.tvName = null;
    target.tvDOB = null;
    target.tvNationality = null;

    // Detaching removes the remaining link from these views to the activity, which the anonymous
    // listeners capture.
    nextButton.setOnClickListener(null);
    nextButton = null;
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
