/*
 * First forgot-password step: the user types a mobile number, and the active Next button only
 * appears once exactly nine characters are entered. onNext sends the number with the app version
 * and platform to startForgotPassword; on success it opens ForgotPasswordOTP with the returned
 * hash_id and the number, otherwise it shows the server message in a dialog. While the request
 * runs, the spinner replaces the button label and the window ignores touches, and both callbacks
 * undo that first. onResume focuses the field and opens the keyboard each time the screen comes
 * back.
 */
package com.ixdebex.view.activity.ForgotPassword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMobileNumberPassword extends BaseActivity {

    TextView tvToolHead;
    RelativeLayout rlNumber;
    TextView tvNumber;
    EditText edtNumber;
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    ProgressBar progress_circular;
    TextView tvNext;

    @Override
    public void initListeners() {
        super.initListeners();

        // Gaining focus shows the format hint and the floating label; losing focus restores the
        // placeholder only if the field is empty.
        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                updateHintState(edtNumber, tvNumber, b, "Mobile Number *", "5XXXXXXXX", rlNumber);
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nine characters is the length of the focused hint "5XXXXXXXX"; eight or ten
                // characters both show the inactive button instead.
                if (editable.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    // The keyboard closes on its own as soon as the ninth character is typed.
                    hideKeyboard(AddMobileNumberPassword.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * withFocus is the hint shown while editing and withoutFocus the placeholder shown when empty
     * and unfocused; the label TextView and the field background follow the same state.
     */
    private void updateHintState(EditText editText, TextView textView, boolean hasFocus, String withoutFocus, String withFocus, RelativeLayout relativeLayout) {
        if (hasFocus) {
            editText.setHint(withFocus);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            textView.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.edt_select);
        } else {
            // The background switches to the unselected look on every focus loss, whether or not
            // text was entered.
            relativeLayout.setBackgroundResource(R.drawable.edt_unselect);
            // Only restore the placeholder label when nothing was entered
            if (editText.getText().toString().length() == 0) {
                editText.setHint(withoutFocus);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mobile_number_password);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Forgot Password");
        getSupportActionBar().setCustomView(null);

        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * When the device is offline, this method only hides the keyboard and sends nothing.
     */
    @OnClick
    public void onNext() {
        hideKeyboard(this);
        if (new NetworkChecker(AddMobileNumberPassword.this).isConnected()) {
            // The analytics event is recorded before the request, so it counts attempts, not
            // successes.
            clevertap.pushEvent("forgotpass_mobile_number_submit");
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request is running
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            Call<GetHashPojo> call = new ApiClient().getApiService().startForgotPassword(buildParams());
            call.enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    // Touches are restored before the body is checked, so the screen is usable
                    // whatever the server answers.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // The status is read only after checkResponse accepts the body; "success" is
                    // compared ignoring case.
                    if (AlertHelper.checkResponse(response.body(), AddMobileNumberPassword.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // The number is read before the field is cleared on the next line, so
                            // the OTP screen gets the typed value and the field is empty when the
                            // user returns.
                            startActivity(new Intent(AddMobileNumberPassword.this, ForgotPasswordOTP.class).putExtra("hash_id", response.body().getData().getHash_id()).putExtra("mob_num", edtNumber.getText().toString()));
                            edtNumber.getText().clear();
                        } else {
                            clevertap.pushEvent("forgotpass_mobile_number_error");
                            showErrorDialog5(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Retrofit calls onFailure for network errors or a response it cannot convert;
                    // the UI is restored and a generic connection error shown.
                    showConnectionError();
                }
            });
        }
    }

    /**
     * The number is sent exactly as typed, without trimming or any country prefix; platform is
     * always "1".
     */
    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("v", AppSettings.appVersion);
        map.put("platform", "1");
        map.put("mobile", edtNumber.getText().toString());
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    /**
     * Dialog with one button: the negative button is hidden, Ok dismisses it, and being cancelable
     * lets back also close it.
     */
    void showErrorDialog5(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(this);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("Ok");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
