/*
 * Sign-up screen that takes a mobile number in a PinView and enables Next once the number has nine
 * characters. Next submits the number to submitRegistrationStep2, together with the app version,
 * platform "1" and the hash_id received in the intent. On success it opens SignupOtp with the
 * server's hash_id and the number, then clears the field. On a non-success status it shows a
 * SignUpAlertDialog whose buttons depend on the returned code. The step bar is fixed at 20
 * percent, and back is blocked while a request is running.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.customviews.PinView;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMobileNumber extends BaseActivity {

    /**
     * progress is the step-percentage bar; progress_circular is the request spinner, and its
     * visibility also decides whether back presses are honoured.
     */
    ProgressBar progress, progress_circular;

    PinView edtNumber;

    TextView tvProgress, tvNext;

    RelativeLayout rlNext, rlNextUnselect;

    @Override
    public void readIntentData() {
        super.readIntentData();
        progress.setProgress(20);
        tvProgress.setText("20%");
    }

    @Override
    public void onBackPressed() {
        // While progress_circular is visible a request is pending, so back presses are ignored.
        if (progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly nine characters enables Next and closes the keyboard; any other length
                // keeps the inactive container. For example, "5012345" (7 characters) stays
                // disabled, while "501234567" (9 characters) enables Next.
                if (s.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(AddMobileNumber.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // Once the text is deleted entirely, it is refilled with "5" and the cursor is
                // placed after that digit, so the field never stays empty. setText re-enters this
                // watcher once with length 1, which takes the disabled branch and then skips this
                // block.
                if (s.toString().length() < 1) {
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mobile_number);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);

        Drawable dra = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(dra);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtNumber.setError(false);
    }

    @OnClick
    public void onNextClick() {
        hideKeyboard(this);
        NetworkChecker checker = new NetworkChecker(this);
        // Does nothing offline. Otherwise it blocks touches and shows the spinner until one of the
        // callbacks restores the window.
        if (checker.isConnected()) {
            clevertap.pushEvent("signup_mobilenumber_submit");
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getApiService().submitRegistrationStep2(buildRequestParams()).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams
                            .FLAG_NOT_TOUCHABLE);
                    if (AlertHelper.checkResponse(response.body(), AddMobileNumber.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // The hash_id passed on comes from this response, not from the intent
                            // that launched this screen.
                            startActivity(new Intent(AddMobileNumber.this, SignupOtp.class)
                                    .putExtra("hash_id", response.body().getData().getHash_id())
                                    .putExtra("mob_num", edtNumber.getText().toString()));

                            // Cleared after SignupOtp starts, so the field is empty on return, and
                            // the watcher then refills it with "5".
                            edtNumber.getText().clear();
                        } else {
                            clevertap.pushEvent("signup_mobilenumber_error");
                            // Both the message and the code come from the server; the code chooses
                            // the buttons of the dialog.
                            showErrorDialog(response.body().getMsg(), response.body().getCode());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams
                            .FLAG_NOT_TOUCHABLE);
                    showConnectionError();
                }
            });
        }
    }

    /**
     * Sends the version, platform "1", the number text and the hash_id read from the launching
     * intent.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("v", AppSettings.appVersion);
        map.put("platform", "1");
        map.put("mobile", edtNumber.getText().toString());
        map.put("hash_id", getIntent().getStringExtra("hash_id"));
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }


    /**
     * With code "1", the dialog shows a Change Number button that only dismisses it and a Log In
     * button that opens Login1Activity. With any other code, only an "Ok" button that dismisses is
     * shown. code is dereferenced directly, so it must be non-null.
     */
    private void showErrorDialog(String errorMessage, String code) {
        final SignUpAlertDialog alertDialog = new SignUpAlertDialog(this);
        alertDialog.setCancelable(true);
        alertDialog.setMessage(errorMessage);
        alertDialog.setNegativeText("Change Number");
        alertDialog.setNegativeVisible(code.equals("1"));
        alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveText(code.equalsIgnoreCase("1") ? "Log In" : "Ok");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                if (code.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(AddMobileNumber.this, Login1Activity.class);
                    // CLEAR_TASK together with NEW_TASK drops the whole current task, so pressing
                    // back from the login screen cannot return to sign-up.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
