/*
 * Connects SMSperTransactionFragment's six view fields to their ids in the given root and routes
 * clicks on R.id.btnTransactionSubscribe to onSubscribeTransactionClick; unbind reverses both.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class SMSperTransactionFragment_ViewBinding implements Unbinder {
  private SMSperTransactionFragment target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View subscribeButton;

  public SMSperTransactionFragment_ViewBinding(final SMSperTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type.
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    target.svUnsubscribe = Utils.findRequiredViewAsType(source, R.id.svUnsubscribe, "field 'svUnsubscribe'", ScrollView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.tvSubscribeMsg = Utils.findRequiredViewAsType(source, R.id.tvSubscribeMsg, "field 'tvSubscribeMsg'", TextView.class);
    target.tvTransactionSubscribe = Utils.findRequiredViewAsType(source, R.id.tvTransactionSubscribe, "field 'tvTransactionSubscribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTransactionSubscribe, "method 'onSubscribeTransactionClick'");
    subscribeButton = view;
    // DebouncingOnClickListener drops a click that arrives hard on the heels of the previous one,
    // so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeTransactionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SMSperTransactionFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubscribe = null;
    target.svUnsubscribe = null;
    target.tvMsg = null;
    target.tvMobileNumber = null;
    target.tvSubscribeMsg = null;
    target.tvTransactionSubscribe = null;

    // Removing the listener stops the button from calling back into the fragment after unbinding.
    subscribeButton.setOnClickListener(null);
    subscribeButton = null;
  }
}
