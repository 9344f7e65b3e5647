/*
 * Binds RateCountryListActivity's country RecyclerView and all-countries label from its layout,
 * and nulls both on unbind so the activity no longer holds the views. findRequiredViewAsType fails
 * when an id is missing or its view has another type, so layout and field types must match.
 */
package com.ixdebex.view.activity.ExchangeRates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class RateCountryListActivity_ViewBinding implements Unbinder {
    private RateCountryListActivity target;

    public RateCountryListActivity_ViewBinding(RateCountryListActivity target, View source) {
        this.target = target;

        target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
        target.tvAllCountries = Utils.findRequiredViewAsType(source, R.id.tvAllCountries, "field 'tvAllCountries'", TextView.class);
    }

    @Override
    public void unbind() {
        RateCountryListActivity target = this.target;
        // Unbinding a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCountryList = null;
        target.tvAllCountries = null;
    }
}
