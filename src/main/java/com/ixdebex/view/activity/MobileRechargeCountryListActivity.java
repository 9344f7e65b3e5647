/*
 * Shows a country list passed in through the "response" extra, lets the user narrow it by typing,
 * and returns the chosen country to the caller. readIntentData fills the RecyclerView with the
 * full list. Every edit of the search field rebuilds filteredCountries and swaps in a new adapter
 * over it. Picking a country ends the activity with RESULT_OK and the country under "data"; the
 * close link ends it without setting a result.
 */
package com.ixdebex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.CountryPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.MobileRechargeCountryListAdapter;
import com.ixdebex.view.adapter.MobileRechargeCountryListAdapter.CountrySelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MobileRechargeCountryListActivity extends BaseActivity implements CountrySelectListener{

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvAllCountries)
    TextView tvAllCountries;
    private MobileRechargeCountryListAdapter adapter;
    List<CountryPojo.Data> countries;

    /**
     * Reused for each search: it is cleared and refilled, so it holds only the matches for the
     * latest query.
     */
    private List<CountryPojo.Data> filteredCountries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge_country);
    }

    /**
     * Case-insensitive substring match using English lower-casing, e.g. "IN" keeps both India and
     * Argentina. An empty query matches every country, because every string contains the empty
     * string.
     */
    private void filterCountries(String query) {
        filteredCountries.clear();
        for (CountryPojo.Data country : countries) {
            if (country.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                filteredCountries.add(country);
            }
        }

        // A fresh adapter is set for each query rather than updating the existing one.
        adapter = new MobileRechargeCountryListAdapter(this, filteredCountries, this);
        rvCountryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterCountries(editable.toString());
            }
        });
    }

    @Override
    public void readIntentData() {
        super.readIntentData();

        if (getIntent() != null) {
            // The list comes from the Serializable "response" extra, and the cast is unchecked.
            countries = (List<CountryPojo.Data>) getIntent().getSerializableExtra("response");
        }

        rvCountryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MobileRechargeCountryListAdapter(this, countries, this);
        rvCountryList.setAdapter(adapter);
    }

    @OnClick(R.id.tvClose)
    public void onClose() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears focus on every resume, so the search field does not hold focus when the screen
        // returns.
        edtSearch.clearFocus();
    }

    @Override
    public void onCountrySelect(CountryPojo.Data data, boolean isInternational) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
