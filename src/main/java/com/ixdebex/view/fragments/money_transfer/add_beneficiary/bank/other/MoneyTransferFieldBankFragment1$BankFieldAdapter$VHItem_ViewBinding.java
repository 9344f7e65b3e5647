/*
 * Looks up the field row's label, EditText and container inside the inflated row, stores them on
 * the VHItem holder, and clears them again when unbind is called.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferFieldBankFragment1$BankFieldAdapter$VHItem_ViewBinding implements Unbinder {
  private MoneyTransferFieldBankFragment1.BankFieldAdapter.VHItem target;

  public MoneyTransferFieldBankFragment1$BankFieldAdapter$VHItem_ViewBinding(
      MoneyTransferFieldBankFragment1.BankFieldAdapter.VHItem target, View source) {
    this.target = target;

    // Fails with an error naming the field if the row layout lacks the id or the view has another
    // type.
    target.tvFieldName = Utils.findRequiredViewAsType(source, R.id.tvFieldName, "field 'tvFieldName'", TextView.class);
    target.edtFieldName = Utils.findRequiredViewAsType(source, R.id.edtFieldName, "field 'edtFieldName'", EditText.class);
    target.rlField = Utils.findRequiredViewAsType(source, R.id.rlField, "field 'rlField'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoneyTransferFieldBankFragment1.BankFieldAdapter.VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tvFieldName = null;
    target.edtFieldName = null;
    target.rlField = null;
  }
}
