/*
 * Attaches the registration completion screen's dashboard button to the fragment's
 * onViewDashboardClick and detaches it on unbind.
 */
package com.ixdebex.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RegisterCompletionFragment_ViewBinding implements Unbinder {
  private RegisterCompletionFragment target;

  private View viewDashboardButton;

  public RegisterCompletionFragment_ViewBinding(final RegisterCompletionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnViewDashboard, "method 'onViewDashboardClick'");
    viewDashboardButton = view;
    // Debouncing stops a quick double tap from showing the dashboard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewDashboardClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws here because target is already null; after the first unbind the
    // button keeps no listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDashboardButton.setOnClickListener(null);
    viewDashboardButton = null;
  }
}
