/*
 * Connects a MoneyTransferTransactionHistoryFragment to its layout. The constructor looks up four
 * required views by id in the given source view, checks their types, and stores them in the
 * fragment's package-private fields. unbind later sets those fields back to null. The binding
 * keeps the fragment reference only until unbind, and unbind may run just once.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferTransactionHistoryFragment_ViewBinding implements Unbinder {
    private MoneyTransferTransactionHistoryFragment target;

    public MoneyTransferTransactionHistoryFragment_ViewBinding(MoneyTransferTransactionHistoryFragment target, View source) {
        this.target = target;

        target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", RelativeLayout.class);
    }

    /**
     * Clears the stored target first, so a second unbind finds it null and throws
     * IllegalStateException instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        MoneyTransferTransactionHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTransaction = null;
        target.swipe_refresh_layout = null;
        target.tvText = null;
        target.llNoBenef = null;
    }
}
