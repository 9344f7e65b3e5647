package com.ixdebex.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.c.c;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds seven views and three tap targets of EIDAlertActivity. Each tap view is kept in a field so
 * its listener can be removed later.
 */
public class EIDAlertActivity_ViewBinding implements Unbinder {
  private EIDAlertActivity target;

  private View nextView;

  private View branchLocatorView;

  private View closeView;

  public EIDAlertActivity_ViewBinding(final EIDAlertActivity target, View source) {
    this.target = target;

    View view;
    target.llAdd = c.c(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.tvValidating = c.c(source, R.id.tvValidating, "field 'tvValidating'", TextView.class);
    target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvSubtext = c.c(source, R.id.tvSubtext, "field 'tvSubtext'", TextView.class);
    target.ivBanner = c.c(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.clIndexVerify = c.c(source, R.id.clIndexVerify, "field 'clIndexVerify'", ConstraintLayout.class);
    target.clKyc = c.c(source, R.id.clKyc, "field 'clKyc'", ConstraintLayout.class);
    // Taps land on the rl containers and ivClose, not on the bound text views. rlNext runs onNext,
    // rlBranchLocator opens the branch locator, and ivClose finishes the activity.
    view = c.b(source, R.id.rlNext, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.onNext();
      }
    });
    view = c.b(source, R.id.rlBranchLocator, "method 'onBranchLocator'");
    branchLocatorView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.onBranchLocator();
      }
    });
    view = c.b(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View p0) {
        target.onClose();
      }
    });
  }

  /**
   * Nulls the fields, then detaches all three listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void a() {
    EIDAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.tvValidating = null;
    target.tvNext = null;
    target.tvSubtext = null;
    target.ivBanner = null;
    target.clIndexVerify = null;
    target.clKyc = null;

    nextView.setOnClickListener(null);
    nextView = null;
    branchLocatorView.setOnClickListener(null);
    branchLocatorView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
