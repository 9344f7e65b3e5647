/*
 * Binds ForgotPassword2Activity's annotated fields to its layout views and sends clicks on btnNext
 * to verifyOtp and clicks on llResend to reSend; unbind undoes both the fields and the listeners.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

public class ForgotPassword2Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the binding as spent.
   */
  private ForgotPassword2Activity target;

  private View btnNextView;

  /**
   * The resend container has no field on the activity, so this reference is the only way unbind
   * can reach it to remove its click listener.
   */
  private View llResendView;

  /**
   * Every lookup is required, so a missing id fails at bind time. btnNext fills btnSubmit and
   * calls verifyOtp; llResend is used only for its click, which calls reSend. The debouncing
   * listeners drop quick repeat taps, so one tap sends one verify or resend request.
   */
  public ForgotPassword2Activity_ViewBinding(final ForgotPassword2Activity target, View source) {
    this.target = target;

    View view;
    target.tvResendRemaining = Utils.findRequiredViewAsType(source, R.id.tvResendRemaining, "field 'tvResendRemaining'", TextView.class);
    target.llLimitExceed = Utils.findRequiredViewAsType(source, R.id.llLimitExceed, "field 'llLimitExceed'", LinearLayout.class);
    target.tvOTP = Utils.findRequiredViewAsType(source, R.id.tvOTP, "field 'tvOTP'", PinEntryEditTextCustom.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnSubmit' and method 'verifyOtp'");
    target.btnSubmit = Utils.castView(view, R.id.btnNext, "field 'btnSubmit'", RelativeLayout.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOtp();
      }
    });
    target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llResend, "method 'reSend'");
    llResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSend();
      }
    });
  }

  /**
   * Can run once; a second call throws IllegalStateException. The fields are nulled first, then
   * both click listeners are detached through the saved views so the activity is no longer
   * referenced from them.
   */
  @Override
  public void unbind() {
    ForgotPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResendRemaining = null;
    target.llLimitExceed = null;
    target.tvOTP = null;
    target.btnSubmit = null;
    target.btnUnselect = null;
    target.tvToolHead = null;
    target.tvHead = null;
    target.tvMsg = null;
    target.ivLoading = null;
    target.tvResend = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llResendView.setOnClickListener(null);
    llResendView = null;
  }
}
