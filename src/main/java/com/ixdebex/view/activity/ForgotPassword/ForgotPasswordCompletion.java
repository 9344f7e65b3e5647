/*
 * Shown after a password change succeeds, it records forgotpass_changed_success and then logs the
 * user into the dashboard using the LoginPojo.Data passed in the "data" extra. onNext reads that
 * extra and hands it to openDashboard. openDashboard writes the mobile number to AppPreferences
 * and session values into AppSettings static fields, then starts DashboardActivity with the same
 * values as extras.
 */
package com.ixdebex.view.activity.ForgotPassword;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import app.config.AppSettings;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.DashboardActivity;

public class ForgotPasswordCompletion extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_completion);
        clevertap.pushEvent("forgotpass_changed_success");
    }


    /**
     * No id is given here; ForgotPasswordCompletion_ViewBinding attaches this method to rlNext.
     */
    @OnClick
    public void onNext() {
        if(getIntent()!=null){
            openDashboard((LoginPojo.Data)getIntent().getSerializableExtra("data"));
        }
    }

    /**
     * Back is ignored, so this screen is left only through onNext.
     */
    @Override
    public void onBackPressed() {
    }


    private void openDashboard(LoginPojo.Data data) {
        new AppPreferences(getApplicationContext()).setUsername(data.getMob_num());
        AppSettings.eidExpired = data.isEid_expired();
        AppSettings.sessionToken = data.getSession_token();
        Intent intent = new Intent(ForgotPasswordCompletion.this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK drops every earlier activity, so back from the dashboard cannot
        // return into the reset flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("full_name", data.getFull_name());
        intent.putExtra("session_token", data.getSession_token());
        intent.putExtra("email_id", data.getEmail());
        intent.putExtra("service_restriction_mobile", data.getService_restriction_mobile());
        intent.putExtra("service_restriction_email", data.getService_restriction_email());
        intent.putExtra("balance_activated",data.getActivated_balance_enquiry());
        intent.putExtra("transaction_activated",data.getActivated_trans_enquiry());
        intent.putExtra("card_color",data.getCard_color());
        intent.putExtra("text_color",data.getText_color());
        intent.putExtra("third_color",data.getThird_color());
        intent.putExtra("exchange_name",data.getExchange_name());
        intent.putExtra("logo_image",data.getLogo_image());
        intent.putExtra("card_num",data.getLast_four_digit());
        intent.putExtra("service_balance",data.getService_balance());
        intent.putExtra("from","login");
        intent.putExtra("eid_expiry",data.isEid_expired());
        intent.putExtra("fragment","DashboardActivity");
        // The whole Data object is passed on as well, so it must stay Serializable, which the
        // getSerializableExtra call in onNext already requires.
        intent.putExtra("data",data);
        AppSettings.demoMode = true;

        startActivity(intent);
        finish();
    }

}
