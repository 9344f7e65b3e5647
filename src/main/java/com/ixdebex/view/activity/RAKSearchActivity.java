/*
 * Shows a bank search result list received through the intent and extends it on demand.
 * readIntentData takes the first page, the has-more flag and the search parameters from the
 * extras, then builds the adapter. When the adapter calls onLoadMore, fetchRecords repeats the
 * search with a larger max_records and passes the returned list to the adapter. hasMore,
 * searchParams and recordLimit carry state between these steps.
 */
package com.ixdebex.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdebex.pojo.Exchange.MoneyTransfer.RAKV2SearchPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.adapter.RAKSearchListAdapter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClient;

public class RAKSearchActivity extends BaseActivity implements RAKSearchListAdapter.LoadMoreListener {

    RecyclerView rvBankList;

    Button btnProceed;

    /**
     * The first page, from the "data" extra. fetchRecords does not replace it, so the size test in
     * onLoadMore always sees this first page.
     */
    RAKV2SearchPojo.Data searchData;

    /**
     * The has-more flag, "Y" when more records exist. It comes first from the "checker" extra and
     * then from each successful fetch.
     */
    String hasMore;

    RAKSearchListAdapter adapter;

    private LoadingDialog progressDialog;

    @Override
    public void readIntentData() {
        super.readIntentData();
        // "checker" must be present, because onLoadMore calls equalsIgnoreCase on it. "params"
        // must be a serialized HashMap, because buildSearchParams writes into it. Without "data"
        // only a toast is shown and no adapter is created.
        searchData = (RAKV2SearchPojo.Data) getIntent().getSerializableExtra("data");
        hasMore = getIntent().getStringExtra("checker");
        searchParams = (HashMap<String, String>) getIntent().getSerializableExtra("params");
        if (searchData != null) {
            setupList(searchData);
        } else {
            ToastHelper.showToast("No data available");
        }
    }

    /**
     * On failure or a non-success status only a toast appears. hasMore and the list stay
     * unchanged, but recordLimit has already grown.
     */
    private void fetchRecords() {
        Call<RAKV2SearchPojo> mLoginResponseCall = new ApiClient().getApiService().getbanklist(buildSearchParams());
        mLoginResponseCall.enqueue(new Callback<RAKV2SearchPojo>() {
            @Override
            public void onResponse(Call<RAKV2SearchPojo> call, Response<RAKV2SearchPojo> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (!AlertHelper.checkResponse(response.body(), RAKSearchActivity.this)) {
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // On success the flag is refreshed and the returned list is handed to the
                    // adapter through setItems.
                    hasMore = response.body().getData().getHas_more_records();
                    adapter.setItems(response.body().getData().getData_field());
                } else {
                    ToastHelper.showToast(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<RAKV2SearchPojo> call, Throwable throwable) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastHelper.showToast("Unable to load more records. Please check your connection.");
            }
        });
    }

    Map<String, String> searchParams;

    /**
     * The limit grows by 10 before it is written, so starting from 10 the first load-more asks for
     * 20 records and the next for 30. The same searchParams map is changed and returned each time.
     */
    private Map<String, String> buildSearchParams() {
        recordLimit = recordLimit + 10;
        searchParams.put("max_records", "" + recordLimit);
        return searchParams;
    }

    /**
     * Total number of records to request. It starts at 10, the size of a full first page.
     */
    private int recordLimit = 10;

    private void setupList(RAKV2SearchPojo.Data dataField) {
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RAKSearchListAdapter(this, this);
        rvBankList.setAdapter(adapter);
        adapter.setItems(dataField.getData_field());
    }

    /**
     * Fetches only when hasMore is "Y" in any case and the first page held exactly 10 items. A
     * first page of 7 items, for example, never loads more.
     */
    @Override
    public void onLoadMore() {
        if (hasMore.equalsIgnoreCase("Y")) {
            if (searchData.getData_field().size() == 10)
                fetchRecords();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rak_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Add Beneficiary");
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The proceed button stays hidden on this screen.
        btnProceed.setVisibility(View.GONE);
    }
}
