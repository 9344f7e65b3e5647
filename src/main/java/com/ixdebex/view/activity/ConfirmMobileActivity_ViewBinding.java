/*
 * Connects ConfirmMobileActivity to its layout: the constructor looks up each required view,
 * stores it in the activity's annotated fields and routes btnNext clicks to proceedToOtp. unbind
 * reverses this by clearing the fields and the click listener, and it can succeed only once.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class ConfirmMobileActivity_ViewBinding implements Unbinder {
  private ConfirmMobileActivity target;

  private View btnNextView;

  public ConfirmMobileActivity_ViewBinding(final ConfirmMobileActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this lookup throw, so the layout must
    // contain every id.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_serial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tv_serial'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tvContactus = Utils.findRequiredViewAsType(source, R.id.tvContactus, "field 'tvContactus'", TextView.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'proceedToOtp'");
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, so fewer duplicate requests are started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.proceedToOtp();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmMobileActivity target = this.target;
    // A second unbind call throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.tv_serial = null;
    target.tv_mobile = null;
    target.tvContactus = null;
    target.tvToolHead = null;

    // Removing the listener drops the button's reference to the activity through the click
    // handler.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
