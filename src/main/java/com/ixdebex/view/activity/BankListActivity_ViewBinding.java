/*
 * Sets BankListActivity's rvBankList to the RecyclerView with id rvCountryList inside the given
 * view tree, and clears it on unbind. The lookup fails if that view is missing or is not a
 * RecyclerView.
 */
package com.ixdebex.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    public BankListActivity_ViewBinding(BankListActivity target, View source) {
        this.target = target;

        target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvBankList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankListActivity target = this.target;
        if (target == null) {
            // target is nulled on the first unbind, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvBankList = null;
        }
    }
}
