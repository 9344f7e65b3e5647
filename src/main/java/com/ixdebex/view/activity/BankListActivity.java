/*
 * Shows the banks carried in the launching Intent as a vertical list. onCreate sets the layout and
 * a toolbar with a back indicator. readIntentData, an override of the BaseActivity hook, reads a
 * serialized BankListModel from the "data" extra. When the model is present it builds the adapter
 * and loads the model's data. rvBankList is filled in by the binding class, so the list code
 * depends on binding having happened first.
 */
package com.ixdebex.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdebex.pojo.Exchange.MoneyTransfer.BankListModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.BankListAdapter;

public class BankListActivity extends BaseActivity {

    private BankListModel bankListModel;
/**
 * The field is bound to the view with id rvCountryList.
 */
@BindView(R.id.rvCountryList)
RecyclerView rvBankList;
    BankListAdapter adapter;

    /**
     * Each call builds a fresh layout manager and adapter, replacing any set before.
     */
    private void showBankList(BankListModel bankListModel) {
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankListAdapter(this);
        rvBankList.setAdapter(adapter);
        adapter.replaceItems(bankListModel.getData());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The extra comes back as null when it is absent, and then no list is shown; an extra of
        // another type makes the cast throw ClassCastException.
        bankListModel = (BankListModel) getIntent().getSerializableExtra("data");
        if (bankListModel != null) {
            showBankList(bankListModel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle("Add Beneficiary");
        mToolbar.setTitleTextColor(this.getResources().getColor(R.color.toolbar_title_color));
        getSupportActionBar().setCustomView(null);
        Drawable d = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(d);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
