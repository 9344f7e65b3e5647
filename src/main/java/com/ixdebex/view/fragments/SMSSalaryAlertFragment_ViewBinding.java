/*
 * Binds the SMS salary alert fragment's six display views and its subscribe button from an
 * inflated layout. The constructor writes the views into the fragment's fields and routes button
 * taps to onSubscribeSalaryClick. unbind clears those fields, removes the listener and can be
 * called once.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SMSSalaryAlertFragment_ViewBinding implements Unbinder {
  private SMSSalaryAlertFragment target;

  /**
   * Kept only so unbind can take the click listener off the button.
   */
  private View subscribeSalaryView;

  public SMSSalaryAlertFragment_ViewBinding(final SMSSalaryAlertFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so updateUi never
    // sees these fields null while bound.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.tvSubscribeMsg = Utils.findRequiredViewAsType(source, R.id.tvSubscribeMsg, "field 'tvSubscribeMsg'", TextView.class);
    target.tvSubscribeSalary = Utils.findRequiredViewAsType(source, R.id.tvSubscribeSalary, "field 'tvSubscribeSalary'", TextView.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    target.svUnsubscribe = Utils.findRequiredViewAsType(source, R.id.svUnsubscribe, "field 'svUnsubscribe'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnSubscribeSalary, "method 'onSubscribeSalaryClick'");
    subscribeSalaryView = view;
    // Debouncing ignores rapid repeat taps, so one burst opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeSalaryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SMSSalaryAlertFragment target = this.target;
    // A second unbind call throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvMobileNumber = null;
    target.tvSubscribeMsg = null;
    target.tvSubscribeSalary = null;
    target.llSubscribe = null;
    target.svUnsubscribe = null;

    subscribeSalaryView.setOnClickListener(null);
    subscribeSalaryView = null;
  }
}
