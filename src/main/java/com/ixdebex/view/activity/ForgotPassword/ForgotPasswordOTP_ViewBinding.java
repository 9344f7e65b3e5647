/*
 * Binds ForgotPasswordOTP's views and its three click handlers, and undoes them in unbind. The
 * constructor fills each @BindView field on the target from source. It also attaches debouncing
 * listeners on tvResend, rlNext and tvChangeNumber that call onResendCode, onNext and
 * onChangeNumber. Those fields exist only once this constructor has run, and unbind, allowed once,
 * nulls them and removes all three listeners.
 */
package com.ixdebex.view.activity.ForgotPassword;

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

public class ForgotPasswordOTP_ViewBinding implements Unbinder {
  private ForgotPasswordOTP target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View viewResend;

  private View viewNext;

  private View viewChangeNumber;

  public ForgotPasswordOTP_ViewBinding(final ForgotPasswordOTP target, View source) {
    this.target = target;

    View view;
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    // tvResend is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendCode();
      }
    });
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvChangeNumber has no field on the target; only its listener is kept, which calls
    // onChangeNumber to finish the screen.
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangeNumber'");
    viewChangeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordOTP target = this.target;
    // Reading into a local first lets the fields be cleared after this.target is already null, so
    // a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolHead = null;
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

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes, which capture target.
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewChangeNumber.setOnClickListener(null);
    viewChangeNumber = null;
  }
}
