/*
 * The final sign-up screen, which forwards to the dashboard. openDashboard saves the username and
 * copies the account extras this screen received, under the same keys, into a DashboardActivity
 * intent started in a fresh task. Both the View Dashboard button and the back key reach it, and
 * the up arrow goes through onBackPressed.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;

public class RegisterCompletionActivity extends BaseActivity {

    TextView tvToolHead;

    /**
     * Every extra is read with getStringExtra, so an extra that was not stored as a string arrives
     * as null. NEW_TASK together with CLEAR_TASK leaves the dashboard as the only screen in the
     * task.
     */
    private void openDashboard() {
        AppPreferences appPreferences =
                new AppPreferences(getApplicationContext());
        appPreferences.setUsername(getIntent().getStringExtra("user_name"));
        Intent reg =
                new Intent(RegisterCompletionActivity.this, DashboardActivity.class);
        reg.putExtra("full_name", getIntent().getStringExtra("full_name"));
        reg.putExtra("session_token", getIntent().getStringExtra("session_token"));
        reg.putExtra("email_id", getIntent().getStringExtra("email_id"));
        reg.putExtra("service_restriction_mobile",
                getIntent().getStringExtra("service_restriction_mobile"));
        reg.putExtra("service_restriction_email",
                getIntent().getStringExtra("service_restriction_email"));
        reg.putExtra("balance_activated",
                getIntent().getStringExtra("balance_activated"));
        reg.putExtra("transaction_activated",
                getIntent().getStringExtra("transaction_activated"));
        reg.putExtra("third_color", getIntent().getStringExtra("third_color"));
        reg.putExtra("card_color", getIntent().getStringExtra("card_color"));
        reg.putExtra("text_color", getIntent().getStringExtra("text_color"));
        reg.putExtra("exchange_name", getIntent().getStringExtra("exchange_name"));
        reg.putExtra("logo_image", getIntent().getStringExtra("logo_image"));
        reg.putExtra("card_num", getIntent().getStringExtra("card_num"));
        reg.putExtra("service_balance", getIntent().getStringExtra("service_balance"));
        reg.putExtra("eid_expiry", getIntent().getStringExtra("eid_expiry"));
        reg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(reg);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
    }

    /**
     * super.onBackPressed finishes this screen first and then the dashboard is started, so back
     * leads to the dashboard rather than to the previous registration step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        openDashboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_completed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // The heading goes into tvToolHead because the toolbar's own title is blanked.
        tvToolHead.setText("Your account is ready");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        analytics.logEvent("signup_success", null);
    }


    /**
     * Sends the up arrow through onBackPressed, so it behaves exactly like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike back, this path does not call finish first; the CLEAR_TASK flag in openDashboard
     * removes this screen anyway.
     */
    @OnClick
    public void onViewDashboardClick() {
        openDashboard();
    }

}
