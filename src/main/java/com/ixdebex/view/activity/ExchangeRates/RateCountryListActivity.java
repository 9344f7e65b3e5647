/*
 * Shows the countries from a CountryListModel passed in "response" and routes the user's pick.
 * readIntentData builds the adapter, which reports a choice through onCountrySelected. When "from"
 * is "calculator" the chosen country goes straight back to the caller; otherwise
 * RAKTransferTypeActivity is opened to choose a transfer type, and onActivityResult forwards its
 * country and type back as this screen's own result. Either way the caller receives "data", and on
 * the transfer path also "type".
 */
package com.ixdebex.view.activity.ExchangeRates;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.adapter.RAKCountryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RateCountryListActivity extends BaseActivity implements RAKCountryListAdapter.OnCountrySelectedListener {

    RecyclerView rvCountryList;
    TextView tvAllCountries;

    RAKCountryListAdapter adapter;
    /**
     * Icon of the country whose name matches "selected_country", found during the scan in
     * readIntentData; stays null when no name matches.
     */
    private String selectedCountryIcon = null;
    CountryListModel countryList;
    private String currencyCode;

    @Override
    public void onCountrySelected(CountryListModel.Data data,boolean isLaunch) {
        // Requires the "from" extra, since equals is called on it directly.
        String from = getIntent().getStringExtra("from");
        if(from.equals("calculator")){
            Intent intent = new Intent();
            intent.putExtra("data", data);
            setResult(RESULT_OK, intent);
            RateCountryListActivity.this.finish();
        }else{
            Intent intent = new Intent(RateCountryListActivity.this,RAKTransferTypeActivity.class);
            intent.putExtra("data_set",data);
            // Request code 1212; onActivityResult checks only the result code, not this value.
            startActivityForResult(intent,1212);
        }
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The "response" and "selected_country" extras must both be present, because countryList
        // and selectedCountry are dereferenced below without checks.
        countryList = (CountryListModel) getIntent().getExtras().getSerializable("response");
        String selectedCountry = getIntent().getStringExtra("selected_country");
        if(getIntent().hasExtra("currency_code"))
            currencyCode = getIntent().getStringExtra("currency_code");

        List<CountryListModel.Data> dataList = new ArrayList<>();

        // Names are compared ignoring case, so "india" matches "India"; if several entries match,
        // the icon of the last one is kept.
        for(int i=0;i<countryList.getData().size();i++){
            if(!selectedCountry.equalsIgnoreCase(countryList.getData().get(i).getCountry())){
                dataList.add(countryList.getData().get(i));
            }else{
                selectedCountryIcon = countryList.getData().get(i).getCountry_icon();
            }
        }

        // An empty "selected_country" shows the all-countries label; any other value, matched or
        // not, hides it.
        if(selectedCountry.length() > 0){
            tvAllCountries.setVisibility(View.GONE);
        }else{
            tvAllCountries.setVisibility(View.VISIBLE);
        }

        rvCountryList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the full country list plus the selected name, currency code, icon
        // and the "type" and "from" extras; currencyCode stays null when "currency_code" was not
        // passed.
        adapter = new RAKCountryListAdapter(RateCountryListActivity.this,selectedCountry,currencyCode,countryList.getData(),RateCountryListActivity.this,selectedCountryIcon,getIntent().getStringExtra("type"),getIntent().getStringExtra("from"));
        rvCountryList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the transfer-type screen is cancelled or left with back, this list stays open so the
        // user can pick again.
        if(resultCode == RESULT_OK){
            // Pass the transfer type selection back to the caller
            Intent intent = new Intent();
            intent.putExtra("data", data.getSerializableExtra("data"));
            intent.putExtra("type", data.getStringExtra("type"));
            setResult(RESULT_OK, intent);
            RateCountryListActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_country_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setCustomView(null);
        setTitle("");
        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
