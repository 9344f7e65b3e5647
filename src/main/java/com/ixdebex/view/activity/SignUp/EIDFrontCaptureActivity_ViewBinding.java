/*
 * Assigns the tv_title view to the activity's tvTitle field on construction and sets the field
 * back to null on unbind, after which a second unbind throws.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds EIDFrontCaptureActivity's title view. The capture buttons are wired by android:onClick in
 * the layout.
 */
public class EIDFrontCaptureActivity_ViewBinding implements Unbinder {
  private EIDFrontCaptureActivity target;

  public EIDFrontCaptureActivity_ViewBinding(EIDFrontCaptureActivity target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EIDFrontCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the view.
    target.tvTitle = null;
  }
}
