/*
 * Finds the RecyclerView in the fragment's root view and stores it on the fragment's rvBankField
 * field, then clears that reference again on unbind.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferFieldBankFragment1_ViewBinding implements Unbinder {
  private MoneyTransferFieldBankFragment1 target;

  public MoneyTransferFieldBankFragment1_ViewBinding(MoneyTransferFieldBankFragment1 target,
      View source) {
    this.target = target;

    // Fails with an error naming rvBankField if the layout lacks that id.
    target.rvBankField = Utils.findRequiredViewAsType(source, R.id.rvBankField, "field 'rvBankField'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferFieldBankFragment1 target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rvBankField = null;
  }
}
