/*
 * Connects AddEmailActivity's view fields to their layout views by id and routes clicks on rlNext
 * and tvSkip to onNext and onSkip through ButterKnife's DebouncingOnClickListener. The constructor
 * fills every field and has to run before the activity uses them. unbind reverses it, nulling each
 * field and detaching both click listeners.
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

public class AddEmailActivity_ViewBinding implements Unbinder {
  private AddEmailActivity targetActivity;

  /**
   * rlNextView and tvSkipView keep their own references to the clickable views, so unbind can
   * remove the listeners after the activity's fields are already nulled.
   */
  private View rlNextView;

  private View tvSkipView;

  public AddEmailActivity_ViewBinding(final AddEmailActivity target, View source) {
    this.targetActivity = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a double tap does not start two requests.
    rlNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onSkip'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    tvSkipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    target.tvTitleTool = Utils.findRequiredViewAsType(source, R.id.tvTitleTool, "field 'tvTitleTool'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddEmailActivity target = this.targetActivity;
    // targetActivity is nulled on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.edtEmail = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.tvSkip = null;
    target.tvTitleTool = null;
    target.progress_circular = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
