/*
 * Connects EnterMobileNumber's fields to the views in its layout and sends the taps on Next,
 * Resend and change-number to its handler methods. The constructor performs every lookup in one
 * pass. unbind reverses this, clearing the fields and detaching the listeners, and can run only
 * once. The three clickable views are kept in their own fields because unbind has to reach them
 * after the activity's fields have been nulled.
 */
package com.ixdebex.view.activity.ChangeNumber;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;

/**
 * Binds EnterMobileNumber's views and wires rlNext, tvResend and tvChangeNumber to their handlers.
 */
public class EnterMobileNumber_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private EnterMobileNumber target;

  private View rlNextView;

  private View tvResendView;

  private View tvChangeNumberView;

  /**
   * Required lookups fail when an id is not in the layout. The quoted descriptions name the field
   * or method affected in that error.
   */
  public EnterMobileNumber_ViewBinding(final EnterMobileNumber target, View source) {
    this.target = target;

    View view;
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", PinView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    // tvResend is both a field and a click target, so it is found once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // cannot send two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // Taps on Next reach onNext, which chooses between sending the number and sending the code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvChangeNumber has no field in the activity. It is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangeNumber'");
    tvChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    EnterMobileNumber target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolHead = null;
    target.llNumber = null;
    target.edtNumber = null;
    target.llOtp = null;
    target.tvTitle = null;
    target.edtOtp = null;
    target.tvError = null;
    target.llTimer = null;
    target.tvResendTimer = null;
    target.tvResend = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Detaching the listeners drops the views' references to the activity before the stored views
    // are released.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvChangeNumberView.setOnClickListener(null);
    tvChangeNumberView = null;
  }
}
