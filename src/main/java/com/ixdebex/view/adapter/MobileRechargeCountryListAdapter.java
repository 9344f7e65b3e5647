/*
 * Lists countries for mobile recharge with flag, name and dial code, and hands the tapped country
 * to a selection listener. The list and the listener come from the constructor and are held by
 * reference. Each bind reads the entry at its position, formats the name as "name - ", loads the
 * flag through the shared image loader and sets a click handler on the row.
 */
package com.ixdebex.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.CountryPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.ImageLoader;

import java.util.List;

public class MobileRechargeCountryListAdapter extends RecyclerView.Adapter<MobileRechargeCountryListAdapter.ViewHolder> {

    Context context;
    List<CountryPojo.Data> countries;

    CountrySelectListener listener;

    public MobileRechargeCountryListAdapter(Context context, List<CountryPojo.Data> countries, CountrySelectListener listener) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
    }

    @Override
    public MobileRechargeCountryListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_mobile_recharge_country, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MobileRechargeCountryListAdapter.ViewHolder holder, final int position) {
        holder.tvCountry.setText(String.format("%s - ", countries.get(position).getName()));
        holder.tvDialCode.setText(countries.get(position).getIsdCode());
        ImageLoader.getInstance(context)
                .load(countries.get(position).getFlag())
                .into(holder.ivFlag);
        // This list always passes false for redirectToExisting. The position is the one captured
        // at bind time, so a tap reports whatever entry sits at that index in the list when it
        // happens.
        holder.llCountry.setOnClickListener(v -> listener.onCountrySelect(countries.get(position), false));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * The holder is static, so it holds no reference to the adapter. The SuppressLint on each
     * field silences the lint check about resource ids used in annotations.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivFlag)
        @SuppressLint("NonConstantResourceId")
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        @SuppressLint("NonConstantResourceId")
        TextView tvCountry;
        @BindView(R.id.tvDialCode)
        @SuppressLint("NonConstantResourceId")
        TextView tvDialCode;
        @BindView(R.id.llCountry)
        @SuppressLint("NonConstantResourceId")
        RelativeLayout llCountry;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chosen entry and a flag, which this adapter always sets to false.
     */
    public interface CountrySelectListener {
        void onCountrySelect(CountryPojo.Data country, boolean redirectToExisting);
    }
}
