/*
 * Looks up the footer row's two Next layouts, its Next label, progress spinner and IFSC label
 * inside the inflated footer view, and stores them on the VHFooter holder. unbind later drops
 * those references again. All lookups happen in the constructor, so the holder is usable as soon
 * as it is built.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferFieldBankFragment1$BankFieldAdapter$VHFooter_ViewBinding implements Unbinder {
  private MoneyTransferFieldBankFragment1.BankFieldAdapter.VHFooter target;

  public MoneyTransferFieldBankFragment1$BankFieldAdapter$VHFooter_ViewBinding(
      MoneyTransferFieldBankFragment1.BankFieldAdapter.VHFooter target, View source) {
    this.target = target;

    // Each lookup fails with an error that carries the quoted field description if the footer
    // layout lacks the id or holds a different view type.
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvSendWithIfsc = Utils.findRequiredViewAsType(source, R.id.tvSendWithIfsc, "field 'tvSendWithIfsc'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferFieldBankFragment1.BankFieldAdapter.VHFooter target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvSendWithIfsc = null;
  }
}
