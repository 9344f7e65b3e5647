/*
 * The constructor needs the activity and a root view that contains every listed id. A missing id,
 * or a view of the wrong type, makes the Utils lookups throw with a message naming the field or
 * method. The binding keeps the activity until unbind, which may run only once.
 */
package com.ixdebex.view.activity.ChangeNumber;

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
 * Looks up EnterPassword's views by id and wires the rlNext and tvHide clicks. unbind() undoes all of
 * it.
 */
public class EnterPassword_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeat call.
   */
  private EnterPassword target;

  private View viewRlNext;

  private View viewTvHide;

  public EnterPassword_ViewBinding(final EnterPassword target, View source) {
    this.target = target;

    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    View view;
    // rlNext is fetched once as a plain View so the same object can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    // Views with click handlers are kept so unbind() can detach their listeners; the listeners hold the
    // target.
    viewRlNext = view;
    // A click on rlNext reaches target.onNext only while this binding is in place; the debouncing
    // base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    viewTvHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideClick();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field in the activity is null.
    target.tvToolHead = null;
    target.edtPassword = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvHide = null;
    target.tvError = null;

    // With the listeners detached, clicks on these views no longer reach the activity.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvHide.setOnClickListener(null);
    viewTvHide = null;
  }
}
