/*
 * Runs the sign-up OTP step. The user types a six-digit code, or it is filled in from an "OTP"
 * local broadcast or from the parent's onOtpReceived hook. submitOtp then posts the code together
 * with the hash id from the launching intent. On success it stores the session in AppSettings,
 * opens DashboardActivity with the returned account details and finishes. On failure the server
 * message appears under the pin field. A resend link asks for a new code and shows a spinner, and
 * both back and the up arrow ask for confirmation before restarting registration.
 */
package com.ixdebex.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppSettings;
import app.network.ApiClient;

/**
 * The activity is its own TextWatcher. initListeners registers it on tvOTP, so afterTextChanged
 * decides which of the two buttons is visible.
 */
public class MobileVerificationActivity extends OtpActivity implements TextWatcher {

    /**
     * MobileVerificationActivity_ViewBinding assigns these view fields from the layout and sets
     * them back to null in unbind.
     */
    LinearLayout llLimitExceed;

    PinEntryEditTextCustom tvOTP;

    /**
     * btnSubmit is the active submit control and btnUnselect its inactive counterpart.
     * afterTextChanged and the wrong-code path keep exactly one of them visible.
     */
    RelativeLayout btnSubmit;

    Button btnUnselect;

    ImageView ivLoading;

    TextView tvResend;

    TextView tvToolHead;

    TextView tvHead;

    TextView tvMsg;

    /**
     * A new dialog is created on each submit and dismissed first in both callbacks of that
     * request.
     */
    private LoadingDialog progressDialog;

    /**
     * This is the resend count taken from the "resend_otp" extra, and each successful resend
     * lowers it by one.
     */
    private int resendCount;

    /**
     * startLoadingAnimation builds a new animation on each call. It is cleared from ivLoading when
     * a resend completes.
     */
    RotateAnimation loadingAnimation;

