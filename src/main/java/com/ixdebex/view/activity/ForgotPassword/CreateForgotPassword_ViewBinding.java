/*
 * Wires the CreateForgotPassword screen's views and two click handlers when constructed, and
 * undoes both in unbind. The constructor looks up each view by id in source and assigns it to a
 * field on target, so those fields can be used only after construction. tvShowHide and rlNext also
 * get listeners that call onHideClick and onNextClick. unbind may run only once: it nulls the
 * target fields and detaches both listeners.
 */
package com.ixdebex.view.activity.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class CreateForgotPassword_ViewBinding implements Unbinder {
  private CreateForgotPassword target;

  /**
   * Kept only so unbind can detach the listener on tvShowHide; the matching field on the target is
   * named tvHide, not tvShowHide.
   */
  private View viewShowHide;

  private View viewNext;

  public CreateForgotPassword_ViewBinding(final CreateForgotPassword target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // string names the field in that error message.
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = Utils.findRequiredViewAsType(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = Utils.findRequiredViewAsType(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = Utils.findRequiredViewAsType(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvShowHide, "field 'tvHide'", TextView.class);
    viewShowHide = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables it,
    // so a fast double tap calls onHideClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CreateForgotPassword target = this.target;
    // A second call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolHead = null;
    target.edtPassword = null;
    target.tvValidate1 = null;
    target.tvValidate2 = null;
    target.tvValidate3 = null;
    target.tvHide = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.tvError = null;
    target.progress_circular = null;

    viewShowHide.setOnClickListener(null);
    viewShowHide = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
