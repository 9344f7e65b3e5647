/*
 * The no-ID request sends the platform, the version and the forwarded hash_id while showProgress
 * is active. On success the returned session token is stored in AppSettings, and the user moves to
 * AddEmailActivity with the message, data and code. A status other than success shows a blocking
 * dialog whose Ok clears the task and opens Login1Activity, and a network failure shows the
 * connection error instead. The rlNext button just finishes this screen.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.Login.Login1Activity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for users without an Emirates ID. The user can either go back or sign up through
 * completeRegistrationWithoutEid using the hash_id from the previous step.
 */
public class SignUpNoEID extends BaseActivity {

    RelativeLayout rlProgress;
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_no_eid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("No Emirates ID");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Pushed in onCreate, so a recreated activity records the event again.
        clevertap.pushEvent("signup_noeid");
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // rlProgress is hidden here and is not shown again by this class.
        rlProgress.setVisibility(View.GONE);
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppSettings.appVersion);
        // hash_id comes from the intent that started this screen; if it is missing, getStringExtra
        // returns null and the map holds a null value.
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        return params;
    }

    private void requestNoEid() {
        clevertap.pushEvent("signup_noeid_info_stillnoeid");
        // hideProgress is the first step of both callbacks, so the indicator is dropped on every
        // outcome.
        showProgress();
        new ApiClient().getApiService().completeRegistrationWithoutEid(buildRequestParams()).enqueue(
                new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        hideProgress();
                        if (AlertHelper.checkResponse(response.body(), SignUpNoEID.this)) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // The token goes into the static AppSettings field before
                                // navigation, so it is already set when AddEmailActivity is
                                // created.
                                AppSettings.sessionToken = response.body().getData().getSession_token();
                                // The extras match what SignUpCongratsActivity forwards (data,
                                // code, from=signup), plus msg.
                                startActivity(new Intent(SignUpNoEID.this, AddEmailActivity.class).putExtra("msg", response.body().getMsg()).putExtra("data", response.body().getData())
                                        .putExtra("code", response.body().getCode()).putExtra("from", "signup"));
                            } else {
                                // Any status other than success ends this path, because the
                                // dialog's only exit leads back to login.
                                showErrorDialog11(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        hideProgress();
                        showConnectionError();
                    }
                }
        );
    }

    /**
     * Builds a single-button dialog that is not cancelable and ignores touches outside it, with
     * the negative button hidden, so Ok is the intended way out.
     */
    private void showErrorDialog11(String msg) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(SignUpNoEID.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setNegativeVisible(false);
        dialog.setPositiveText("Ok");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
                Intent i = new Intent(SignUpNoEID.this, Login1Activity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, including
                // this sign-up flow, so back from Login1Activity cannot return to it.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        dialog.show();
    }


    @OnClick
    public void onNextClick() {
        // rlNext is the have-an-ID choice: it records the event and finishes, returning to
        // whatever started this screen.
        clevertap.pushEvent("signup_noeid_info_have_eid");
        finish();
    }

    @OnClick
    public void onClick() {
        // With no connection, the tap does nothing in this method.
        if (new NetworkChecker(this).isConnected()) {
            requestNoEid();
        }
    }
}
