/*
 * Connects ResetPasswordSecurityAns1's bound fields and its two click handlers to the inflated
 * layout in source, and clears them again in unbind. Lookups are required, so a missing id or a
 * view of the wrong class throws during construction.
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

public class ResetPasswordSecurityAns1_ViewBinding implements Unbinder {
  private ResetPasswordSecurityAns1 target;

  /**
   * Kept so that unbind can remove the Next listener after the target's rlNext field has been
   * nulled.
   */
  private View viewRlNext;

  private View viewQuestionClick;

  public ResetPasswordSecurityAns1_ViewBinding(final ResetPasswordSecurityAns1 target,
      View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNexr'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // Taps on rlNext call onNexr. rlNextUnselect gets no listener, so the inactive button ignores
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNexr();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    // tvQuestionClick is looked up only for its click handler. No field on target holds it, so unbind()
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'onChangeQuestionClick'");
    viewQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordSecurityAns1 target = this.target;
    // this.target is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.progress = null;
    target.tvQuestion = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;

    // One listener is removed for each view that received one in the constructor.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewQuestionClick.setOnClickListener(null);
    viewQuestionClick = null;
  }
}
