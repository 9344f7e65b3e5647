/*
 * Binds the nine view fields of SignUp2Activity from source and sends rlNext taps to onNextClick.
 * unbind nulls every field and removes the listener, and it throws if the bindings were already
 * cleared.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;

public class SignUp2Activity_ViewBinding implements Unbinder {
  private SignUp2Activity target;

  /**
   * The same view as target.rlNext, kept here so unbind can still remove the listener after the
   * field is nulled.
   */
  private View rlNextView;

  public SignUp2Activity_ViewBinding(final SignUp2Activity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
    // rlNext is looked up once and serves both as a field and as the click source; castView checks
    // that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // rlNextUnselect gets no listener, so taps on it do nothing.
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    // edtCardNumber must be a PinView; any other view type under this id makes binding fail at
    // once.
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", PinView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SignUp2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are cleared, so a repeated unbind hits the null
    // check above and throws.
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.ivCard = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtCardNumber = null;
    target.tvError = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listener stops a late tap from calling onNextClick on an unbound activity whose
    // fields are null.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
