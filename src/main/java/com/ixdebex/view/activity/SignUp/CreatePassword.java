/*
 * Password step of sign-up. It checks the typed password live against three rules, each displayed
 * as a TextView that is recoloured and struck through once the rule is met, and enables Next only
 * when all three hold. onHideClick toggles between masked and plain text. Next submits the
 * password with the hash_id, app version and platform to submitRegistrationStep4. On success it
 * opens SignUpSecurityQust1 with the returned data; on a non-success status it shows the server
 * message in tvError. The step bar reads 40 percent, and back is ignored while a request is
 * running.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.BaseActivity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePassword extends BaseActivity {

    ProgressBar progress, progress_circular;

    EditText edtPassword;

    /**
     * tvValidate1, tvValidate2 and tvValidate3 display the length, letter and digit rules.
     * tvHide's text, "Show" or "Hide", doubles as the current masking state.
     */
    TextView tvHide, tvNext, tvProgress, tvValidate1, tvValidate2, tvValidate3, tvError;

    RelativeLayout rlNext;

    RelativeLayout rlNextUnselect;

    @Override
    public void readIntentData() {
        super.readIntentData();
        progress.setProgress(40);
        tvProgress.setText("40%");
    }

    @Override
    public void onBackPressed() {
        if (progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rule one: at least six characters.
                if (s.toString().length() >= 6) {
                    tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
                    // OR-ing the flag adds strikethrough without disturbing the other paint flags;
                    // AND-ing with its complement in the else branch removes only that flag.
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate1.setTextColor(Color.parseColor("#181919"));
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                // Rule two: at least one ASCII letter anywhere in the text; letters outside a-z
                // and A-Z do not count.
                boolean aChar = s.toString().matches(".*[a-zA-Z]+.*");
                if (aChar) {
                    tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate2.setTextColor(Color.parseColor("#181919"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                // Rule three: isEmpty is true when the text contains at least one digit.
                boolean isEmpty = s.toString().matches(".*\\d.*");
                if (isEmpty) {
                    tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate3.setTextColor(Color.parseColor("#181919"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                // length > 5 is the same bound as rule one's >= 6, so Next is enabled exactly when
                // all three labels are struck through. For example, "abc123" enables it, but
                // "abcdef" (no digit) and "ab12" (too short) do not.
                if (s.toString().length() > 5 && aChar && isEmpty) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // The keyboard closes only at exactly 20 characters; the watcher itself sets no
                // upper limit.
                if (s.toString().length() == 20) {
                    hideKeyboard(CreatePassword.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);

        Drawable dra = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(dra);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick
    public void onHideClick() {
        // The label decides the action: "Show", in any letter case, unmasks the text, and any
        // other label masks it again.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            clevertap.pushEvent("signup_show_password");
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            clevertap.pushEvent("signup_hide_password");
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Moves the cursor back to the end of the text after the transformation method is swapped.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick
    public void onNextClick() {
        hideKeyboard(this);
        NetworkChecker checker = new NetworkChecker(this);
        // Offline taps do nothing; submitPassword runs only when connected.
        if (checker.isConnected()) {
            submitPassword();
        }
    }

    private void submitPassword() {
        clevertap.pushEvent("signup_password_submitted");
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Touches stay blocked and the spinner stays shown until onResponse or onFailure restores
        // them.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getApiService().submitRegistrationStep4(buildRequestParams()).enqueue(new Callback<SecurityQuestionPojo>() {
            @Override
            public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_NOT_TOUCHABLE);
                if (AlertHelper.checkResponse(response.body(), CreatePassword.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Passes the whole data object plus its hash_id, so the next screens use
                        // the hash_id from this response, not the one this screen received.
                        startActivity(new Intent(CreatePassword.this, SignUpSecurityQust1.class)
                                .putExtra("data", response.body().getData()).putExtra("hash_id", response.body().getData().getHash_id()));

                        // Hides the error left by an earlier failed attempt.
                        tvError.setVisibility(View.GONE);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_NOT_TOUCHABLE);
                showConnectionError();
            }
        });
    }

    /**
     * Sends the same hash_id, v and platform fields as the mobile-number step, plus the raw
     * password text.
     */
    private Map<String, String> buildRequestParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("hash_id", getIntent().getStringExtra("hash_id"));
        map.put("v", AppSettings.appVersion);
        map.put("platform", "1");
        map.put("password", edtPassword.getText().toString());
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus and the keyboard are requested on every resume, including a return from the
        // security-question screen.
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }
}
