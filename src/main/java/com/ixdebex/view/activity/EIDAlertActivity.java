/*
 * Shows an alert whose layout, text and banner depend on the type extra. For the not_added type,
 * the main button returns RESULT_OK with notAdded set; every other path just closes, so the caller
 * gets RESULT_CANCELED.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;

public class EIDAlertActivity extends BaseActivity {
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.tvValidating)
    TextView tvValidating;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvSubtext)
    TextView tvSubtext;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    @BindView(R.id.clIndexVerify)
    ConstraintLayout clIndexVerify;
    @BindView(R.id.clKyc)
    ConstraintLayout clKyc;

    /**
     * Read from the type extra; onNext checks it again to decide the result.
     */
    private String alertType;

    @Override
    public void readIntentData() {
        super.readIntentData();
        alertType = getIntent().getStringExtra("type");
        // "index" shows clIndexVerify; every other type shows clKyc.
        if (alertType.equals("index")) {
            clIndexVerify.setVisibility(View.VISIBLE);
            clKyc.setVisibility(View.GONE);
        } else {
            clIndexVerify.setVisibility(View.GONE);
            clKyc.setVisibility(View.VISIBLE);
        }

        // not_added and cs_pending also set the button text, subtext and banner; other types keep
        // the layout's defaults.
        if (alertType.equals("not_added")) {
            llAdd.setVisibility(View.VISIBLE);
            tvValidating.setVisibility(View.GONE);
            tvNext.setText("Add Emirates ID");
            tvSubtext.setText("To transfer money you need to complete this step");
            ivBanner.setImageResource(R.drawable.scan_eid);
        } else if (alertType.equals("cs_pending")) {
            llAdd.setVisibility(View.GONE);
            tvValidating.setVisibility(View.VISIBLE);
            tvNext.setText("Ok, Got It");
            tvSubtext.setText("You can use this service once\nwe verify your details");
            ivBanner.setImageResource(R.drawable.eid_validating);
        }
    }

    @OnClick()
    public void onNext() {
        if (alertType.equals("not_added")) {
            // Returns the incoming intent itself, with all its extras plus notAdded set to true,
            // as the result.
            Intent intent = getIntent();
            intent.putExtra("notAdded", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @OnClick()
    public void onBranchLocator() {
        // BranchLocatorActivity opens on top while this alert stays open beneath it.
        Intent branchLocatorActivity = new Intent(EIDAlertActivity.this, BranchLocatorActivity.class);
        startActivity(branchLocatorActivity);
    }

    @OnClick()
    public void onClose() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_i_d_alert);
    }
}
