/*
 * Runs when deletion is confirmed: it closes the dialog and marks the row as pending removal on
 * the adapter. Only when a network connection is reported does it pass the row's id, status and
 * transfer type to the adapter's action listener.
 */
package com.ixdebex.view.adapter;

import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;

class MoneyTransferRemoveConfirmListener implements SignUpAlertDialog.ClickListener {
    final MoneyTransferRemoveClickListener clickListener;

    MoneyTransferRemoveConfirmListener(MoneyTransferRemoveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(SignUpAlertDialog alertDialog) {
        alertDialog.dismiss();
        clickListener.adapter.pendingRemovePosition = clickListener.position;
        if (new NetworkChecker(clickListener.adapter.context).isConnected()) {
            // All three values are read at the stored position, so they belong to the intended
            // beneficiary only if the list has not shifted since the row was bound.
            clickListener.adapter.notifyBeneficiaryAction(clickListener.adapter.beneficiaries.get(clickListener.position).getId(),clickListener.adapter.beneficiaries.get(clickListener.position).getStatus(),clickListener.adapter.beneficiaries.get(clickListener.position).getTransferType());
        }
    }
}
