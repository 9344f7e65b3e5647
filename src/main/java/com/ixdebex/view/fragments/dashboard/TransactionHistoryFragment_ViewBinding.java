/*
 * Binds a TransactionHistoryFragment to its layout. The constructor assigns the fragment's view
 * fields from source by id and sends debounced clicks on ivTryAgainTrn to onTryAgainTrnClick.
 * unbind nulls the same fields and removes that listener, and a second unbind throws
 * IllegalStateException.
 */
package com.ixdebex.view.fragments.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
    private TransactionHistoryFragment target;

    /**
     * Kept only so unbind can detach the retry listener after the fragment's own ivTryAgainTrn
     * field has been cleared.
     */
    private View tryAgainTrnView;

    public TransactionHistoryFragment_ViewBinding(final TransactionHistoryFragment target, View source) {
        this.target = target;

        target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
        target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
        target.tvNorecords = Utils.findRequiredViewAsType(source, R.id.tvNorecords, "field 'tvNorecords'", TextView.class);
        // A missing id or a wrong view type throws here, with the quoted field and method in the
        // message; every other lookup in the constructor fails the same way.
        View view = Utils.findRequiredView(source, R.id.ivTryAgainTrn, "field 'ivTryAgainTrn' and method 'onTryAgainTrnClick'");
        target.ivTryAgainTrn = Utils.castView(view, R.id.ivTryAgainTrn, "field 'ivTryAgainTrn'", ImageView.class);
        tryAgainTrnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainTrnClick();
            }
        });
        target.ll_placeholder_trn = Utils.findRequiredViewAsType(source, R.id.ll_placeholder_trn, "field 'll_placeholder_trn'", LinearLayout.class);
        target.shimmer_view_trn = Utils.findRequiredViewAsType(source, R.id.shimmer_view_trn, "field 'shimmer_view_trn'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTransaction = null;
        target.llAmount = null;
        target.tvAmount1 = null;
        target.tvAmount2 = null;
        target.tvNorecords = null;
        target.ivTryAgainTrn = null;
        target.ll_placeholder_trn = null;
        target.shimmer_view_trn = null;

        // Detaching the listener drops its reference to the fragment, so the retry view cannot
        // keep the fragment alive.
        tryAgainTrnView.setOnClickListener(null);
        tryAgainTrnView = null;
    }
}
