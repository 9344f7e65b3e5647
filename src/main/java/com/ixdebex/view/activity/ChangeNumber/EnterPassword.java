/*
 * Steps a user through the password check of a mobile-number change. The typed password and the
 * hash_id from the launching intent are posted, and a success reply hands the returned data and
 * its hash_id on to EnterSecretAnswer. The watcher set in initListeners swaps between a clickable
 * rlNext and an inert rlNextUnselect, so a submit can only start with non-empty text. While a
 * request is in flight, the spinner replaces the button label, the window stops taking touches and
 * back presses are ignored; both callbacks undo the first two.
 */
package com.ixdebex.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.PorterDuff;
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
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPassword extends BaseActivity {

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;

    @BindView(R.id.tvHide)
    TextView tvHide;

    @BindView(R.id.tvError)
    TextView tvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
        //----------------------------------setting toolbar initialization------------------------
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Change Mobile Number");
        getSupportActionBar().setCustomView(null);
        Drawable backArrow1 = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backArrow1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tvHide)
    public void onHideClick() {
        // The comparison ignores case, and any label other than "Show" takes the masking branch,
        // so the label text is the only state that tracks whether the password is visible.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Puts the cursor back at the end of the text after the transformation is swapped, so
        // typing continues where it left off.
        edtPassword.setSelection(edtPassword.getText().toString().length());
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
                // Example: typing "a" gives length 1 and shows the clickable rlNext; deleting it
                // gives 0 and shows rlNextUnselect, which has no click handler.
                if (s.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);
        // When offline no request is sent, though the keyboard has already been hidden.
        if (new NetworkChecker(this).isConnected()) {
            submitPassword();
        }
    }

    private void submitPassword() {
        clevertap.pushEvent("changenumber_password_submit");
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Blocks touches on this window until a callback clears the flag, so the user cannot edit
        // or resubmit while the call is pending.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<SecurityQuestionPojo> call = new ApiClient().getApiService().submitChangeMobileStep2(buildPasswordParams());
        call.enqueue(new Callback<SecurityQuestionPojo>() {
            @Override
            public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                // Both onResponse and onFailure restore the label and touch handling before
                // anything else, so every outcome leaves the screen usable.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The status and code checks run only when AlertHelper.checkResponse accepts the
                // body.
                if (AlertHelper.checkResponse(response.body(), EnterPassword.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        tvError.setVisibility(View.GONE);
                        edtPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                        // EnterSecretAnswer reads the data extra back with getSerializableExtra,
                        // and finish() takes this screen off the stack so back from the next step
                        // does not return here.
                        startActivity(new Intent(EnterPassword.this, EnterSecretAnswer.class).putExtra("data", response.body().getData()).putExtra("hash_id", response.body().getData().getHash_id()));
                        finish();
                    } else {
                        // Code "2" is compared exactly, as a string, and keeps the user on this
                        // screen with an inline message; any other failure code goes to a dialog
                        // instead.
                        if (response.body().getCode().equals("2")) {
                            clevertap.pushEvent("changenumber_password_error");
                            // The password text is unchanged here, so the watcher does not fire,
                            // and the user must edit the field before Next becomes clickable
                            // again.
                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            showKeyboard(edtPassword);
                            edtPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(response.body().getMsg());
                        } else {
                            tvError.setVisibility(View.GONE);
                            showErrorDialog(response.body().getMsg());
                        }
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

    private Map<String, String> buildPasswordParams() {
        Map<String, String> params = new HashMap<>();
        // hash_id is whatever the launching intent carried; if that extra is absent, the map holds
        // null for it.
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        params.put("v", AppSettings.appVersion);
        // "platform" is always the fixed string "1", and the password is sent exactly as typed,
        // with no trimming.
        params.put("platform", "1");
        params.put("password", edtPassword.getText().toString());
        return params;
    }

    public void showErrorDialog(String msg) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(this);
        // Only the "Ok" button shows because the negative button is hidden; both listeners just
        // dismiss, so the dialog changes no activity state.
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        dialog.setPositiveText("Ok");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the spinner is visible, which is from submitPassword until either
        // callback runs.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the password field regains focus and the
        // keyboard each time.
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }
}
