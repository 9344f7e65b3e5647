/*
 * Binds AddMobileNumber's progress bars, label, Next containers and PinView to their layout ids,
 * and routes rlNext clicks to onNextClick through a debouncing listener. The constructor must run
 * before the activity reads these fields. unbind nulls all of them, detaches the single click
 * listener, and throws if it is called twice.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;

public class AddMobileNumber_ViewBinding implements Unbinder {
  private AddMobileNumber targetActivity;

  /**
   * Kept apart from target.rlNext so unbind can still detach the listener after that field is
   * nulled.
   */
  private View nextView;

  public AddMobileNumber_ViewBinding(final AddMobileNumber target, View source) {
    this.targetActivity = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    // Repeat taps that arrive before the first click is handled are dropped, so onNextClick is not
    // fired twice by a double tap.
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    // The type check requires the edtNumber view in the layout to be a PinView; any other type
    // fails here.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddMobileNumber target = this.targetActivity;
    // targetActivity doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.progress = null;
    target.tvProgress = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
