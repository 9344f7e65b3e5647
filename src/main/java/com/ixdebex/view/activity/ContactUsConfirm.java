/*
 * Shows the result of a contact request, filling the reference number and message from Intent
 * extras, and decides where the continue button leads. rlNext branches on extras: with hash_id it
 * posts a registration request and on success stores the session token and opens AddEmailActivity;
 * with from it finishes; otherwise it clears the task and starts Login1Activity. Back presses
 * reuse the same routing. The error dialog's OK also restarts at Login1Activity.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.activity.SignUp.AddEmailActivity;

import java.util.HashMap;
import java.util.Map;

import app.config.AppSettings;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsConfirm extends BaseActivity {

    @BindView(R.id.tvToolHead) TextView tvToolHead;
    @BindView(R.id.tvReferenceNumber) TextView tvReferenceNumber;
    @BindView(R.id.tvMsg) TextView tvMsg;


    /**
     * Progress is hidden first in both callbacks; a transport failure uses showConnectionError,
     * while a non-success status goes to this screen's error dialog.
     */
    private void submitSignup() {
        showProgress();
        new ApiClient().getApiService().completeRegistrationWithoutEid(buildSignupParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                hideProgress();
                if (AlertHelper.checkResponse(response.body(), ContactUsConfirm.this))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The token goes into the static AppSettings.sessionToken before
                        // AddEmailActivity starts; this activity is not finished and stays
                        // underneath.
                        AppSettings.sessionToken = response.body().getData().getSession_token();
                        startActivity(new Intent(ContactUsConfirm.this, AddEmailActivity.class).putExtra("msg", response.body().getMsg())
                                .putExtra("data", response.body().getData())
                                .putExtra("code", response.body().getCode())
                                .putExtra("from", "signup"));

                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                hideProgress();
                showConnectionError();
            }
        });
    }

    /**
     * Only called when hash_id is present, so that extra is read directly; platform is the fixed
     * value "1" and v is the app version.
     */
    private Map<String, String> buildSignupParams() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("platform", "1");
        parameters.put("v", AppSettings.appVersion);
        parameters.put("hash_id", getIntent().getStringExtra("hash_id"));
        return parameters;
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        tvReferenceNumber.setText(getIntent().getStringExtra("ref_num"));
        // Each "<br>" in msg becomes a newline, e.g. "Thanks<br>We will call" shows on two lines.
        tvMsg.setText(getIntent().getStringExtra("msg").contains("<br>") ? getIntent().getStringExtra("msg").replace("<br>", "\n") : getIntent().getStringExtra("msg"));

    }

    /**
     * Unlike the form's dialog, OK here also restarts the app at Login1Activity with a cleared
     * task.
     */
    @Override
    public void showErrorDialog(String message) {
        SignUpAlertDialog promptDialog = new SignUpAlertDialog(this, 5);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setMessage(message);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog promptDialog) {
                promptDialog.dismiss();
                Intent intent = new Intent(ContactUsConfirm.this, Login1Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        promptDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().hasExtra("hash_id"))
            super.onBackPressed();
        // After the default back handling (skipped while sign-up is pending), the same routing as
        // the continue button runs.
        rlNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_confirm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Contact Us");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Check order matters: hash_id wins over from, so a sign-up request is sent even when from is
     * also set; the after-login form passes only from, so this screen simply finishes.
     */
    @OnClick(R.id.rlNext)
    public void rlNext() {
        if (getIntent().hasExtra("hash_id")) {
            submitSignup();
        } else if (getIntent().hasExtra("from")) {
            finish();
        } else {
            Intent intent = new Intent(ContactUsConfirm.this, Login1Activity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, making
            // Login1Activity the new root so back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
