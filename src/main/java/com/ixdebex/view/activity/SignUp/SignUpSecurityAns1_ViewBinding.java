/*
 * Connects SignUpSecurityAns1's annotated fields and click methods to views found under a given
 * root view, and undoes that on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It also installs debouncing click listeners that call onNexr and
 * onChangeQuestionClick. The two clickable views are kept here so unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpSecurityAns1_ViewBinding implements Unbinder {
  private SignUpSecurityAns1 target;

  /**
   * Kept only so unbind can remove the click listener placed on it.
   */
  private View rlNextView;

  private View tvQuestionClickView;

  public SignUpSecurityAns1_ViewBinding(SignUpSecurityAns1 target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the id is missing or the view has
    // the wrong type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    // A single lookup serves both the rlNext field and its click handler, so the view is fetched
    // first and cast separately.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNexr'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNexr();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    // tvQuestionClick has no field in the activity, only a click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'onChangeQuestionClick'");
    tvQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpSecurityAns1 target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvQuestion = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvQuestionClickView.setOnClickListener(null);
    tvQuestionClickView = null;
  }
}
