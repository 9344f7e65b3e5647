/*
 * Connects CreatePassword's bound fields and its two click handlers to the inflated layout passed
 * in as source. Every lookup is a required one, so a missing id, or a view of the wrong class,
 * throws during construction with the quoted description. Clicks are routed through
 * DebouncingOnClickListener, which filters rapid repeat taps before they reach the activity.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds CreatePassword's views by id and wires tvHide to onHideClick and rlNext to onNextClick.
 * unbind() undoes all of this.
 */
public class CreatePassword_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is what unbind's guard checks.
   */
  private CreatePassword target;

  private View viewRlNext;

  private View viewTvHide;

  /**
   * source must already contain every id looked up below. The constructor fills the target's
   * fields in place and installs two click listeners.
   */
  public CreatePassword_ViewBinding(final CreatePassword target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = Utils.findRequiredViewAsType(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = Utils.findRequiredViewAsType(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = Utils.findRequiredViewAsType(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    // The tvHide and rlNext views are kept in fields so that unbind() can remove their click listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    viewTvHide = view;
    // A tap on tvHide calls onHideClick, which toggles password masking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideClick();
      }
    });
    // rlNext is the active Next button. rlNextUnselect, looked up below, gets no listener, so taps
    // on the inactive state do nothing.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CreatePassword target = this.target;
    // this.target is cleared before anything else, so a second call to unbind fails here instead
    // of working on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code in CreatePassword that
    // runs after this sees null.
    target.rlProgress = null;
    target.edtPassword = null;
    target.tvValidate1 = null;
    target.tvValidate2 = null;
    target.tvValidate3 = null;
    target.tvHide = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.tvError = null;
    target.progress_circular = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    viewTvHide.setOnClickListener(null);
    viewTvHide = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
