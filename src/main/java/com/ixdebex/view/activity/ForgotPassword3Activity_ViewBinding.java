/*
 * Assigns ForgotPassword3Activity's annotated view fields from the given source view and routes
 * clicks on the R.id.btnNext view to submitPwd through a debouncing listener. unbind reverses the
 * constructor: it nulls the target's view fields and detaches the click listener. A second unbind
 * call throws, because target is already null by then.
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

public class ForgotPassword3Activity_ViewBinding implements Unbinder {
  private ForgotPassword3Activity target;

  /**
   * Kept so unbind can remove the click listener; the same view is also stored in
   * target.btnSubmit.
   */
  private View btnSubmitView;

  public ForgotPassword3Activity_ViewBinding(final ForgotPassword3Activity target, View source) {
    this.target = target;

    View view;
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", PinEntryEditTextCustom.class);
    // One lookup serves both the btnSubmit field and the submitPwd click handler; castView then
    // checks that the view is a RelativeLayout.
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
  }

  @Override
  public void unbind() {
    ForgotPassword3Activity target = this.target;
    // A null target means unbind already ran, and this is reported as an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPwd = null;
    target.btnSubmit = null;
    target.btnUnselect = null;
    target.tvToolHead = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
