/*
 * Shows the countries carried in a PurposeModel.Data extra as a list and hands the tapped one back
 * to the calling activity. readIntentData reads the extras and builds the adapter with this
 * activity as its click listener. onCountryClick packs the chosen country into a result intent and
 * finishes, while onClose finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.PurposeModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.CountryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends BaseActivity implements CountryListAdapter.CountryClickListener {

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    /**
     * Deserialized from the response extra in readIntentData; its country list feeds both the
     * filtering loop and the adapter.
     */
    PurposeModel.Data purposeData;
    @BindView(R.id.tvAllCountries)
    TextView tvAllCountries;

    private CountryListAdapter adapter;
    /**
     * Stays null unless some entry's country matches the selected_country extra.
     */
    private String countryIcon=null;
    private String currencyCode;


    @Override
    public void onCountryClick(CountryListModel.Data data, boolean stringExtra) {
        Intent intent = new Intent();
        intent.putExtra("country_code", data.getCountryCode());
        intent.putExtra("name", data.getCountry());
        intent.putExtra("currency_code", data.getCurrency());
        intent.putExtra("cash",data.isEligibleForCashPickUp());
        intent.putExtra("bank",data.isEligibleForBankTransfer());
        intent.putExtra("location_text",data.getCollection_text());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick()
    public void onClose() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_list);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();

        purposeData = (PurposeModel.Data) getIntent().getExtras().getSerializable("response");
        String countryCodeCheck = getIntent().getStringExtra("selected_country");
        if(getIntent().hasExtra("currency_code")){
            currencyCode = getIntent().getStringExtra("currency_code");
        }

        List<CountryListModel.Data> countryList = new ArrayList<>();

        // An entry whose country equals selected_country, ignoring case, is left out of
        // countryList and supplies countryIcon instead; with several such entries the last icon is
        // kept. For example, a selected "India" skips an entry named "INDIA".
        for (int i = 0; i < purposeData.getCountry().size(); i++) {
            if (!(countryCodeCheck.equalsIgnoreCase(purposeData.getCountry().get(i).getCountry()))) {
                countryList.add(purposeData.getCountry().get(i));
            }else{
                countryIcon = purposeData.getCountry().get(i).getCountry_icon();
            }
        }

        // An empty selected_country shows tvAllCountries; any non-empty value hides it.
        if (countryCodeCheck.length() > 0)
            tvAllCountries.setVisibility(View.GONE);
        else
            tvAllCountries.setVisibility(View.VISIBLE);
        rvCountryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the full purposeData.getCountry() list together with the selected
        // country, currencyCode, countryIcon and the type and from extras.
        adapter = new CountryListAdapter(this, countryCodeCheck, currencyCode, purposeData.getCountry(), this,countryIcon,getIntent().getStringExtra("type"),getIntent().getStringExtra("from"));
        rvCountryList.setAdapter(adapter);
    }
}
