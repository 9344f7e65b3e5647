/*
 * Runs when removal is confirmed: it closes the dialog and marks the row as pending on the
 * adapter. Only when a network connection is reported does it send the row's beneficiary id to the
 * adapter's remove listener.
 */
package com.ixdebex.view.adapter;

import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;

class MobileTopUpRemoveConfirmListener implements SignUpAlertDialog.ClickListener {
    final MobileTopUpRemoveClickListener clickListener;

    MobileTopUpRemoveConfirmListener(MobileTopUpRemoveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(SignUpAlertDialog alertDialog) {
        alertDialog.dismiss();
        clickListener.adapter.pendingRemovePosition = clickListener.position;
        if (new NetworkChecker(clickListener.adapter.context).isConnected()) {
            clickListener.adapter.notifyDeleteRequested(clickListener.adapter.beneficiaries.get(clickListener.position).getBeneficiaryId());
        }
    }
}
