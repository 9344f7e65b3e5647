/*
 * Finds the progress bar, percentage label and question list of SignUpSecurityQust2 under the
 * given root view and assigns them to its fields. unbind sets them back to null and may run only
 * once. No click handlers are bound here; the activity attaches its own row touch listener.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpSecurityQust2_ViewBinding implements Unbinder {
  private SignUpSecurityQust2 target;

  public SignUpSecurityQust2_ViewBinding(SignUpSecurityQust2 target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignUpSecurityQust2 target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rvQuestions = null;
  }
}