    /**
     * The receiver is live only between onResume and onPause. It acts only on the "OTP" action and
     * trims the "message" extra. A non-empty code goes into tvOTP, which fires afterTextChanged,
     * so a message such as " 123456 " shows the submit button at once.
     */
    private BroadcastReceiver localOtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("OTP")) {
                String otpText = intent.getStringExtra("message").trim();
                if (otpText.length() > 0) {
                    tvOTP.setText(otpText);
                }
            }
        }
    };

    /**
     * Sends the verify request asynchronously. buildVerifyParams runs at call time, so the pin as
     * it stands when submit is pressed is the one that gets checked.
     */
    private void submitOtp() {
        analytics.logEvent("signup_otp_sumbitted", null);
        progressDialog = LoadingDialog.show(this);
        Call<LoginPojo> mLoginResponseCall = new ApiClient().getApiService().verifyMobileExchange(buildVerifyParams());
        mLoginResponseCall.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                progressDialog.dismissLoading();
                if (!AlertHelper.checkResponse(response.body(), MobileVerificationActivity.this)) {
                    return;
                }
                // The status check ignores case, so "SUCCESS" also counts as success.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // The username from the launching intent is saved before leaving. The session
                    // token is stored globally in AppSettings and also passed as an extra.
                    AppPreferences appPreferences = new AppPreferences(getApplicationContext());
                    appPreferences.setUsername(getIntent().getStringExtra("user_name"));
                    AppSettings.eidExpired = response.body().getData().isEid_expired();
                    AppSettings.sessionToken = response.body().getData().getSession_token();
                    Intent reg =
                            new Intent(MobileVerificationActivity.this, DashboardActivity.class);
                    reg.putExtra("full_name", response.body().getData().getFull_name());
                    reg.putExtra("session_token", response.body().getData().getSession_token());
                    reg.putExtra("email_id", response.body().getData().getEmail());
                    reg.putExtra("service_restriction_mobile",
                            response.body().getData().getService_restriction_mobile());
                    reg.putExtra("service_restriction_email",
                            response.body().getData().getService_restriction_email());
                    reg.putExtra("balance_activated",
                            response.body().getData().getActivated_balance_enquiry());
                    reg.putExtra("transaction_activated",
                            response.body().getData().getActivated_trans_enquiry());
                    reg.putExtra("card_color", response.body().getData().getCard_color());
                    reg.putExtra("text_color", response.body().getData().getText_color());
                    reg.putExtra("third_color", response.body().getData().getThird_color());
                    reg.putExtra("exchange_name", response.body().getData().getExchange_name());
                    reg.putExtra("logo_image", response.body().getData().getLogo_image());
                    reg.putExtra("card_num", response.body().getData().getLast_four_digit());
                    reg.putExtra("service_balance", response.body().getData().getService_balance());
                    // Tells the dashboard the launch comes from registration. Here "eid_expiry" is
                    // passed as a boolean.
                    reg.putExtra("from", "registration");
                    reg.putExtra("eid_expiry", response.body().getData().isEid_expired());
                    reg.putExtra("msg", response.body().getMsg());
                    reg.putExtra("user_name", getIntent().getStringExtra("user_name"));

                    startActivity(reg);
                    // finish() takes this screen off the back stack, so back from the dashboard
                    // does not return to OTP entry.
                    finish();
                } else {
                    // Wrong-code path: the analytics event carries "incorrect_otp" and submit is
                    // swapped for the inactive button. The server message is shown in the accent
                    // color, and the pin field is refocused for another try.
                    Bundle acBundle = new Bundle();
                    acBundle.putString("signup_otp_error", "incorrect_otp");
                    analytics.logEvent("signup_otp_error", acBundle);
                    btnUnselect.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                    tvMsg.setText(response.body().getMsg());
                    tvMsg.setTextColor(getResources().getColor(R.color.colorExchangeRateToolbar));
                    tvOTP.setColor(getResources().getColor(R.color.colorExchangeRateToolbar));
                    tvOTP.requestFocus();
                    toggleKeyboard(MobileVerificationActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                // A transport failure only shows the generic connection dialog, and the entered
                // pin is left as it was.
                progressDialog.dismissLoading();
                showConnectionError();
            }
        });
    }


    /**
     * Both the back key and the up arrow end here. Only Yes gets a listener. It restarts
     * registration at RegisterScreen1Activity with NEW_TASK and CLEAR_TASK, which removes this
     * screen and everything beneath it from the task.
     */
    private void confirmCancelRegistration() {
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setTitleText(getString(R.string.are_you_sure));
        promptDialog.setContent(getString(R.string.do_you_want_to_cancel_your_registration));
        promptDialog.setNegativeText("No");
        promptDialog.setPositiveText("Yes");
        promptDialog.setNegativeVisible(true);
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                Intent reg = new Intent(MobileVerificationActivity.this, RegisterScreen1Activity.class);
                reg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(reg);
            }
        });
        promptDialog.show();
    }

    private void startLoadingAnimation() {
        ivLoading.setDrawingCacheEnabled(true);
        // One full turn about the view's centre (0.5 of its width and height). Each turn takes 800
        // ms at constant speed and repeats until clearAnimation is called.
        loadingAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(800);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        ivLoading.startAnimation(loadingAnimation);
    }

    /**
     * Builds a fresh map on each call: the pin text, the "id" extra as hash_id, the app version
     * and a fixed platform value.
     */
    private Map<String, String> buildVerifyParams() {
        Map<String, String> params = new HashMap<>();
        params.put("otp", tvOTP.getText().toString());
        params.put("hash_id", getIntent().getStringExtra("id"));
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }


    /**
     * Same as buildVerifyParams but without the otp entry.
     */
    private Map<String, String> buildResendParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hash_id", getIntent().getStringExtra("id"));
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    /**
     * Only the length is checked. Exactly 6 characters hides the keyboard and enables submit; any
     * other length, such as 5 after a delete, shows the inactive button. Emptying the field also
     * hides the previous error message.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() == 6) {
            hideKeyboard2(this);
            btnUnselect.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnUnselect.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
        if (editable.toString().length() == 0) {
            tvMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The parent's listeners are set up first, then this screen starts watching the pin field.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        tvOTP.addTextChangedListener(this);
    }

    /**
     * The launching intent must carry "msg", whose <br> tags become line breaks in tvHead. It must
     * also carry "resend_otp" as a decimal integer string, or parseInt throws
     * NumberFormatException.
     */
    @Override
    public void readIntentData() {
        super.readIntentData();
        tvHead.setText(getIntent().getStringExtra("msg").replace("<br>", "\n"));
        resendCount = Integer.parseInt(getIntent().getStringExtra("resend_otp"));

    }

    /**
     * A cancelable dialog whose single Ok button only dismisses it.
     */
    @Override
    public void showConnectionError() {
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(getString(R.string.error_in_server_connection_please_try_later));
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
    public void onBackPressed() {
        confirmCancelRegistration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is blanked and the heading goes into tvToolHead instead. The
        // home indicator is replaced with the back icon.
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Sign Up");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        analytics.logEvent("signup_otp_viewing_screen", null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow uses the same confirmation as the back key instead of simply finishing.
        if (id == android.R.id.home) {
            confirmCancelRegistration();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localOtpReceiver);
    }

    /**
     * If NetworkChecker reports no connection, this returns without sending anything. Otherwise
     * the resend label is dimmed and the spinner started before the request goes out.
     */
    @OnClick
    public void onResendClick() {
        NetworkChecker checker = new NetworkChecker(this);
        if (!checker.isConnected()) {
            return;
        }
        analytics.logEvent("signup_otp_resend", null);

        tvResend.setTextColor(getResources().getColor(R.color.resend_alpha));
        ivLoading.setVisibility(View.VISIBLE);
        startLoadingAnimation();

        Call<BasePojo> mLoginResponseCall = new ApiClient().getApiService().resendExchangeOtp(buildResendParams());
        mLoginResponseCall.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // On any response, the spinner and label are restored only after 10 000 ms. That
                // reset is posted before the body is checked, so it runs even when checkResponse
                // rejects the body.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        tvResend.setTextColor(getResources().getColor(R.color.colorPrimary));
                        ivLoading.setVisibility(View.GONE);
                    }
                }, 10000);

                if (!AlertHelper.checkResponse(response.body(), MobileVerificationActivity.this)) {
                    return;
                }
                // A success lowers resendCount; any other status shows the server message through
                // showErrorDialog.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    resendCount = resendCount - 1;
                } else {
                    showErrorDialog(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable throwable) {
                // On failure the spinner and label are reset at once rather than after the delay.
                ivLoading.clearAnimation();
                tvResend.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivLoading.setVisibility(View.GONE);
                showConnectionError();
            }
        });
    }

    @Override
    public void onResume() {
        // Paired with the unregister in onPause, so the receiver only listens while this screen is
        // in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(localOtpReceiver, new IntentFilter("OTP"));
        super.onResume();
    }

    @OnClick
    public void onSubmit() {
        // With no connection this returns without submitting.
        NetworkChecker checker = new NetworkChecker(this);
        if (!checker.isConnected()) {
            return;
        }

        submitOtp();
    }

    /**
     * The parent handles the code first, then it is written into tvOTP, which drives
     * afterTextChanged just like typed input.
     */
    @Override
    public void onOtpReceived(String otp) {
        super.onOtpReceived(otp);
        tvOTP.setText(otp);
    }

    /**
     * Hides the soft keyboard from the focused view. It does nothing when there is no input
     * service or no focused view, and any exception is swallowed.
     */
    public void hideKeyboard2(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null && null != activity.getCurrentFocus()) {
                imm.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }
}
