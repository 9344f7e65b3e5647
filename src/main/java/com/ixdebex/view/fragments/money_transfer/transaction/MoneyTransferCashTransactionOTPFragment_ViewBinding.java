package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the OTP screen's views and wires rlNext to onSubmitOtpClick and tvResend to onResendClick.
 * Both clickable views are kept so unbind can clear their listeners.
 */
public class MoneyTransferCashTransactionOTPFragment_ViewBinding implements Unbinder {
  private MoneyTransferCashTransactionOTPFragment target;

  private View rlNextView;

  private View tvResendView;

  public MoneyTransferCashTransactionOTPFragment_ViewBinding(
      final MoneyTransferCashTransactionOTPFragment target, View source) {
    this.target = target;

    View view;
    // rlNext is looked up as a plain View and then cast, so the same instance gets the click
    // listener and is stored for unbind.
    view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitOtpClick'");
    target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onSubmitOtpClick();
      }
    });
    target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = c.c(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.appBar = c.c(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvResendTimer = c.c(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = c.c(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = c.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = c.c(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llMain = c.c(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    view = c.b(source, R.id.tvResend, "field 'tvResend' and method 'onResendClick'");
    target.tvResend = c.a(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onResendClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferCashTransactionOTPFragment target = this.target;
    // A second unbind throws instead of passing silently.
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

    // Clearing both listeners drops the anonymous listeners' references to the fragment.
    this.rlNextView.setOnClickListener(null);
    this.rlNextView = null;
    this.tvResendView.setOnClickListener(null);
    this.tvResendView = null;
  }
}
