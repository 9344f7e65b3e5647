/*
 * Binds the views of MobileTopUpAddBenefLocalFragment's layout into that fragment's fields and
 * sends clicks on the next button to onSubmitClick. The constructor looks up each required view by
 * id in the given source view, and ButterKnife's Utils throws if a view is missing or has the
 * wrong type. It also keeps the next button's view so its listener can be removed later. unbind
 * reverses this once: it nulls every field it set and detaches the listener, and a second call
 * throws.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileTopUpAddBenefLocalFragment_ViewBinding implements Unbinder {
  private MobileTopUpAddBenefLocalFragment target;

  private View rlNextView;

  public MobileTopUpAddBenefLocalFragment_ViewBinding(final MobileTopUpAddBenefLocalFragment target, View source) {
    this.target = target;

    View view;
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    // rlNext is looked up once as a plain View so that the same instance can fill the field and
    // also carry the click listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MobileTopUpAddBenefLocalFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching a fragment that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlName = null;
    target.tvName = null;
    target.edtName = null;
    target.rlNumber = null;
    target.tvNumber = null;
    target.edtNumber = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
