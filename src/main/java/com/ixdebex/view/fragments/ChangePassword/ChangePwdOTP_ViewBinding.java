/*
 * Connects ChangePwdOTP to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type, stores it in the fragment's package-private fields, and attaches
 * click listeners that call onResendCode, onNext and onChangeNumber. unbind reverses this: it
 * nulls the fields and detaches the three listeners, and it can run only once.
 */
package com.ixdebex.view.fragments.ChangePassword;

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

public class ChangePwdOTP_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses the null value to detect a second
   * call.
   */
  private ChangePwdOTP target;

  /**
   * The clickable views are kept so that unbind can remove their listeners even after the
   * fragment's fields have been nulled.
   */
  private View resendView;

  private View nextView;

  private View changeNumberView;

  /**
   * A view missing from the layout, or of the wrong type, makes the lookup throw; the quoted
   * description names the field or method that needed it.
   */
  public ChangePwdOTP_ViewBinding(final ChangePwdOTP target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // tvResend is both a field and the click source for onResendCode, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    resendView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so one tap starts one resend.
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
    nextView = view;
    // This routes clicks on rlNext to onNext. The disabled twin, rlNextUnselect, has no listener,
    // so it cannot start a request.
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
    // tvChangeNumber has no field in the fragment. The view is kept only so that its listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangeNumber'");
    changeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdOTP target = this.target;
    // A second unbind throws IllegalStateException instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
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

    // Removing the listeners stops a click arriving after unbind from calling into the fragment.
    resendView.setOnClickListener(null);
    resendView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    changeNumberView.setOnClickListener(null);
    changeNumberView = null;
  }
}
