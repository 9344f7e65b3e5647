/*
 * Connects MobileTopUpBenefOTPFragment to its layout. The constructor fills the fragment's view
 * fields by id, including the PinView and the app bar. It routes clicks on the resend link to
 * onResendClick and clicks on the active next button to onSubmitOtpClick. Lookups go through
 * ButterKnife's Utils, which throws if a required id is absent or has another type. The two
 * clickable views are kept in their own fields so that unbind can detach their listeners after
 * nulling the fragment's fields; unbind works once and throws on a second call.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;
import com.google.android.material.appbar.AppBarLayout;

public class MobileTopUpBenefOTPFragment_ViewBinding implements Unbinder {
  private MobileTopUpBenefOTPFragment target;

  private View tvResendView;

  private View rlNextView;

  public MobileTopUpBenefOTPFragment_ViewBinding(final MobileTopUpBenefOTPFragment target, View source) {
    this.target = target;

    View view;
    // tvResend is found as a View first, so the same object fills the field and also gets the
    // debounced listener that calls onResendClick.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendClick'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick();
      }
    });
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // Clicks reach onSubmitOtpClick only through rlNext. rlNextUnselect gets no listener, so the
    // inactive button shown for incomplete codes does nothing when tapped.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitOtpClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitOtpClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MobileTopUpBenefOTPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResend = null;
    target.tvResendTimer = null;
    target.tvError = null;
    target.tvTitle = null;
    target.llTimer = null;
    target.llMain = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.tvChangeNumber = null;
    target.progress_circular = null;
    target.appBar = null;

    // Removing the listeners drops the hold that the anonymous classes keep on the released
    // fragment through their captured target.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
