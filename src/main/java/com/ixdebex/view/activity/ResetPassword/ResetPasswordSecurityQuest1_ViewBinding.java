/*
 * Connects the progress bar, progress label and question list in the layout to the activity's
 * fields; unbind() sets them back to null.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds the three views of ResetPasswordSecurityQuest1. There are no click handlers, so unbind only
 * clears fields.
 */
public class ResetPasswordSecurityQuest1_ViewBinding implements Unbinder {
  private ResetPasswordSecurityQuest1 target;

  public ResetPasswordSecurityQuest1_ViewBinding(ResetPasswordSecurityQuest1 target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw here, at bind
    // time, instead of later in the activity.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordSecurityQuest1 target = this.target;
    // Target is cleared first, so a second unbind() throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rvQuestions = null;
  }
}
