package com.ixdebex.view.activity.ChangeNumber;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinView;

public class EnterCardNumber_ViewBinding implements Unbinder {
  private EnterCardNumber target;

  private View rlNextView;

  public EnterCardNumber_ViewBinding(EnterCardNumber target, View source) {
    this.target = target;

    View view;
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    // The same rlNext view serves as both a field and a click target, so it is looked up once,
    // cast to RelativeLayout and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong type. The description text
    // is used in that error message.
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", PinView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnterCardNumber target = this.target;
    // Calling unbind a second time throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.tvToolHead = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtCardNumber = null;
    target.tvError = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the click listener ensures a late click cannot call onNext on a target that has
    // been unbound.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
