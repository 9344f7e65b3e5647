/*
 * Connects ChangepwdCreatePassword to its inflated layout. The constructor finds each required
 * view by id, casts it, stores it in the fragment's fields, and wires debounced clicks from
 * tvShowHide to onHideClick and from rlNext to onNextClick. unbind nulls every field and detaches
 * both listeners, and throws if called twice.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.appbar.AppBarLayout;

public class ChangepwdCreatePassword_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a repeat call.
   */
  private ChangepwdCreatePassword target;

  /**
   * Both click sources are kept so their listeners can be removed in unbind.
   */
  private View showHideView;

  private View nextView;

  public ChangepwdCreatePassword_ViewBinding(final ChangepwdCreatePassword target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the quoted description naming
    // the field.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = Utils.findRequiredViewAsType(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = Utils.findRequiredViewAsType(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = Utils.findRequiredViewAsType(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    // The layout id is tvShowHide but the fragment field is tvHide. The same view serves as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.tvShowHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvShowHide, "field 'tvHide'", TextView.class);
    showHideView = view;
    // The debounced listener drops a repeat tap before the previous one is handled, so one tap
    // toggles masking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    // Only rlNext gets a listener. rlNextUnselect, shown while the rules are unmet, is bound as a
    // plain field.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ChangepwdCreatePassword target = this.target;
    // A second unbind throws IllegalStateException instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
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

    // Detaching the listeners stops a late click from calling into the unbound fragment.
    showHideView.setOnClickListener(null);
    showHideView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
