/*
 * Connects LoginActivity's annotated fields to views in the inflated layout and routes clicks on
 * the login button and the forgot link to onLoginAction and onClickForgot. Each lookup is
 * required, so the layout must already hold every id or construction throws. unbind reverses every
 * assignment and may run only once.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View btnLoginView;

  private View forgotView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginAction'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", RelativeLayout.class);
    btnLoginView = view;
    // The debouncing listener drops clicks that follow within the same frame, so a quick double
    // tap calls onLoginAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginAction();
      }
    });
    target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
    view = Utils.findRequiredView(source, R.id.tvForgot, "method 'onClickForgot'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgot();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edtUsername = null;
    target.edtPassword = null;
    target.tvToolHead = null;
    target.btnLogin = null;
    target.btnUnselect = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
  }
}
