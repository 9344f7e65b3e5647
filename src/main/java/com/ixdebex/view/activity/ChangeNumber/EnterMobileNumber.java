/*
 * Runs the two panels of this screen with a single Next button, and otpHashId decides which
 * request onNext sends. When the number request succeeds, its hash_id is stored, the code panel
 * replaces the number panel and a resend countdown starts. The code request and every resend then
 * use that stored id rather than the intent's. While a request is running, setBusy swaps the label
 * for a spinner and blocks touches, and onBackPressed treats a visible spinner as busy. Tapping
 * change-number clears the stored id, so the next tap on Next sends the number again.
 */
package com.ixdebex.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.OtpActivity;
import com.ixdebex.view.customviews.PinView;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last steps of the mobile-number change. The new number is sent with the hash_id from
 * EnterSecretAnswer; the returned hash_id then goes with the 6-digit code sent to that number. On
 * success ChangeNumberCongrats opens with the returned login data.
 */
public class EnterMobileNumber extends OtpActivity {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.llNumber)
    LinearLayout llNumber;
    @BindView(R.id.edtNumber)
    EditText edtNumber;
    @BindView(R.id.llOtp)
    LinearLayout llOtp;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtOtp)
    PinView edtOtp;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvResend)
    TextView tvResend;
    /**
     * rlNext and rlNextUnselect are toggled as a pair by showNext, so exactly one of the two Next
     * buttons is visible at a time.
     */
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Besides showing progress, its visibility works as the busy flag that onBackPressed checks.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * hash_id returned for the new number; null while the number is still being entered.
     */
    private String otpHashId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_mobile_number);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Change Mobile Number");
        getSupportActionBar().setCustomView(null);
        Drawable backArrowDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backArrowDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both watchers stay attached for the whole life of the screen, but only the field on the
        // visible panel is edited, so only that field's length decides whether Next is shown.
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A 9-digit number such as 5XXXXXXXX enables Next.
                showNext(s.toString().length() == 9);
            }
        });
        edtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the PinView error state, so after a rejected code the boxes stop
                // looking wrong as soon as the user changes a digit.
                edtOtp.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly six characters: five or fewer keep it greyed
                // out.
                showNext(s.toString().length() == 6);
                // The server's message stays up while the user edits the code and is hidden only
                // once all boxes are empty.
                if (s.toString().length() == 0) {
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Puts the active or greyed Next button on screen and closes the keyboard once the entry is
     * complete.
     */
    private void showNext(boolean enabled) {
        rlNext.setVisibility(enabled ? View.VISIBLE : View.GONE);
        rlNextUnselect.setVisibility(enabled ? View.GONE : View.VISIBLE);
        if (enabled) {
            hideKeyboard(EnterMobileNumber.this);
        }
    }

    @OnClick
    public void onNext() {
        hideKeyboard(this);
        if (new NetworkChecker(this).isConnected()) {
            // A null id means the number has not been accepted yet. Once submitNumber stores an
            // id, every later tap sends the code instead.
            if (otpHashId == null) {
                submitNumber();
            } else {
                submitOtp();
            }
        }
    }

    private void setBusy(boolean busy) {
        progress_circular.setVisibility(busy ? View.VISIBLE : View.GONE);
        tvNext.setVisibility(busy ? View.GONE : View.VISIBLE);
        // Touches are blocked while a request is in flight.
        if (busy) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void submitNumber() {
        setBusy(true);
        // The number request takes the hash_id handed over in the intent. This is the only place
        // that id is read.
        Map<String, String> params = buildBaseParams(getIntent().getStringExtra("hash_id"));
        params.put("mobile", edtNumber.getText().toString());
        new ApiClient().getApiService().submitChangeMobileStep4(params).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                setBusy(false);
                // Nothing further happens here unless AlertHelper.checkResponse accepts the body.
                // The status is then compared without regard to case.
                if (AlertHelper.checkResponse(response.body(), EnterMobileNumber.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Storing the id switches onNext, onResume and onOtpReceived over to the
                        // code step.
                        otpHashId = response.body().getData().getHash_id();
                        showOtpEntry();
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                setBusy(false);
                showConnectionError();
            }
        });
    }

    private void showOtpEntry() {
        llNumber.setVisibility(View.GONE);
        llOtp.setVisibility(View.VISIBLE);
        // The number is typed without a country code, so the prefix is added for display only:
        // 501234567 is shown as "Sent to +971501234567".
        tvTitle.setText("Sent to +971" + edtNumber.getText().toString());
        tvError.setVisibility(View.GONE);
        // Clearing the boxes also runs the OTP watcher, which hides Next and tvError. A
        // resubmitted number therefore starts with empty boxes.
        edtOtp.getText().clear();
        showNext(false);
        startResendTimer();
        edtOtp.requestFocus();
        showKeyboard(edtOtp);
    }

    private void startResendTimer() {
        // Resend stays hidden for 30 s while the label counts down each second.
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Any earlier countdown is cancelled first so two timers never write to the same label,
        // for example after a resend or when the number is sent again.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown by integer division: 12400 ms left displays as "12".
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void submitOtp() {
        setBusy(true);
        // The code is checked under the id returned for the new number, not the one this screen
        // was opened with.
        Map<String, String> params = buildBaseParams(otpHashId);
        params.put("otp", edtOtp.getText().toString());
        new ApiClient().getApiService().submitChangeMobileStep5(params).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                setBusy(false);
                if (AlertHelper.checkResponse(response.body(), EnterMobileNumber.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(EnterMobileNumber.this, ChangeNumberCongrats.class)
                                .putExtra("data", response.body().getData()));
                        // Finishing removes this screen, so Back from the congratulation screen
                        // does not return to it.
                        finish();
                    } else {
                        // A rejected code stays in the boxes; Next comes back once it is edited.
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                        edtOtp.setError(true);
                        edtOtp.requestFocus();
                        showKeyboard(edtOtp);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                setBusy(false);
                showConnectionError();
            }
        });
    }

    @OnClick
    public void onResendCode() {
        // The countdown restarts before the request is sent, so Resend is hidden again at once
        // even if the request fails.
        startResendTimer();
        // The reply is not used: the code is checked against the same hash_id.
        new ApiClient().getApiService().sendChangeMobileResend(buildBaseParams(otpHashId)).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                // Only a network failure is reported; the countdown keeps running regardless.
                showConnectionError();
            }
        });
    }

    /**
     * Back to the number entry, keeping the typed number.
     */
    @OnClick
    public void onChangeNumber() {
        // Clearing the id sends the next tap on Next back through submitNumber, which uses the
        // intent's hash_id again.
        otpHashId = null;
        llOtp.setVisibility(View.GONE);
        llNumber.setVisibility(View.VISIBLE);
        // The kept number is checked again, so a nine-digit entry makes Next available straight
        // away.
        showNext(edtNumber.getText().toString().length() == 9);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    /**
     * Builds a new map for each request. Every call to the server carries the given hash_id plus
     * the app version and a platform value of "1".
     */
    private Map<String, String> buildBaseParams(String hashId) {
        Map<String, String> params = new HashMap<>();
        params.put("hash_id", hashId);
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is in flight.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and keyboard go to whichever field belongs to the current step, based on whether a
        // hash id is stored.
        EditText field = otpHashId == null ? edtNumber : edtOtp;
        field.requestFocus();
        showKeyboard(field);
    }

    /**
     * An auto-filled code goes through setText, so the watcher enables Next as if it were typed.
     */
    @Override
    public void onOtpReceived(String otp) {
        super.onOtpReceived(otp);
        // A code that arrives while the number is still being entered is ignored, so it cannot
        // fill boxes that are not shown.
        if (otpHashId != null) {
            edtOtp.setText(otp);
        }
    }
}
