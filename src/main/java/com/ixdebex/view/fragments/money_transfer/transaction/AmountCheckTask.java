/*
 * Fires on the Timer's background thread two seconds after an edit and hands the amount check to
 * the UI thread through AmountCheckRunnable.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.text.Editable;

import java.util.TimerTask;

class AmountCheckTask extends TimerTask {
    final MoneyTransferRequestFragment fragment;

    final Editable s;

    AmountCheckTask(MoneyTransferRequestFragment amountFragment, Editable editable) {
        super();
        fragment = amountFragment;
        s =  editable;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new AmountCheckRunnable(this));
    }
}
