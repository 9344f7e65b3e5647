/*
 * Final screen of the mobile-number change flow. It shows a confirmation, disables Back, and on
 * Next logs the user into the dashboard with the login data passed in the intent. Because
 * BaseActivity's setContentView runs readIntentData, loginData is already filled in before any
 * click can reach onNext. openDashboard updates the CleverTap profile, the stored username and
 * global session state, then replaces the whole task with DashboardActivity.
 */
package com.ixdebex.view.activity.ChangeNumber;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.DashboardActivity;

import app.config.AppSettings;

import java.util.HashMap;

public class ChangeNumberCongrats extends BaseActivity {
    /**
     * Read from the "data" extra in readIntentData. If it is null, Next does nothing.
     */
    private LoginPojo.Data loginData;

    /**
     * Left empty so Back cannot return to earlier steps of the flow; the only way out is Next.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick
    public void onNext(){
        if (loginData != null) {
            openDashboard(loginData);
        }
    }

    /**
     * <p> o inflates any view for the activity and bind view using Butter Knife library
     * o Initialise User Interface component
     * o Read Intent Data passed to current Activity
     * o Fill Views with Data from Intent Extras
     * o Set onclick listeners on views to handle user actions
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Triggers view binding and readIntentData through BaseActivity, before the success event
        // is sent.
        setContentView(R.layout.activity_change_number_congrats);
        clevertap.pushEvent("changenumber_success");
    }

    private void openDashboard(LoginPojo.Data data) {
        HashMap<String, Object> profileUpdate = new HashMap<String, Object>();

        // Both the phone and the identity are the new mobile number, so the CleverTap profile is
        // keyed to that number.
        profileUpdate.put("Phone", data.getMob_num());
        profileUpdate.put("Identity", data.getMob_num());
        clevertap.onUserLogin(profileUpdate);

        AppPreferences appPreferences = new AppPreferences(getApplicationContext());
        appPreferences.setUsername(data.getMob_num());
        // These globals in AppSettings carry session state to later screens alongside the intent
        // extras.
        AppSettings.eidExpired = data.isEid_expired();
        AppSettings.sessionToken = data.getSession_token();

        Intent intent = new Intent(ChangeNumberCongrats.this, DashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back from the
        // dashboard cannot lead back into the change-number flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("full_name", data.getFull_name());
        intent.putExtra("session_token", data.getSession_token());
        intent.putExtra("email_id", data.getEmail());
        intent.putExtra("service_restriction_mobile", data.getService_restriction_mobile());
        intent.putExtra("service_restriction_email", data.getService_restriction_email());
        intent.putExtra("balance_activated", data.getActivated_balance_enquiry());
        intent.putExtra("transaction_activated", data.getActivated_trans_enquiry());
        intent.putExtra("card_color", data.getCard_color());
        intent.putExtra("text_color", data.getText_color());
        intent.putExtra("third_color", data.getThird_color());
        intent.putExtra("exchange_name", data.getExchange_name());
        intent.putExtra("logo_image", data.getLogo_image());
        intent.putExtra("card_num", data.getLast_four_digit());
        intent.putExtra("service_balance", data.getService_balance());
        intent.putExtra("from", "login");
        intent.putExtra("eid_expiry", data.isEid_expired());
        intent.putExtra("fragment", "DashboardActivity");
        intent.putExtra("data", data);
        // Sets the global demoMode flag in AppSettings to true just before the dashboard starts.
        AppSettings.demoMode = true;
        startActivity(intent);
        // Finishes this screen as well. The task flags already clear it.
        finish();
    }

    /***
     * Fetch Data sent in intent from previous activity or other component which started current activity
     */

    @Override
    public void readIntentData() {
        super.readIntentData();
        if(getIntent()!=null){
            // The cast assumes the "data" extra was stored as a LoginPojo.Data. A missing extra
            // leaves loginData null.
            this.loginData =(LoginPojo.Data)getIntent().getSerializableExtra("data");
        }

    }

}
