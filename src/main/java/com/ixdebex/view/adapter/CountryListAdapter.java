/*
 * Lists countries with flag, name and currency, and reports a tapped country to a click listener
 * along with whether the mode is the exchange-rate one. An empty countryName selects a plain mode
 * with one row per country. Any other name selects a header mode, where row 0 shows that country
 * and the remaining rows show the other countries. In header mode each item bind rebuilds
 * otherCountries from countries and records the matching entry in selectedCountry, and the
 * header's click handler reads that shared state. Row count, view type and binding all branch on
 * countryName, which is set only in the constructor.
 */
package com.ixdebex.view.adapter;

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

import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {

    /**
     * The flag is true when mode equals "exchange rate", ignoring case. In every branch the mode
     * is read through equalsIgnoreCase, so mode must not be null.
     */
    public interface CountryClickListener {
        void onCountryClick(CountryListModel.Data country,boolean isExchange);

    }

    /**
     * An empty countryName means plain mode with no header. Together with currencyCode, it also
     * fills the header row's texts.
     */
    String currencyCode, countryName;
    List<CountryListModel.Data> countries;
    CountryClickListener listener;
    Context context;
    private final String flagUrl;
    String mode;
    /**
     * A scratch list that is rebuilt on every item bind. Item rows index it as position - 1
     * because row 0 is the header.
     */
    ArrayList<CountryListModel.Data> otherCountries = new ArrayList<>();
    private CountryListModel.Data selectedCountry = null;

    /**
     * countries is kept by reference, so later changes to the caller's list show up in the next
     * count and bind.
     */
    public CountryListAdapter(Context context, String countryName, String currencyCode, List<CountryListModel.Data> countries, CountryClickListener listener, String flagUrl, String fromCurrencyCode, String mode) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
        this.currencyCode = currencyCode;
        this.flagUrl = flagUrl;
        this.countryName = countryName;
        this.mode = mode;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCurrencyCode)
        TextView tvCurrencyCode;
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public CountryListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Plain mode ignores viewType and creates a base-type holder, so onBindViewHolder falls
        // through to its last branch.
        if (countryName.equals("")) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.row_rak_country, viewGroup, false);
            return new ViewHolder(itemView);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_item, viewGroup, false);
            return new VHHeader(view);


        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_rak_country, viewGroup, false);
            return new VHItem(view);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(CountryListAdapter.ViewHolder mainHolder, final int position) {

        // Branching is on the holder's runtime class. VHHeader and VHItem are tested first because
        // both extend the base holder, which takes the last branch.
        if (mainHolder instanceof VHHeader) {
            VHHeader holder = (VHHeader) mainHolder;
            holder.tvCountry.setText(countryName + " - ");
            holder.tvCurrencyCode.setText(currencyCode);
            if (flagUrl != null) {
                ImageLoader.getInstance(context)
                        .load(flagUrl)
                        .into(mainHolder.ivFlag);
            }

            // selectedCountry is filled only while an item row is bound, and only when an entry
            // matches countryName; until then a click on the header does nothing.
            holder.llCountry.setOnClickListener(v -> {
                if (selectedCountry == null)
                    return;
                if(mode.equalsIgnoreCase("exchange rate"))
                    listener.onCountryClick(selectedCountry,true);
                else
                listener.onCountryClick(selectedCountry,false);
            });

        } else if (mainHolder instanceof VHItem) {
            //cast holder to VHItem and set data
            otherCountries.clear();
            // Walks every country in order. Entries whose name differs go into otherCountries, and
            // a match becomes selectedCountry. For example, with Brazil, India and Kenya and
            // countryName India, otherCountries becomes Brazil, Kenya and selectedCountry becomes
            // India.
            for (int i=0;i<countries.size();i++) {
                if (!countries.get(i).getCountry().equals(countryName)) {
                    otherCountries.add(countries.get(i));
                } else {
                    selectedCountry = countries.get(i);
                }
            }
            VHItem holder = (VHItem) mainHolder;

            for (int i=0;i<otherCountries.size();i++) {
                // The row shows otherCountries at position - 1, so row 1 shows the first
                // non-matching country. In the example above, row 2 shows Kenya.
                CountryListModel.Data country = otherCountries.get(position-1);
                holder.tvCountry.setText(country.getCountry() + " - ");
                holder.tvCurrencyCode.setText(country.getCurrency());
                ImageLoader.getInstance(context)
                        .load(country.getCountry_icon())
                        .into(holder.ivFlag);
            }

            // The click handler looks up otherCountries again at tap time, so it reports whatever
            // the most recent item bind left in that list at that index.
            holder.llCountry.setOnClickListener(v -> {
                if(mode.equalsIgnoreCase("exchange rate"))
                    listener.onCountryClick(otherCountries.get(position - 1),true);
                else
                    listener.onCountryClick(otherCountries.get(position - 1),false);
            });

        } else {

            // Plain mode maps each row straight to countries by position, with no header offset.
            mainHolder.tvCountry.setText(countries.get(position).getCountry() + " - ");
            mainHolder.tvCurrencyCode.setText(countries.get(position).getCurrency());
            ImageLoader.getInstance(context)
                    .load(countries.get(position).getCountry_icon())
                    .into(mainHolder.ivFlag);
            mainHolder.llCountry.setOnClickListener(v -> listener.onCountryClick(countries.get(position),mode.equalsIgnoreCase("exchange rate")));

            //Item
        }
    }


    /**
     * The header holder redeclares the base fields with the same ids, which hides the base fields
     * inside this class. Its binding fills both sets.
     */
    public class VHHeader extends ViewHolder {

        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCurrencyCode)
        TextView tvCurrencyCode;
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }

    }

    /**
     * The item holder for header mode, with the same redeclared fields as the header holder.
     */
    public class VHItem extends ViewHolder {

        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCurrencyCode)
        TextView tvCurrencyCode;
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0; // Header
        } else {
            return 1; // Item
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }


    /**
     * In header mode the count is a header plus every entry that does not match countryName. For
     * example, 5 countries with one match give a header plus 4 items, which is 5 rows.
     */
    @Override
    public int getItemCount() {
        if (countryName.equals("")) {
            return countries.size();
        }
        int count = 1;
        for (CountryListModel.Data country : countries) {
            if (!country.getCountry().equals(countryName)) {
                count++;
            }
        }
        return count;
    }


}
