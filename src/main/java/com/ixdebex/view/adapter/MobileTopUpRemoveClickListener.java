/*
 * Handles a tap on a row's remove icon by showing a cancellable confirmation dialog. Cancel only
 * closes the dialog. Ok hands this listener, with its adapter and bound row position, to
 * MobileTopUpRemoveConfirmListener. Nothing is removed here.
 */
package com.ixdebex.view.adapter;

import android.view.View;

import com.ixdebex.utils.SignUpAlertDialog;

class MobileTopUpRemoveClickListener implements View.OnClickListener {
    final MobileTopUpAdapter adapter;
    /**
     * Row index taken at bind time; the confirm listener reads it to choose the beneficiary.
     */
    final int position;

    MobileTopUpRemoveClickListener(MobileTopUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(adapter.context);
        {
            alertDialog.setCancelable(true);
            alertDialog.setMessage("Delete selected beneficiary?");
            alertDialog.setNegativeVisible(true);
            alertDialog.setNegativeText("Cancel");
            alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
                @Override
                public void onClick(SignUpAlertDialog dialog) {
                    dialog.dismiss();
                }
            });
            alertDialog.setPositiveText("Ok");
            alertDialog.setPositiveListener(new MobileTopUpRemoveConfirmListener(MobileTopUpRemoveClickListener.this));
        }
        alertDialog.show();
    }
}
