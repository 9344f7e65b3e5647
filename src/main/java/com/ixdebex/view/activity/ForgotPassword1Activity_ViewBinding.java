/*
 * Wires ForgotPassword1Activity's annotated fields to the views in its layout and routes clicks on
 * btnNext to nextStep; unbind undoes this.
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

public class ForgotPassword1Activity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Setting it to null is also how a second unbind
   * call is detected.
   */
  private ForgotPassword1Activity target;

  /**
   * btnNext is kept separately because unbind must remove its click listener, and the field on the
   * activity is nulled before that.
   */
  private View btnNextView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. btnNext fills btnSubmit and also carries the click handler; the debouncing
   * listener drops rapid repeat taps, which keeps a double tap from sending two reset requests.
   */
  public ForgotPassword1Activity_ViewBinding(final ForgotPassword1Activity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'et_username'", EditText.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'et_cardNo'", EditText.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tv_card_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnSubmit' and method 'nextStep'");
    target.btnSubmit = Utils.castView(view, R.id.btnNext, "field 'btnSubmit'", RelativeLayout.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tvContactus = Utils.findRequiredViewAsType(source, R.id.tvContactus, "field 'tvContactus'", TextView.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.tvUsernameError = Utils.findRequiredViewAsType(source, R.id.tvUsernameError, "field 'tvUsernameError'", TextView.class);
  }

  /**
   * Allowed once. The target reference is cleared before the fields are, and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ForgotPassword1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_cardNo = null;
    target.tv_card_no = null;
    target.btnSubmit = null;
    target.btnUnselect = null;
    target.tv_username = null;
    target.tvContactus = null;
    target.tvToolHead = null;
    target.tvUsernameError = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
