/*
 * Binds the two transfer cards of RAKTransferTypeActivity from its layout and clears them on
 * unbind. findRequiredViewAsType fails when an id is absent or its view is of another type, so the
 * layout ids and the field types must stay in step.
 */
package com.ixdebex.view.activity.ExchangeRates;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RAKTransferTypeActivity_ViewBinding implements Unbinder {
    private RAKTransferTypeActivity target;

    public RAKTransferTypeActivity_ViewBinding(RAKTransferTypeActivity target, View source) {
        this.target = target;

        target.cvBank = Utils.findRequiredViewAsType(source, R.id.cvBank, "field 'cvBank'", CardView.class);
        target.cvCash = Utils.findRequiredViewAsType(source, R.id.cvCash, "field 'cvCash'", CardView.class);
    }

    @Override
    public void unbind() {
        RAKTransferTypeActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvBank = null;
        target.cvCash = null;
    }
}
