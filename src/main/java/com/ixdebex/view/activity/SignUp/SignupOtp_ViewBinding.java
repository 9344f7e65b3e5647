/*
 * Binds twelve SignupOtp fields to views found under the source root, and attaches debounced click
 * listeners for resend, next and change-number. A view that is both a field and a click target is
 * looked up once, cast to the field type, and also kept privately. unbind nulls every bound field,
 * removes all three listeners, and throws if it is called after bindings were cleared.
 */
package com.ixdebex.view.activity.SignUp;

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

public class SignupOtp_ViewBinding implements Unbinder {
  private SignupOtp target;

  private View viewTvResend;

  private View viewRlNext;

  private View viewTvChangeNumber;

  public SignupOtp_ViewBinding(final SignupOtp target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
    // castView checks the view already found is a TextView instead of looking it up a second time.
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // onResendCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendCode();
      }
    });
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    // rlNext needs both a field, for visibility swaps, and a click handler that submits the code.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvChangeNumber has no activity field, so viewTvChangeNumber is its only reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangeNumber'");
    viewTvChangeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    SignupOtp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above.
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvResend = null;
    target.tvResendTimer = null;
    target.tvError = null;
    target.tvTitle = null;
    target.llTimer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Listeners are removed from the stored views because the activity fields no longer point to
    // all of them.
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvChangeNumber.setOnClickListener(null);
    viewTvChangeNumber = null;
  }
}
