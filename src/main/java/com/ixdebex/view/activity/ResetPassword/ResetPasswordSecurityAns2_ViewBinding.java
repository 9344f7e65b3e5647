/*
 * Connects ResetPasswordSecurityAns2's bound fields and its two click handlers to the inflated
 * layout in source, and clears them in unbind. Every lookup is required, so a missing id or a view
 * of the wrong class throws during construction with the quoted description.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ResetPasswordSecurityAns2_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ResetPasswordSecurityAns2 target;

  /**
   * Kept so that unbind can remove the Next listener after the target's rlNext field is nulled.
   */
  private View viewRlNext;

  private View viewQuestionClick;

  public ResetPasswordSecurityAns2_ViewBinding(final ResetPasswordSecurityAns2 target,
      View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    // Taps on rlNext run onNext, which starts the network request. The debouncing listener filters
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    // rlNextUnselect gets no listener, so the inactive Next ignores taps.
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvQuestionClick is looked up only for its click handler. No field on target holds it, so unbind()
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'ontvQuestionClick'");
    viewQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontvQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordSecurityAns2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first, so a second call to unbind fails at the check above.
    this.target = null;

    target.rlProgress = null;
    target.progress = null;
    target.tvProgress = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvQuestion = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Listeners are removed through the saved views because the activity's rlNext field is already
    // null at this point.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewQuestionClick.setOnClickListener(null);
    viewQuestionClick = null;
  }
}
