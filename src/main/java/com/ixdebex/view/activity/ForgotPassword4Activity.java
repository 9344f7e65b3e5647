/*
 * Second step of the PIN reset: the user retypes the PIN, and submitPwd checks it against the
 * "pwd" extra from ForgotPassword3Activity before sending a reset request. On each edit, the
 * TextWatcher callbacks restore the field's normal colour and show btnSubmit only at four
 * characters. On a mismatch, isPinMatching paints the field and message in an error colour.
 * submitResetRequest shows a LoadingDialog and sends v, platform, hash and password through
 * ApiClient with Retrofit's asynchronous enqueue. A success status moves on to
 * ConfirmationScreenActivity and finishes; a server error status shows a PromptDialog, and a
 * connection failure shows showErrorDialog.
 */
package com.ixdebex.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppSettings;
import app.network.ApiClient;
import com.ixdebex.pojo.ForgotPassPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword4Activity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tvPwd)
    PinEntryEditTextCustom tvPwd;

    @BindView(R.id.btnNext)
    RelativeLayout btnSubmit;

    @BindView(R.id.btnUnselect)
    Button btnUnselect;

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    /**
     * Created in submitResetRequest and dismissed in both Retrofit callbacks, so the dialog closes
     * whether the call returns or fails.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password4);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Reset Password");

        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void initListeners() {
        super.initListeners();

        // As in ForgotPassword3Activity, a runtime SDK check guards this API 21 call; @TargetApi
        // only covers the lint check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvPwd.setShowSoftInputOnFocus(true);
        }
        // Attaching this activity as the watcher drives both the colour reset in onTextChanged and
        // the button swap in afterTextChanged.
        tvPwd.addTextChangedListener(this);

    }

    @OnClick
    public void submitPwd() {


        // On a mismatch, isPinMatching has already switched the UI into its error state and
        // nothing further happens here; when NetworkChecker reports no connection, the method
        // returns without sending.
        if (isPinMatching()) {
            //Submit final pin request
            NetworkChecker checker = new NetworkChecker(ForgotPassword4Activity.this);
            if (checker.isConnected()) {
                submitResetRequest();
            }

        }

    }

    private boolean isPinMatching() {
        // The comparison ignores case and reads "pwd" from this activity's intent; if that extra
        // is absent, getStringExtra yields null, equalsIgnoreCase returns false, and the mismatch
        // branch runs.
        if (tvPwd.getText().toString().equalsIgnoreCase(getIntent().getStringExtra("pwd"))) {
            return true;
        } else {
            // Hiding btnSubmit here means another edit is needed before submit can appear again,
            // because afterTextChanged is the only other place in this class that shows it.
            btnUnselect.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            tvMsg.setTextColor(getResources().getColor(R.color.colorExchangeRateToolbar));
            // The field's error colour lasts until the next edit, when onTextChanged resets it to
            // colorPrimary; tvMsg is recoloured here but never reset in this class.
            tvPwd.setColor(getResources().getColor(R.color.colorExchangeRateToolbar));

            return false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        tvPwd.setColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Same four-character rule as step 3: length 4 shows btnSubmit, and any other length shows
        // btnUnselect.
        if (s.toString().length() == 4) {
            btnUnselect.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnUnselect.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    private void showErrorDialog7(String msg) {
        // The dialog is cancellable, and its single Ok button just dismisses it, leaving the user
        // on this screen to try again.
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(msg);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void submitResetRequest() {
        // The keyboard is hidden before the modal loading dialog appears.
        hideKeyboard(ForgotPassword4Activity.this);
        loadingDialog = LoadingDialog.show(this);
        loadingDialog.setMessage("Processing");


        ApiClient apiClient = new ApiClient();
        // The request body is built by buildRequestParams at this moment, from the extras held in
        // this activity's intent.
        Call<ForgotPassPojo> req = apiClient.getApiService().submitForgotPasswordStep4(buildRequestParams());

        req.enqueue(new Callback<ForgotPassPojo>() {
            @Override
            public void onResponse(Call<ForgotPassPojo> call, Response<ForgotPassPojo> response) {
                loadingDialog.dismissLoading();

                // AlertHelper.checkResponse decides whether the body is handled further; when it
                // returns false, nothing runs here beyond the dismiss above.
                if (AlertHelper.checkResponse(response.body(), ForgotPassword4Activity.this)) {
                    // The status check ignores case, so "SUCCESS" also counts; any other status
                    // shows the server's msg through showErrorDialog7.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        startActivity(new Intent(ForgotPassword4Activity.this, ConfirmationScreenActivity.class));
                        // finish removes this screen, so back navigation from the confirmation
                        // screen does not return to PIN entry.
                        finish();
                    } else {
                        showErrorDialog7(response.body().getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<ForgotPassPojo> call, Throwable t) {
                loadingDialog.dismissLoading();
                // Network or conversion failures land here; the message comes from a string
                // resource, not from the Throwable.
                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));

            }
        });

    }

    private Map<String, String> buildRequestParams() {
        HashMap<String, String> hashMap = new HashMap<>();

        // The password sent is the first entry from step 3, held in the "pwd" extra, not the
        // retyped text; the two matched in isPinMatching, apart from letter case.
        hashMap.put("v", AppSettings.appVersion);
        hashMap.put("platform", "1");
        hashMap.put("hash", getIntent().getStringExtra("hash"));
        hashMap.put("password", getIntent().getStringExtra("pwd"));

        return hashMap;
    }

}
