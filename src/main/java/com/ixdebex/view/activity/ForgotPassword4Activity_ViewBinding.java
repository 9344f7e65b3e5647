/*
 * Assigns ForgotPassword4Activity's five view fields from the source view and sends clicks on
 * R.id.btnNext to submitPwd through a DebouncingOnClickListener. unbind nulls those fields and
 * removes that click listener. It throws IllegalStateException if called after the bindings were
 * already cleared.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

public class ForgotPassword4Activity_ViewBinding implements Unbinder {
  private ForgotPassword4Activity target;

  /**
   * Holds the clickable view separately, so unbind can detach its listener even after
   * target.btnSubmit has been nulled.
   */
  private View btnSubmitView;

  public ForgotPassword4Activity_ViewBinding(final ForgotPassword4Activity target, View source) {
    this.target = target;

    View view;
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", PinEntryEditTextCustom.class);
    // The description names both the field and the method, so a missing R.id.btnNext view produces
    // a message covering both uses.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnSubmit' and method 'submitPwd'");
    target.btnSubmit = Utils.castView(view, R.id.btnNext, "field 'btnSubmit'", RelativeLayout.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitPwd();
      }
    });
    target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    // tvMsg is the extra binding this screen needs; isPinMatching recolours it on a mismatch.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPassword4Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvPwd = null;
    target.btnSubmit = null;
    target.btnUnselect = null;
    target.tvToolHead = null;
    target.tvMsg = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
