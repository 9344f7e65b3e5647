/*
 * Binds the rlNext view of MobileRechargePaymentSuccessFragment to onNextClick through a
 * DebouncingOnClickListener, which ignores quick repeat taps; no fields are injected. unbind
 * removes the listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargePaymentSuccessFragment_ViewBinding implements Unbinder {
  private MobileRechargePaymentSuccessFragment target;

  /**
   * Stored only so unbind can clear the click listener.
   */
  private View rlNextView;

  public MobileRechargePaymentSuccessFragment_ViewBinding(
      final MobileRechargePaymentSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    MobileRechargePaymentSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
