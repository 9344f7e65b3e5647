/*
 * Runs on the UI thread after the typing pause. It strips grouping commas from the amount field
 * into the fragment's amount and asks the fragment to fetch rates; for example "1,250" becomes
 * "1250", which reaches 25 and fetches.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

class AmountCheckRunnable implements Runnable {
    final AmountCheckTask task;

    AmountCheckRunnable(AmountCheckTask amountTask) {
        task = amountTask;

    }

    @Override
    public void run() {
        if (task.fragment.edtAmount.getText().toString().contains(",")) {
            task.fragment.amount = task.fragment.edtAmount.getText().toString().replaceAll(",", "");
        } else {
            task.fragment.amount = task.fragment.edtAmount.getText().toString();
        }
        // The length check runs before parsing. Values under 25 never trigger a fetch.
        if (task.fragment.amount.length() >= 2 && Double.parseDouble(task.fragment.amount) >= 25) {
            task.fragment.fetchRates(task.s.toString());
        }
    }
}
