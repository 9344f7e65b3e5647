/*
 * Looks up the OTP screen's views by id and stores them in the fields of
 * MoneyTransferBenefOTPFragment. It attaches click handlers to the resend link and the Next
 * button, which call onResendClick and onSubmitOtpClick. The constructor must run after the layout
 * is inflated, because the fragment's listeners and callbacks use these fields. unbind detaches
 * everything once.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary;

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

public class MoneyTransferBenefOTPFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared, and a second unbind call uses it to detect that.
   */
  private MoneyTransferBenefOTPFragment target;
  /**
   * Kept only so unbind can remove the click listener it installed on this view.
   */
  private View viewTvResend;
  private View viewRlNext;

  /**
   * Every lookup is required. A missing id, or a view of another class, throws
   * IllegalStateException naming the field, so the layout must match the fragment's field types.
   */
  public MoneyTransferBenefOTPFragment_ViewBinding(MoneyTransferBenefOTPFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendClick'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    // The debouncing listener lets a burst of taps start only one resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitOtpClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // Debounced like the resend link, so a double tap submits the OTP once. The fragment still
    // checks connectivity before sending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    MoneyTransferBenefOTPFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlProgress = null;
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

    viewTvResend.setOnClickListener(null);
    viewTvResend = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
