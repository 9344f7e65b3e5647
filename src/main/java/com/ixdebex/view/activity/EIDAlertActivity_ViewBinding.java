/*
 * Binds EIDAlertActivity's seven view fields from the source view and connects rlNext,
 * rlBranchLocator and ivClose to onNext, onBranchLocator and onClose. Each click goes through
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears the
 * fields and the three listeners once; a second call throws IllegalStateException.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class EIDAlertActivity_ViewBinding implements Unbinder {
  private EIDAlertActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View nextView;

  private View branchLocatorView;

  private View closeView;

  public EIDAlertActivity_ViewBinding(final EIDAlertActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is stored in its own field.
    View view;
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.tvValidating = Utils.findRequiredViewAsType(source, R.id.tvValidating, "field 'tvValidating'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvSubtext = Utils.findRequiredViewAsType(source, R.id.tvSubtext, "field 'tvSubtext'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.clIndexVerify = Utils.findRequiredViewAsType(source, R.id.clIndexVerify, "field 'clIndexVerify'", ConstraintLayout.class);
    target.clKyc = Utils.findRequiredViewAsType(source, R.id.clKyc, "field 'clKyc'", ConstraintLayout.class);
    // The Next click area is rlNext, not the tvNext text bound above.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBranchLocator, "method 'onBranchLocator'");
    branchLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBranchLocator();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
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

    // With the listeners removed, clicks after unbind no longer reach the activity's methods.
    nextView.setOnClickListener(null);
    nextView = null;
    branchLocatorView.setOnClickListener(null);
    branchLocatorView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
