/*
 * Handles the one-time-code step of password recovery on top of OtpActivity: the user types or
 * receives a six-digit code, submits it with the hash_id from the intent, and on success moves to
 * ForgotPasswordSecretAnswer. readIntentData starts the 30-second resend countdown and shows the
 * target number. initListeners keeps the next button in step with the code length, and onNext runs
 * the verification request while the progress spinner is up. The spinner's visibility also serves
 * as the in-flight flag that onBackPressed checks, and onResendCode restarts the countdown and
 * repeats the code request.
 */
package com.ixdebex.view.activity.ForgotPassword;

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

import app.config.AppSettings;
import app.network.ApiClient;
import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.OtpActivity;
import com.ixdebex.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordOTP extends OtpActivity{

    @BindView(R.id.llTimer)
    LinearLayout llTimer;

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    /**
     * A PinView; its text drives the next button state and its error flag marks a rejected code.
     */
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public void initListeners() {
        super.initListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error highlight left by a rejected code.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters swaps rlNext in for rlNextUnselect and hides the
                // keyboard; five or seven characters show the disabled button again.
                if(s.toString().length()==6){
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(ForgotPasswordOTP.this);
                }
                else{
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // The error text is hidden only once the field is fully cleared, so a partly
                // edited code keeps the server message visible.
                if(s.toString().length()==0){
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
        // Counts down 30 seconds in one-second ticks while the resend link is hidden; onFinish
        // swaps the link back in.
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 29400 ms left shows 29.
                tvResendTimer.setText(""+millisUntilFinished / 1000);
            }
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();

        if(getIntent()!=null && getIntent().hasExtra("mob_num")){
            // The number is shown after a fixed +971 prefix, so the mob_num extra is expected
            // without a country code.
            tvTitle.setText("Sent to +971"+getIntent().getStringExtra("mob_num"));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_otp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Forgot Password");
        getSupportActionBar().setCustomView(null);
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
       // Back works only while the spinner is hidden, that is, while no verification request is
       // running.
       if(progress_circular.getVisibility()==View.GONE) {
          super.onBackPressed();
       }
    }

    @OnClick
    public void onChangeNumber() {
        finish();
    }

    @OnClick
    public void onResendCode() {
        clevertap.pushEvent("forgotpass_otp_resend");

        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // The link is hidden and a new timer is assigned to resendTimer before the request is
        // sent, so tvResend cannot be tapped again for 30 seconds.
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText(""+millisUntilFinished / 1000);
            }
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();

        // Only a transport failure produces a message; the response body is not inspected.
        new ApiClient().getApiService().forgotPasswordResendV1(resendOtpParams()).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                showConnectionError();
            }
        });

    }

    @OnClick
    public void onNext() {
      // With no connection nothing happens at all: no spinner and no message.
      if(new NetworkChecker(ForgotPasswordOTP.this).isConnected()) {
          clevertap.pushEvent("forgotpass_otp_submit");
          progress_circular.setVisibility(View.VISIBLE);
          tvNext.setVisibility(View.GONE);
          // block touches while the request is running
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          new ApiClient().getApiService().forgotPasswordStep2(verifyOtpParams()).enqueue(new Callback<SecurityQuestionPojo>() {
              @Override
              public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                  progress_circular.setVisibility(View.GONE);
                  tvNext.setVisibility(View.VISIBLE);
                  // Both callbacks undo the spinner and the touch block before anything else, so
                  // the screen becomes usable again on every outcome.
                  getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                  // The status is read only when AlertHelper.checkResponse accepts the body.
                  if (AlertHelper.checkResponse(response.body(), ForgotPasswordOTP.this)) {
                      if (response.body().getStatus().equalsIgnoreCase("success")) {
                          clevertap.pushEvent("forgotpass_otp_success");
                          // The hash_id returned by this response, not the one from this screen's
                          // intent, is passed to the next step together with the data object.
                          startActivity(new Intent(ForgotPasswordOTP.this, ForgotPasswordSecretAnswer.class)
                                  .putExtra("hash_id", response.body().getData().getHash_id())
                                  .putExtra("data",response.body().getData()));
                          edtNumber.setError(false);
                          finish();
                      } else {
                          // On a rejected code the button is disabled again; it stays that way
                          // until the next edit re-checks the length in afterTextChanged.
                          clevertap.pushEvent("forgotpass_otp_error");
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
              public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
                  progress_circular.setVisibility(View.GONE);
                  tvNext.setVisibility(View.VISIBLE);
                  getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                  showConnectionError();
              }
          });

      }
    }

    /**
     * Builds the verify request form: v, platform fixed at "1", the typed otp and the hash_id
     * extra from the intent.
     */
    private Map<String, String> verifyOtpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("otp",edtNumber.getText().toString());
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }

    /**
     * Same fields as verifyOtpParams, without the otp entry.
     */
    private Map<String, String> resendOtpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hash_id",getIntent().getStringExtra("hash_id"));
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    @Override
    public void onOtpReceived(String otp) {
        super.onOtpReceived(otp);
        // Setting the text fires the TextWatcher, so a six-digit code enables rlNext and hides the
        // keyboard without a tap; submission still waits for onNext.
        edtNumber.setText(otp);
    }
}
