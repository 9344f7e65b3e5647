/*
 * Sends two registration requests one after the other from a single Next tap, with a loading
 * dialog for each. The card number is sent first. Only when it succeeds is the mobile number,
 * password and user name sent under the hash id the first reply returned. A success on the second
 * call opens MobileVerificationActivity with the fields from its reply. A rejected status shows
 * the server message, a network failure shows a connection error, and in both cases the chain
 * stops there.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixdebex.pojo.Exchange.RegisterStep1;
import com.ixdebex.pojo.RegisterPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;

import java.util.HashMap;
import java.util.Map;

import app.config.AppSettings;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration step 1: the card number gets a hash id (register-step1), then the mobile number,
 * password and optional user name are registered under it (register-step2) and the OTP screen
 * opens with the returned hash id, message, resend count and user name.
 */
public class RegisterScreen1Activity extends BaseActivity {

    /**
     * These views are looked up in onCreate, not bound by annotation.
     */
    EditText edtCardNumber;
    EditText edtMobile;
    EditText edtPassword;
    EditText edtUsername;
    TextView tvToolHead;

    /**
     * Each call returns a new map, so the parameters of one step never carry over into the other.
     */
    private Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    private void registerCard() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        loadingDialog.setMessage("Processing");
        Map<String, String> params = buildBaseParams();
        // The card number is trimmed, so stray spaces around it are not sent.
        params.put("cardnum", edtCardNumber.getText().toString().trim());
        new ApiClient().getApiService().registerStep1(params).enqueue(new Callback<RegisterStep1>() {
            @Override
            public void onResponse(Call<RegisterStep1> call, Response<RegisterStep1> response) {
                // The dialog is closed before step 2 opens its own, so the two never show at the
                // same time.
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), RegisterScreen1Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Success goes straight on to step 2 with the returned id. The id is
                        // passed as an argument and never stored on the screen.
                        registerMobile(response.body().getData().getHash_id());
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterStep1> call, Throwable t) {
                loadingDialog.dismissLoading();
                showConnectionError();
            }
        });
    }

    private void registerMobile(String hashId) {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        loadingDialog.setMessage("Processing");
        Map<String, String> params = buildBaseParams();
        params.put("hash_id", hashId);
        params.put("mobile", edtMobile.getText().toString().trim());
        // Only the password is sent untrimmed, so leading or trailing spaces become part of it.
        // The other fields are trimmed.
        params.put("password", edtPassword.getText().toString());
        params.put("username", edtUsername.getText().toString().trim());
        new ApiClient().getApiService().submitExchangeRegistrationStep2(params).enqueue(new Callback<RegisterPojo>() {
            @Override
            public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), RegisterScreen1Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The OTP screen is opened without finishing this one, so Back returns
                        // here with the fields still filled.
                        Intent intent = new Intent(RegisterScreen1Activity.this, MobileVerificationActivity.class);
                        intent.putExtra("id", response.body().getData().getHash_id());
                        intent.putExtra("msg", response.body().getData().getMessage());
                        // The remaining resend count from the reply is passed on as it arrives.
                        intent.putExtra("resend_otp", response.body().getData().getResend_remaining());
                        intent.putExtra("user_name", response.body().getData().getUser_name());
                        startActivity(intent);
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterPojo> call, Throwable t) {
                loadingDialog.dismissLoading();
                showConnectionError();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_screen1);
        edtCardNumber = findViewById(R.id.edtCardNumber);
        edtMobile = findViewById(R.id.edtMobile);
        edtPassword = findViewById(R.id.edtPassword);
        edtUsername = findViewById(R.id.edtUsername);
        tvToolHead = findViewById(R.id.tvToolHead);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Register");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Next is the only way to start the chain, and it sends the fields exactly as they stand.
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network nothing is sent and nothing is shown.
                if (new NetworkChecker(RegisterScreen1Activity.this).isConnected()) {
                    registerCard();
                }
            }
        });
    }
}
