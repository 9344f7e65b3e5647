package com.ixdebex.view.activity.ChangeNumber;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binding that ButterKnife uses for ChangeNumberCongrats: it attaches a debounced click listener
 * to the view with id rlNext that calls onNext, and removes it again on unbind.
 */
public class ChangeNumberCongrats_ViewBinding implements Unbinder {
  private ChangeNumberCongrats target;

  private View rlNextView;

  public ChangeNumberCongrats_ViewBinding(ChangeNumberCongrats target, View source) {
    this.target = target;

    View view;
    // Throws if rlNext is missing from the layout. The description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
