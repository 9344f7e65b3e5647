/*
 * Binds rlProgress and tvNext of SignUpNoEID and connects two click sources: rlNext calls
 * onNextClick and tveid calls onClick. unbind clears both fields and both listeners, and it throws
 * if the bindings were already cleared.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SignUpNoEID_ViewBinding implements Unbinder {
  private SignUpNoEID target;

  private View rlNextView;

  /**
   * Click source for the continue-without-ID action, stored only for unbind.
   */
  private View tveidView;

  public SignUpNoEID_ViewBinding(final SignUpNoEID target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The local view is reassigned here, so each listener is attached to the view looked up just
    // before it.
    view = Utils.findRequiredView(source, R.id.tveid, "method 'onClick'");
    tveidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpNoEID target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvNext = null;

    // Both listeners are removed so neither action can reach the activity after unbind.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tveidView.setOnClickListener(null);
    tveidView = null;
  }
}
