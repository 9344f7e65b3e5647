/*
 * Connects MoneyTransferCashTransactionOTPFragment to its layout. The constructor looks up every
 * required view in the inflated source and stores it in the fragment's fields. It wires two
 * clicks: rlNext calls onSubmitOtpClick and tvResend calls onResendClick. unbind nulls those
 * fields and removes both listeners, and it can run only once per binding.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;
import com.google.android.material.appbar.AppBarLayout;

public class MoneyTransferCashTransactionOTPFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private MoneyTransferCashTransactionOTPFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View rlNextView;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View tvResendView;

  public MoneyTransferCashTransactionOTPFragment_ViewBinding(
      final MoneyTransferCashTransactionOTPFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with a message naming both the field and the method it
    // feeds.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitOtpClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been
    // dispatched. This limits duplicate OTP submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitOtpClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The resend link is both a field and a click source, just like rlNext.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendClick'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // Resend taps are debounced the same way, so one quick double tap starts one countdown and
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferCashTransactionOTPFragment target = this.target;
    // A second unbind throws instead of running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.appBar = null;
    target.tvResendTimer = null;
    target.tvError = null;
    target.tvTitle = null;
    target.llTimer = null;
    target.llMain = null;
    target.tvResend = null;

    // Both listeners are removed so neither click reaches the fragment after its fields are
    // nulled.
    this.rlNextView.setOnClickListener(null);
    this.rlNextView = null;
    this.tvResendView.setOnClickListener(null);
    this.tvResendView = null;
  }
}
