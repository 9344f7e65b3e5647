/*
 * Connects SignUpSecurityAns2's annotated fields and click methods to views found under a given
 * root view, and undoes that on unbind. Besides the answer field and progress views, it binds the
 * next label and the spinner that the activity swaps while submitting. It installs debouncing
 * click listeners that call onNext and ontvQuestionClick. The two clickable views are kept here so
 * unbind can detach their listeners.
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

public class SignUpSecurityAns2_ViewBinding implements Unbinder {
  private SignUpSecurityAns2 target;

  /**
   * Kept only so unbind can remove the click listener placed on it.
   */
  private View rlNextView;

  private View tvQuestionClickView;

  public SignUpSecurityAns2_ViewBinding(SignUpSecurityAns2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view is not of the given class.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    // One lookup serves both the rlNext field and the onNext click handler.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    // The spinner must be bound, because the activity's back handling reads its visibility.
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvQuestionClick has only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'ontvQuestionClick'");
    tvQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpSecurityAns2 target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvQuestion = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvQuestionClickView.setOnClickListener(null);
    tvQuestionClickView = null;
  }
}
