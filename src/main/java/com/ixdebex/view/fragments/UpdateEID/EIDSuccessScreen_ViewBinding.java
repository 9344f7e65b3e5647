/*
 * Binds EIDSuccessScreen's message view and app bar, and routes clicks on rlNext to the fragment's
 * rlNext method. unbind clears them and throws on a second call.
 */
package com.ixdebex.view.fragments.UpdateEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.google.android.material.appbar.AppBarLayout;

public class EIDSuccessScreen_ViewBinding implements Unbinder {
  private EIDSuccessScreen target;

  private View nextButton;

  public EIDSuccessScreen_ViewBinding(final EIDSuccessScreen target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // The app bar is looked up by include4 and must be an AppBarLayout, or the lookup throws.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.include4, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    nextButton = view;
    // Debouncing stops a double tap from setting the preference and adding the dashboard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    EIDSuccessScreen target = this.target;
    // target doubles as the bound flag, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.appBar = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
