/*
 * ButterKnife binding for MySubscriptionFragment. The constructor copies the layout's panels, rows
 * and text views into the fragment's fields and wires the three cancel labels to their handlers.
 * Each label is stored here only so unbind can remove its listener, since the fragment keeps no
 * field for them. unbind clears the fragment's fields and these listeners, and throws if called a
 * second time.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MySubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check there rejects repeated calls.
   */
  private MySubscriptionFragment target;

  private View viewTvBalanceCancel;

  private View viewTvTransactionCancel;

  private View viewTvSalaryCancel;

  public MySubscriptionFragment_ViewBinding(final MySubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if source lacks the id or the view found has
    // another type.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    target.llBalanceEnquiry = Utils.findRequiredViewAsType(source, R.id.llBalanceEnquiry, "field 'llBalanceEnquiry'", LinearLayout.class);
    target.llSMSTransaction = Utils.findRequiredViewAsType(source, R.id.llSMSTransaction, "field 'llSMSTransaction'", LinearLayout.class);
    target.llSMSSalary = Utils.findRequiredViewAsType(source, R.id.llSMSSalary, "field 'llSMSSalary'", LinearLayout.class);
    target.tvSalaryMsg = Utils.findRequiredViewAsType(source, R.id.tvSalaryMsg, "field 'tvSalaryMsg'", TextView.class);
    target.tvSalaryAmount = Utils.findRequiredViewAsType(source, R.id.tvSalaryAmount, "field 'tvSalaryAmount'", TextView.class);
    target.tvTransactionMsg = Utils.findRequiredViewAsType(source, R.id.tvTransactionMsg, "field 'tvTransactionMsg'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvBalanceMsg = Utils.findRequiredViewAsType(source, R.id.tvBalanceMsg, "field 'tvBalanceMsg'", TextView.class);
    target.tvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tvBalanceAmount, "field 'tvBalanceAmount'", TextView.class);
    // tvBalanceCancel, tvTransactionCancel and tvSalaryCancel map one-to-one to the fragment's
    // three cancel handlers, which in turn pick confirmation actions 1, 2 and 3.
    view = Utils.findRequiredView(source, R.id.tvBalanceCancel, "method 'onBalanceCancel'");
    viewTvBalanceCancel = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the handler, and
    // ignores the clicked view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransactionCancel, "method 'onTransactionCancel'");
    viewTvTransactionCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSalaryCancel, "method 'onSalaryCancel'");
    viewTvSalaryCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalaryCancel();
      }
    });
  }

  @Override
  public void unbind() {
    MySubscriptionFragment target = this.target;
    // Taking target and nulling it first makes a second unbind fail at once, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.llSubscribe = null;
    target.llBalanceEnquiry = null;
    target.llSMSTransaction = null;
    target.llSMSSalary = null;
    target.tvSalaryMsg = null;
    target.tvSalaryAmount = null;
    target.tvTransactionMsg = null;
    target.tvTransactionAmount = null;
    target.tvBalanceMsg = null;
    target.tvBalanceAmount = null;

    // Removing the listeners ends the anonymous classes' hold on the fragment through the views.
    viewTvBalanceCancel.setOnClickListener(null);
    viewTvBalanceCancel = null;
    viewTvTransactionCancel.setOnClickListener(null);
    viewTvTransactionCancel = null;
    viewTvSalaryCancel.setOnClickListener(null);
    viewTvSalaryCancel = null;
  }
}
