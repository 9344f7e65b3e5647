/*
 * Final forgot-password step: the user enters a new password, sees three rule labels struck
 * through as each rule is met, and can toggle between masked and plain text. The active Next
 * button shows only when the password has at least six characters, a letter and a digit.
 * onNextClick, when online, posts the password with the hash_id passed in from the previous step
 * to forgotPasswordStep4. Success opens ForgotPasswordCompletion with the server's msg, code and
 * data; a refusal shows the server message inline in tvError.
 */
package com.ixdebex.view.activity.ForgotPassword;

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

import com.ixdebex.pojo.LoginPojo;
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

public class CreateForgotPassword extends BaseActivity {

    TextView tvToolHead;
    TextView tvTitle;
    EditText edtPassword;
    TextView tvHide;
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    TextView tvValidate1;
    TextView tvValidate2;
    TextView tvValidate3;
    TextView tvNext;
    TextView tvError;
    ProgressBar progress_circular;

    @Override
    public void initListeners() {
        super.initListeners();

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strike through each password rule once it is satisfied
                if (editable.toString().length() >= 6) {
                    // A met rule turns light grey and gains the strike flag; the else branch
                    // restores dark text and clears only the strike bit, keeping any other paint
                    // flags.
                    tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate1.setTextColor(Color.parseColor("#181919"));
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // matches needs the whole string to match, so the .* on both sides let one ASCII
                // letter anywhere count; "123a45" passes, while accented letters do not.
                boolean alph = editable.toString().matches(".*[a-zA-Z]+.*");
                if (alph) {
                    tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate2.setTextColor(Color.parseColor("#181919"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // Without a Unicode flag, \d matches only 0 to 9, so "abcdef" leaves this rule
                // unmet.
                boolean num = editable.toString().matches(".*\\d.*");
                if (num) {
                    tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate3.setTextColor(Color.parseColor("#181919"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // length > 5 is the same threshold as >= 6 above, so Next appears exactly when all
                // three labels are struck; "abc12" keeps it hidden, "abc123" shows it.
                if (editable.toString().length() > 5 && alph && num) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_forgot_password);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Forgot Password");
        getSupportActionBar().setCustomView(null);

        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @OnClick
    public void onHideClick() {
        // The label text itself holds the toggle state: "Show" means the password is currently
        // masked.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Moves the cursor back to the end of the text after the transformation changes.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick
    public void onNextClick() {
        // When offline, a tap only closes the keyboard and nothing is sent.
        hideKeyboard(CreateForgotPassword.this);
        if (new NetworkChecker(CreateForgotPassword.this).isConnected()) {
            submitNewPassword();
        }
    }

    private void submitNewPassword() {
        // The analytics event is recorded before the request, so it counts attempts.
        clevertap.pushEvent("forgotpass_create_new_password");
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the request is running
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Call<LoginPojo> call = new ApiClient().getApiService().forgotPasswordStep4(buildParams());
        call.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // Touches are enabled again before the body is inspected, so the screen is usable
                // whatever comes back.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (AlertHelper.checkResponse(response.body(), CreateForgotPassword.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The completion screen gets the server's msg, code and data; tvError is
                        // hidden so an earlier error is gone if the user comes back.
                        startActivity(new Intent(CreateForgotPassword.this, ForgotPasswordCompletion.class).putExtra("msg", response.body().getMsg()).putExtra("code", response.body().getCode()).putExtra("data", response.body().getData()));
                        tvError.setVisibility(View.GONE);
                    } else {
                        // The server's message is shown inline and Next stays visible, so the user
                        // can edit and send again.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Retrofit calls onFailure for network errors or an unconvertible response; the UI
                // is restored and a generic connection error shown.
                showConnectionError();
            }
        });
    }

    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        // hash_id comes from the intent that opened this screen; if that extra is absent, the map
        // holds null for it.
        map.put("hash_id", getIntent().getStringExtra("hash_id"));
        map.put("v", AppSettings.appVersion);
        map.put("platform", "1");
        // The password is sent exactly as typed, including any spaces.
        map.put("password", edtPassword.getText().toString());
        return map;
    }

    /**
     * Each return to this screen refocuses the password field and opens the keyboard.
     */
    @Override
    protected void onResume() {
        super.onResume();
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }
}
