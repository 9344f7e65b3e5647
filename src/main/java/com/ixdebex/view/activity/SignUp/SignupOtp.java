/*
 * Collects a six-digit sign-up code and sends it with the hash_id to submitRegistrationStep3. On
 * success it opens CreatePassword with the hash_id returned by the server. The length of the typed
 * text decides whether rlNext or the disabled rlNextUnselect is visible, so submitting is offered
 * only for six characters. A 30-second CountDownTimer, kept in the inherited resendTimer, hides
 * the resend link until it ends, and onResendCode restarts it. While a submission is pending, the
 * window ignores touches and back presses are ignored.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.OtpActivity;
import com.ixdebex.view.customviews.PinView;

import app.config.AppSettings;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class SignupOtp extends OtpActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Reads the PinView text at call time, so the code sent is whatever is typed when next is
     * tapped. hash_id is null if the launching intent lacks that extra.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("otp", edtNumber.getText().toString());
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        return params;
    }

    /**
     * Same request fields as buildOtpParams, without the code.
     */
    private Map<String, String> buildResendParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    @Override
    public void onOtpReceived(String otp) {
        super.onOtpReceived(otp);
        edtNumber.setText(otp);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit removes the error highlight left by a rejected submission.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A complete code has six digits
                if (editable.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(SignupOtp.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // Only an empty field hides the server error text; a shorter non-empty entry keeps
                // the message visible.
                if (editable.toString().length() == 0) {
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Ticks every 1000 ms over 30000 ms. Integer division shows whole seconds, so 14999 ms
        // left displays "14". onFinish swaps the countdown row for the resend link.
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
        progress.setProgress(30);
        tvProgress.setText("30%");
        // The +971 prefix is shown only when a "mob_num" extra exists; otherwise the layout's
        // title stays.
        if (getIntent() != null && getIntent().hasExtra("mob_num"))
            tvTitle.setText("Sent to +971" + getIntent().getStringExtra("mob_num"));
    }

    @Override
    public void onBackPressed() {
        // progress_circular is visible only while a submission is in flight, so back is ignored
        // until a callback hides it.
        if (progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    @OnClick({R.id.tvChangeNumber})
    public void onChangeNumber() {
        clevertap.pushEvent("signup_otp_change_number");
        // Finishing returns to whichever screen started this one, without any request.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_otp);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtNumber.setError(false);
    }

    @OnClick({R.id.rlNext})
    public void onNextClick() {
        // When offline, a tap does nothing: no request and no message.
        if (new NetworkChecker(this).isConnected()) {
            clevertap.pushEvent("signup_otp_submit");
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // FLAG_NOT_TOUCHABLE blocks every touch on the window until onResponse or onFailure
            // clears it, so the code can't be edited or sent again mid-request.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getApiService().submitRegistrationStep3(buildOtpParams()).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The status is read only when AlertHelper.checkResponse accepts the body. The
                    // spinner and touch are restored before this check either way.
                    if (AlertHelper.checkResponse(response.body(), SignupOtp.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            clevertap.pushEvent("signup_otp_success");
                            // The next screen gets the hash_id from the response data, not the one
                            // sent. Finishing keeps this screen out of the back stack.
                            startActivity(new Intent(SignupOtp.this, CreatePassword.class).putExtra("hash_id", response.body().getData().getHash_id()));
                            edtNumber.setError(false);
                            finish();
                        } else {
                            clevertap.pushEvent("signup_otp_error");
                            // A rejected code swaps back to the disabled button, shows the server
                            // message, and marks, focuses and opens the keyboard on the PinView.
                            // The next edit clears the mark through the watcher.
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            rlNext.setVisibility(View.GONE);
                            tvError.setText(response.body().getMsg());
                            edtNumber.setError(true);
                            edtNumber.requestFocus();
                            showKeyboard(edtNumber);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A network or conversion failure only restores the button and touch and shows
                    // a generic error; the typed code is kept.
                    showConnectionError();
                }
            });
        }
    }

    @OnClick({R.id.tvResend})
    public void onResendCode() {
        clevertap.pushEvent("signup_otp_resend");
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // The old timer is cancelled first so two timers can't both write the label or show the
        // resend link early.
        if (resendTimer != null)
            resendTimer.cancel();
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
        // The countdown restarts before the request and regardless of its result. Only a
        // non-success status that checkResponse accepts shows its message; success shows nothing.
        new ApiClient().getApiService().resendRegistrationOtp(buildResendParams()).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                if (AlertHelper.checkResponse(response.body(), SignupOtp.this)
                        && !response.body().getStatus().equalsIgnoreCase("success")) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                showConnectionError();
            }
        });
    }
}
