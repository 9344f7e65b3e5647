/*
 * OTP step of the password reset: it shows the server's message and the resend allowance passed in
 * by the previous screen. It verifies a 6-digit code against the "hash" extra, and on success it
 * opens ForgotPassword3Activity with a new hash and closes itself. The code can reach tvOTP in
 * three ways: the user types it, onOtpReceived from OtpActivity supplies it, or a local "OTP"
 * broadcast delivers it, with the receiver active only between onResume and onPause. The activity
 * itself is tvOTP's TextWatcher: 6 characters enable the submit view, and any edit resets the
 * error color that a failed verification applied.
 */
package com.ixdebex.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ForgotPassPojo;
import com.ixdebex.pojo.ResendOtpPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword2Activity extends OtpActivity implements TextWatcher {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.tvResendRemaining)
    TextView tvResendRemaining;
    @BindView(R.id.tvOTP)
    PinEntryEditTextCustom tvOTP;
    @BindView(R.id.btnNext)
    RelativeLayout btnSubmit;
    @BindView(R.id.btnUnselect)
    Button btnUnselect;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.llLimitExceed)
    LinearLayout llLimitExceed;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvResend)
    TextView tvResend;

    private LoadingDialog loadingDialog;

    /**
     * As in the first step, the bound fields must be set by the end of setContentView before
     * tvToolHead is used. The keyboard is toggled up so the user can type the code right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Forgot Password");
        toggleKeyboard(this);
        getSupportActionBar().setCustomView(null);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Bound to the llResend container. Nothing happens when offline.
     */
    @OnClick
    public void reSend() {
        if(new NetworkChecker(this).isConnected()) {
            resendOtp();
        }
    }
    @OnClick
    public void verifyOtp() {
        if(new NetworkChecker(this).isConnected()) {
            submitOtp();
        }
    }

    /**
     * On success the activity finishes, so going back from step 3 skips this screen. On a rejected
     * code it turns the submit view back into the disabled one, shows the server message, recolors
     * the pin boxes and reopens the keyboard. The message stays up until the field is emptied.
     */
    private void submitOtp() {
        loadingDialog = LoadingDialog.show(this);
        loadingDialog.setMessage("Processing");

        ApiClient apiClient = new ApiClient();
        Call<ForgotPassPojo> checkInternetConnectionAvailability = apiClient.getApiService().submitForgotPasswordStep3(buildVerifyParams());

        checkInternetConnectionAvailability.enqueue(new Callback<ForgotPassPojo>() {
            @Override
            public void onResponse(Call<ForgotPassPojo> call, Response<ForgotPassPojo> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), ForgotPassword2Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        tvMsg.setVisibility(View.GONE);
                        startActivity(new Intent(ForgotPassword2Activity.this, ForgotPassword3Activity.class)
                                .putExtra("hash", response.body().getData().getHash())
                        );
                        finish();
                    } else {
                        btnSubmit.setVisibility(View.GONE);
                        btnUnselect.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvOTP.setColor(getResources().getColor(R.color.colorExchangeRateToolbar));
                        tvMsg.setText(response.body().getMsg());
                        tvOTP.requestFocus();
                        toggleKeyboard(ForgotPassword2Activity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPassPojo> call, Throwable t) {
                loadingDialog.dismissLoading();
                showErrorDialog(getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Sends the hash received from the previous screen together with the typed code, plus the app
     * version and platform "1".
     */
    private Map<String, String> buildVerifyParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("hash", getIntent().getStringExtra("hash"));
        params.put("otp", tvOTP.getText().toString());
        return params;
    }

    /**
     * Same as the verify parameters but without the code; the hash alone identifies the reset
     * session.
     */
    private Map<String, String> buildResendParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("hash", getIntent().getStringExtra("hash"));
        return params;
    }

    /**
     * The resend label is dimmed and a spinning icon is shown while the request runs. After a
     * response the spinner keeps going for 10000 ms before it is stopped and the label color
     * restored. A transport failure restores the label right away instead.
     */
    private void resendOtp() {
        tvResend.setTextColor(getResources().getColor(R.color.resend_alpha));
        ivLoading.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        Call<ResendOtpPojo> checkInternetConnectionAvailability =
                new ApiClient().getApiService().getForgotPasswordResendOtp(buildResendParams());

        checkInternetConnectionAvailability.enqueue(new Callback<ResendOtpPojo>() {
            @Override
            public void onResponse(Call<ResendOtpPojo> call, Response<ResendOtpPojo> response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();  // call this to stop the rotation
                        tvResend.setTextColor(getResources().getColor(R.color.colorPrimary));
                        ivLoading.setVisibility(View.GONE);
                    }
                }, 10000);
                if (AlertHelper.checkResponse(response.body(), ForgotPassword2Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showResendRemaining(response.body().getData().getResend_remaining());
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResendOtpPojo> call, Throwable t) {
                ivLoading.clearAnimation();  // call this to stop the rotation
                tvResend.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivLoading.setVisibility(View.GONE);
                showErrorDialog(getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Wording follows the count: 1 gives "1 Attempt Remaining", 3 gives "3 Attempts Remaining",
     * and 0 hides the line.
     */
    private void showResendRemaining(int remaining) {
        if (remaining == 1) {
            tvResendRemaining.setText(remaining + " Attempt Remaining");
            tvResendRemaining.setVisibility(View.VISIBLE);
        } else if (remaining == 0) {
            tvResendRemaining.setVisibility(View.GONE);
        } else {
            tvResendRemaining.setText(remaining + " Attempts Remaining");
            tvResendRemaining.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focuses the pin field and registers this activity as its watcher; showing the soft keyboard
     * on focus is only set on API 21 and above.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        tvOTP.requestFocus();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvOTP.setShowSoftInputOnFocus(true);
        }
        tvOTP.addTextChangedListener(this);
    }

    /**
     * Both extras are required: a missing "msg" throws at replace, and a missing or non-numeric
     * "limit" makes parseInt throw. The "<br>" markers are turned into line breaks for the plain
     * TextView.
     */
    @Override
    public void readIntentData() {
        super.readIntentData();
        tvHead.setText(getIntent().getStringExtra("msg").replace("<br>","\n"));

        showResendRemaining(Integer.parseInt(getIntent().getStringExtra("limit")));
    }
    @Override
    public void showErrorDialog(String errorMessage) {
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(errorMessage);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });

        promptDialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs on any edit, so the error color set after a rejected code is replaced by the primary
     * color as soon as the user changes the code.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        tvOTP.setColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Exactly 6 characters counts as a complete code: the keyboard is hidden and the submit view
     * shown. Clearing the field also hides the last server message.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() == 6) {
            hideKeyboard(ForgotPassword2Activity.this);
            btnUnselect.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }
        else {
            btnUnselect.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
        if (editable.toString().length() == 0) {
            tvMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //we need to unregister broadcast receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localOtpReceiver);
    }
    /**
     * The receiver is registered before super.onResume and removed in onPause, so broadcasts reach
     * the field only while this screen is in the foreground.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(localOtpReceiver, new IntentFilter("OTP"));
        super.onResume();
    }

    /**
     * Only "OTP" actions are handled. The message is trimmed, and an empty one leaves the field
     * unchanged. Setting the text fires the watcher, so a 6-character code enables the submit view
     * without any typing.
     */
    private BroadcastReceiver localOtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("OTP")) {
                final String message = intent.getStringExtra("message").trim();
                if(message.length()>0) {
                    tvOTP.setText(message);
                }
            }
        }
    };
    @Override
    public void onOtpReceived(String messageText) {
        super.onOtpReceived(messageText);
        tvOTP.setText(messageText);
    }

    /**
     * Set by startLoadingAnimation; the rotation is stopped through ivLoading.clearAnimation
     * instead of through this field.
     */
    RotateAnimation loadingAnimation;

    /**
     * One full turn every 800 ms around the icon's center, repeated without end at constant speed
     * until cleared.
     */
    private void startLoadingAnimation() {
        ivLoading.setDrawingCacheEnabled(true);
        loadingAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(800);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        ivLoading.startAnimation(loadingAnimation);
    }

}
