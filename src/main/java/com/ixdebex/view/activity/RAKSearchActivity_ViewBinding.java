/*
 * Binds RAKSearchActivity's list and proceed button from source, taking the list from the
 * rvCountryList id. unbind clears both fields and throws IllegalStateException if it is called
 * again.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RAKSearchActivity_ViewBinding implements Unbinder {
    private RAKSearchActivity target;

    public RAKSearchActivity_ViewBinding(RAKSearchActivity target, View source) {
        this.target = target;

        // Both views are required, and a missing id makes the lookup fail with the field
        // description.
        target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvBankList'", RecyclerView.class);
        target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceed, "field 'btnProceed'", Button.class);
    }

    @Override
    public void unbind() {
        RAKSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBankList = null;
        target.btnProceed = null;
    }
}
