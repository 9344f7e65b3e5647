/*
 * Connects the view fields of MoneyTransferIndiaAccount to the inflated layout and wires the Next
 * container to onProceed, following the ButterKnife Unbinder contract. The constructor uses
 * required lookups by id, so a layout that lacks any of these ids fails at bind time. unbind
 * clears the fragment's fields and the click listener, and it can succeed only once.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferIndiaAccount_ViewBinding implements Unbinder {
  private MoneyTransferIndiaAccount target;

  /**
   * Kept so that unbind can detach the click listener from the Next view.
   */
  private View rlNextView;

  public MoneyTransferIndiaAccount_ViewBinding(final MoneyTransferIndiaAccount target,
      View source) {
    this.target = target;

    View view;
    target.rlAccountNumber = Utils.findRequiredViewAsType(source, R.id.rlAccountNumber, "field 'rlAccountNumber'", RelativeLayout.class);
    target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onProceed'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not run
    // onProceed twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProceed();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyTransferIndiaAccount target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAccountNumber = null;
    target.tvAccountnumber = null;
    target.edtAccountNumber = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listener stops the view from calling onProceed on a fragment whose fields are
    // now null.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
