/*
 * Binds the fields of MoneyTransferIndiaBankStep1 to the inflated layout by id and wires two click
 * targets: the Next container calls onClick, and tvSendWithIfsc calls onIFSCClick. All lookups are
 * required, so a layout that lacks any of these ids fails while binding. The IFSC view is not
 * stored on the fragment; only this binding keeps a reference, so unbind can clear its listener.
 * unbind sets every assigned field to null, detaches both listeners and throws if called a second
 * time.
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

public class MoneyTransferIndiaBankStep1_ViewBinding implements Unbinder {
  private MoneyTransferIndiaBankStep1 target;

  /**
   * Kept only so that unbind can detach the Next listener.
   */
  private View rlNextView;

  /**
   * The only reference to the IFSC link view, which has no matching field on the fragment.
   */
  private View ifscView;

  public MoneyTransferIndiaBankStep1_ViewBinding(final MoneyTransferIndiaBankStep1 target,
      View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edtBankName, "field 'edtBankName'", EditText.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rlBank, "field 'rlBank'", RelativeLayout.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.edtBranchName = Utils.findRequiredViewAsType(source, R.id.edtBranchName, "field 'edtBranchName'", EditText.class);
    target.rlBranch = Utils.findRequiredViewAsType(source, R.id.rlBranch, "field 'rlBranch'", RelativeLayout.class);
    // The same view serves as the rlNext field and as the onClick target, which is why the lookup
    // message names both.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps starts at most
    // one bank list request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // Looked up by id only to attach its click handler; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tvSendWithIfsc, "method 'onIFSCClick'");
    ifscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIFSCClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferIndiaBankStep1 target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.edtBankName = null;
    target.rlBank = null;
    target.tvBranchName = null;
    target.edtBranchName = null;
    target.rlBranch = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Both listeners are removed so the views stop calling into a fragment whose fields are now
    // null.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    ifscView.setOnClickListener(null);
    ifscView = null;
  }
}
