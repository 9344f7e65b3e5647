/*
 * Binds SignUpSelfieActivity's progress bar and progress label to views found under the given
 * root, and routes debounced clicks on the rlNext view to onNextClick. The constructor does all
 * lookups at once. unbind clears those fields and the listener, and it works only once per
 * binding.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpSelfieActivity_ViewBinding implements Unbinder {
  private SignUpSelfieActivity target;

  private View viewRlNext;

  public SignUpSelfieActivity_ViewBinding(final SignUpSelfieActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // The activity has no field for rlNext, so the view is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpSelfieActivity target = this.target;
    // unbind sets target to null below, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
