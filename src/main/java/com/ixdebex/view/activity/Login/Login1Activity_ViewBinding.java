/*
 * Connects Login1Activity to its layout. Each required view is looked up by ID, cast to its
 * field's type and assigned. Four views get debounced click listeners that call the activity's
 * login, show/hide, forgot-password and change-number handlers. The views that carry listeners are
 * kept in fields so that unbind can detach them. unbind nulls every bound field on the activity
 * and may be called only once.
 */
package com.ixdebex.view.activity.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class Login1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private Login1Activity target;

  private View nextView;

  private View showHideView;

  private View forgotPasswordView;

  private View changeNumberView;

  public Login1Activity_ViewBinding(Login1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description when its ID is missing from the bound
    // view tree, so every listed ID must exist there.
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onLogin'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // Next sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvShowHide, "field 'tvHide'", TextView.class);
    showHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideClick();
      }
    });
    // The forgot-password and change-number views serve only as click targets; no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPasswordClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvchangeNumber, "method 'onChangeNumber'");
    changeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    Login1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated call fails at once instead of acting on
    // an already-cleared activity.
    this.target = null;

    target.tvToolHead = null;
    target.rlNumber = null;
    target.tvNumber = null;
    target.edtNumber = null;
    target.rlPassword = null;
    target.tvPassword = null;
    target.edtPassword = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.progress_circular = null;
    target.tvNext = null;
    target.tvHide = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // reference the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    showHideView.setOnClickListener(null);
    showHideView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    changeNumberView.setOnClickListener(null);
    changeNumberView = null;
  }
}
