/*
 * Lets the user pick cash pick-up or bank transfer for one country passed in under "data_set",
 * showing only the cards that country is eligible for. readIntentData reads the country and sets
 * the cards' visibility. A tap on either card goes through onClick to finishWithType, which hands
 * the same country and a type code back to the caller as RESULT_OK and closes the screen.
 * initListeners needs cvBank and cvCash to be bound already, since it attaches this activity as
 * their click handler.
 */
package com.ixdebex.view.activity.ExchangeRates;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;

public class RAKTransferTypeActivity extends BaseActivity implements View.OnClickListener {

    CardView cvBank;
    CardView cvCash;

    private CountryListModel.Data selectedData;

    /**
     * Parameters come cash first and bank second, the reverse of the two lines below; a hidden
     * card is GONE, so it takes no space and the other card moves up.
     */
    private void setButtonsVisibility(boolean cash_pickUP,boolean bankTransfer) {
        cvBank.setVisibility(bankTransfer?View.VISIBLE:View.GONE);
        cvCash.setVisibility(cash_pickUP?View.VISIBLE:View.GONE);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        cvBank.setOnClickListener(this);
        cvCash.setOnClickListener(this);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        selectedData = (CountryListModel.Data) getIntent().getSerializableExtra("data_set");
        // Without the extra, both cards keep the visibility the layout gives them and
        // finishWithType returns a null "data" extra.
        if(selectedData != null){
            setButtonsVisibility(selectedData.isEligibleForCashPickUp(),selectedData.isEligibleForBankTransfer());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two cards have this listener, so these two ids are the only ones that reach
        // here.
        switch (v.getId()) {
            case R.id.cvBank:
                finishWithType("2");
                break;
            case R.id.cvCash:
                finishWithType("1");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raktransfer_type);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setCustomView(null);

        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Returns the selected country together with the chosen transfer type ("1" cash, "2" bank)
    public void finishWithType(String type){
        Intent intent = new Intent();
        intent.putExtra("data", selectedData);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        RAKTransferTypeActivity.this.finish();
    }

}
