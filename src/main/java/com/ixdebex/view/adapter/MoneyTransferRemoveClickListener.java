/*
 * Handles a tap on a beneficiary's remove icon by showing a cancellable confirmation dialog.
 * Cancel only closes the dialog. The delete button hands this listener, with its adapter and bound
 * row position, to MoneyTransferRemoveConfirmListener. The list is not changed here.
 */
package com.ixdebex.view.adapter;

import android.view.View;

import com.ixdebex.utils.SignUpAlertDialog;

class MoneyTransferRemoveClickListener implements View.OnClickListener {
    final MoneyTransferAdapter adapter;
    /**
     * Index of the row at bind time; the confirm listener uses it to read the beneficiary's id,
     * status and transfer type.
     */
    final int position;

    MoneyTransferRemoveClickListener(MoneyTransferAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(adapter.context);
        {
            alertDialog.setCancelable(true);
            alertDialog.setMessage("Are you sure you want to delete this beneficiary?");
            alertDialog.setNegativeVisible(true);
            alertDialog.setNegativeText("Cancel  ");
            alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
                @Override
                public void onClick(SignUpAlertDialog dialog) {
                    dialog.dismiss();
                }
            });
            alertDialog.setPositiveText("Delete Beneficiary");
            alertDialog.setPositiveListener(new MoneyTransferRemoveConfirmListener(MoneyTransferRemoveClickListener.this));
        }
        alertDialog.show();
    }
}
