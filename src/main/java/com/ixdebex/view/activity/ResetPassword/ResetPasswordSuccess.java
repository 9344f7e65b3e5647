/*
 * Ends the forced reset by opening the dashboard. onNext reads the LoginPojo.Data from the data
 * extra and hands it to openDashboard. openDashboard stores the mobile number, the session token
 * and the expired-ID flag, then starts DashboardActivity with the data's fields as extras and
 * closes this screen.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import app.config.AppSettings;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.DashboardActivity;

/**
 * Last screen of the forced password reset. The only way out is Next, which opens the dashboard in
 * a fresh task with the login data from the "data" extra.
 */
public class ResetPasswordSuccess extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_completion);
    }

    /**
     * Hooked to rlNext by ResetPasswordSuccess_ViewBinding.
     */
    @OnClick
    public void onNext() {
        if (getIntent() != null) {
            openDashboard((LoginPojo.Data) getIntent().getSerializableExtra("data"));
        }
    }

    /**
     * Left empty so Back does nothing here and the reset screens behind this one cannot be
     * reached.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Needs a non-null data: a missing extra makes the first getter call throw
     * NullPointerException.
     */
    private void openDashboard(LoginPojo.Data data) {
        // The mobile number goes to preferences and the next two lines set the global session
        // state. All are written before startActivity, so they are in place when the dashboard is
        // created.
        new AppPreferences(getApplicationContext()).setUsername(data.getMob_num());
        AppSettings.eidExpired = data.isEid_expired();
        AppSettings.sessionToken = data.getSession_token();
        Intent intent = new Intent(ResetPasswordSuccess.this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the reset flow from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Each field is also copied into its own extra, and the whole data object follows under
        // data. The from extra is set to login.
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
        AppSettings.demoMode = true;

        startActivity(intent);
        finish();
    }
}
