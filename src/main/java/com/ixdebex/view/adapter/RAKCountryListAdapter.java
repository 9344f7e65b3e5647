/*
 * Lists countries with a flag, a name and a currency for a country picker. With an empty
 * countryName, every position is a plain row taken in order from countries. Otherwise position 0
 * is a header for the given country, and the other rows come from filteredCountries, the countries
 * whose name differs from countryName. Every tap reports a country to OnCountrySelectedListener,
 * with the boolean true only when mode equals "exchange rate", ignoring case. getItemCount stays
 * at countries.size() in both layouts.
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

public class RAKCountryListAdapter extends RecyclerView.Adapter<RAKCountryListAdapter.ViewHolder> {


    Context context;
    List<CountryListModel.Data> countries;
    /**
     * Filled while rows are bound, not up front; rows and their click handlers read it at position
     * - 1.
     */
    ArrayList<CountryListModel.Data> filteredCountries = new ArrayList<>();
    OnCountrySelectedListener listener;
    /**
     * The entry in countries whose name equals countryName. It stays null until a header-mode row
     * has been bound, so a header tap before that passes null.
     */
    private CountryListModel.Data selectedCountry = null;
    String currencyCode;
    String countryName;
    /**
     * Only the header row uses this URL; when it is null, no image is loaded into the header flag.
     */
    private final String flagUrl;
    String mode;


    public RAKCountryListAdapter(Context context,String countryName ,String currencyCode ,  List<CountryListModel.Data> countries , OnCountrySelectedListener listener , String flagUrl,String parsedCountry, String mode) {
        this.context = context;
        this.countries=countries;
        this.listener = listener;
        this.currencyCode =currencyCode;
        this.flagUrl = flagUrl;
        this.countryName =countryName;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // An empty countryName picks the plain row layout for every position, whatever the
        // viewType; a null countryName throws here.
        if(countryName.equals("")){
            View view = LayoutInflater.from(context).inflate(R.layout.row_rak_country, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;

        }
        else {
                // Header and rows use different layouts; VHItem uses the same row layout as plain
                // mode.
                if (viewType == ITEM_TYPE_HEADER) {

                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
                    VHHeader viewHolder = new VHHeader(view);
                    return viewHolder;

                } else if (viewType == ITEM_TYPE_ROW) {

                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rak_country, parent, false);
                    VHItem viewHolder = new VHItem(view);
                    return viewHolder;

                }
            }
            return null;
        }

    @Override
    public int getItemCount() {
        // Counts the whole list even when a header is shown. With 10 countries and one matching
        // countryName, the header sits at 0 and 9 rows fill positions 1 to 9, reading
        // filteredCountries indices 0 to 8.
        return countries.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // VHHeader and VHItem are tested before the plain case because both extend ViewHolder and
        // would otherwise fall into it.
        if (holder instanceof VHHeader) {

            VHHeader VHheader = (VHHeader) holder;

            // The header shows countryName and currencyCode from the constructor, not data from
            // the list.
            VHheader.tvCountry.setText(countryName+" - ");
            VHheader.tvCurrencyCode.setText(currencyCode);
            if (flagUrl != null) {
                // Loads into the field declared on ViewHolder, which the parent binding fills from
                // the same R.id.ivFlag view as VHHeader's own field.
                ImageLoader.getInstance(context).load(flagUrl).into(holder.ivFlag);
            }

            VHheader.llCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A header tap reports selectedCountry, the list entry whose name matches
                    // countryName.
                    if (mode.equalsIgnoreCase("exchange rate")) {
                        listener.onCountrySelected(selectedCountry,true);
                    } else
                        listener.onCountrySelected(selectedCountry,false);
                }
            });

        } else if (holder instanceof VHItem) {

            // Scans the whole list on each row bind. Every country not named countryName is
            // appended to filteredCountries, and the matching one is kept as selectedCountry.
            for(int j=0;j<countries.size();j++) {
                if (!countries.get(j).getCountry().equals(countryName)){
                    filteredCountries.add(countries.get(j));
                }
                else{
                    selectedCountry= countries.get(j);
                }
            }
            VHItem VHItem = (VHItem) holder;

            // Every pass writes the same item, chosen by position alone; for example, position 3
            // always shows filteredCountries.get(2).
            for (int i = 0; i < filteredCountries.size(); i++) {

                // the header takes position 0, so rows are shifted by one
                int newPos = position - 1;
                CountryListModel.Data item = filteredCountries.get(newPos);

                VHItem.tvCountry.setText(item.getCountry() + " - ");
                VHItem.tvCurrencyCode.setText(item.getCurrency());
                ImageLoader.getInstance(context).load(item.getCountry_icon()).into((VHItem.ivFlag));
            }

            // Reads filteredCountries when tapped, using the position captured at bind time.
            VHItem.llCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode.equalsIgnoreCase("exchange rate")) {
                        listener.onCountrySelected(filteredCountries.get(position-1),true);
                    } else
                        listener.onCountrySelected(filteredCountries.get(position-1),false);
                }
            });


        } else {
            // Plain mode maps each position straight onto countries, with no header offset.
            holder.tvCountry.setText(countries.get(position).getCountry() + " - ");
            holder.tvCurrencyCode.setText(countries.get(position).getCurrency());
            ImageLoader.getInstance(context).load(countries.get(position).getCountry_icon()).into((holder.ivFlag));

            holder.llCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode.equalsIgnoreCase("exchange rate")) {
                        listener.onCountrySelected(countries.get(position), true);
                    } else
                        listener.onCountrySelected(countries.get(position), false);
                }
            });

            }
        }


    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryListModel.Data country, boolean fromTopBar);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivFlag;
        RelativeLayout llCountry;

        TextView tvCountry;
        TextView tvCurrencyCode;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    /**
     * getItemViewType returns the header type for position 0 even in plain mode, where
     * onCreateViewHolder ignores it.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_ROW = 1;

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_ROW;
        }
    }
    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Redeclares the parent's view fields, so the inherited fields and its own are separate
     * variables. The bind call in ViewHolder's constructor, made with this instance, finds
     * VHItem's binding class, which fills both sets.
     */
    public class VHItem extends ViewHolder {

        ImageView ivFlag;
        RelativeLayout llCountry;

        TextView tvCountry;

        TextView tvCurrencyCode;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }
    /**
     * Also redeclares the parent's view fields. Both sets are filled because the ViewHolder
     * constructor binds with this instance, which selects VHHeader's binding class.
     */
    public class VHHeader extends ViewHolder {

        ImageView ivFlag;
        RelativeLayout llCountry;

        TextView tvCountry;
        TextView tvCurrencyCode;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

}
