/*
 * Binds LaunchActivity's pager and dots indicator fields from the source view. It attaches
 * debounced click listeners that call loginAction for R.id.btnLogin and onRegister for
 * R.id.btnRegister. The two buttons are not stored on the activity; this class keeps them in
 * loginView and registerView so that unbind can detach their listeners after nulling the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.ixdebex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.AutoScroller.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View loginView;

  private View registerView;

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    target.dots_indicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dots_indicator'", DotsIndicator.class);
    // The local view variable is reused for both buttons, so each is saved to its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'loginAction'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind hits the exception above instead of touching
    // the released activity.
    this.target = null;

    target.viewPager = null;
    target.dots_indicator = null;

    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
