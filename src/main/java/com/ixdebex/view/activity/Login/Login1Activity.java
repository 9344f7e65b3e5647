/*
 * Collects a mobile number and a password, enables the login button only when both meet length
 * rules, and sends them to the login API through Retrofit. Focus listeners restyle each input row
 * and its floating label, and a show/hide toggle swaps the password transformation. On a success
 * response it pushes a profile and an event through the inherited clevertap object, stores the
 * number and session token, and opens the dashboard with the returned account details as extras.
 * Other response codes lead to a blocked-card dialog, the create-password screen or a generic
 * error dialog. onResume clears the shared session token and can route away, depending on the
 * launching intent's extras.
 */
package com.ixdebex.view.activity.Login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.ChangeNumber.EnterCardNumber;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.ForgotPassword.AddMobileNumberPassword;
import com.ixdebex.view.activity.LaunchActivity;
import com.ixdebex.view.activity.ResetPassword.CreatePassword;

import app.config.AppSettings;
import app.network.ApiClient;
import app.push.PushMessagingService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are assigned by Login1Activity_ViewBinding, so they are null before binding and
 * again after unbind.
 */
public class Login1Activity extends BaseActivity {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.edtNumber)
    EditText edtNumber;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvShowHide)
    TextView tvHide;

    /**
     * Builds the form body for the login call from the current field text. Both fields are
     * trimmed, so surrounding spaces are dropped: an input of " 501234567 " becomes the username
     * 00971501234567. platform is fixed at "1", and v carries the app version from AppSettings.
     */
    private Map<String, String> buildLoginParams() {
        Map<String, String> params = new HashMap();
        // The number is entered without the UAE international prefix
        params.put("username", "00971" + edtNumber.getText().toString().trim());
        params.put("mpin", edtPassword.getText().toString().trim());
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        // mobile_regid is added only when a device token is stored; otherwise the key is left out
        // of the request entirely rather than sent empty.
        if(new AppPreferences(this).getDeviceToken()!=null){
            params.put("mobile_regid", new AppPreferences(this).getDeviceToken());
        }

        return params;
    }

    /**
     * Stores the untrimmed field text without the country prefix, so the saved value differs from
     * the username sent in buildLoginParams. onResume reads it back through getUsername.
     */
    private void saveMobileNumber() {
        new AppPreferences(getApplicationContext()).setUsername(edtNumber.getText().toString());
    }

    /**
     * Shared focus styling for both input rows. Gaining focus shows the example hint and the label
     * above the field, and switches the row to the selected background. Losing focus always
     * restores the unselected background, but it puts the label back as the hint and hides the
     * label only when the field is empty, so a filled field keeps its label visible.
     */
    private void applyFieldFocus(EditText editText, TextView hint, boolean hasFocus, String label, String defaultHint, RelativeLayout relativeLayout) {
        if (hasFocus) {
            editText.setHint(defaultHint);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            hint.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.edt_select);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.edt_unselect);
            if (editText.getText().toString().length() == 0) {
                editText.setHint(label);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                hint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                applyFieldFocus(edtNumber, tvNumber, hasFocus, "Mobile Number *", "5XXXXXXXX", rlNumber);
            }
        });
        edtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                applyFieldFocus(edtPassword, tvPassword, hasFocus, "Password *", "Enter Password", rlPassword);
            }
        });
        // This watcher and the password watcher apply the same rule, each reading the other field,
        // so the button state follows whichever field changed last.
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only for exactly 9 number characters and at least 6 password
                // characters. For example, 501234567 with abc123 shows rlNext, while 50123456 or
                // abc12 shows the disabled rlNextUnselect. Only this watcher also hides the
                // keyboard when the rule is met.
                if (s.toString().length() == 9 && edtPassword.getText().toString().length() > 5) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(Login1Activity.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 5 && edtNumber.getText().toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Back always ends by starting LaunchActivity and finishing this screen, whichever activity
     * opened it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Login1Activity.this, LaunchActivity.class));
        finish();
    }

    /**
     * Also called from onResume when the intent's from extra is profile, so that path goes
     * straight to the card-number screen.
     */
    @OnClick
    public void onChangeNumber() {
        startActivity(new Intent(Login1Activity.this, EnterCardNumber.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Log in");
        getSupportActionBar().setLogo(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs the toggle once to reach a known starting state. Unless the label already reads
        // Show, the password is masked and the label is set to Show.
        onHideClick();
    }

    @OnClick
    public void onForgotPasswordClick() {
        startActivity(new Intent(Login1Activity.this, AddMobileNumberPassword.class));
    }

    /**
     * The label text holds the toggle's state: Show means the password is currently masked. The
     * comparison ignores case.
     */
    @OnClick
    public void onHideClick() {
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Places the cursor after the last character, so typing continues at the end after the
        // toggle.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    /**
     * With no connection this method does nothing: no request is sent and it shows no message.
     */
    @OnClick
    public void onLogin() {
        if (new NetworkChecker(getApplicationContext()).isConnected()) {
            performLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is cleared on every resume, so one from an earlier session does not survive a
        // return to this screen. performLogin sets it again on success or on code -20.
        AppSettings.sessionToken = "";
        // The exit extra closes this activity and every activity below it in the same task.
        if (getIntent().hasExtra("exit")) {
            finishAffinity();
        } else if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("profile")) {
            onChangeNumber();
        }else if (new AppPreferences(this).getUsername() != null && new AppPreferences(this).getUsername().length() > 0) {
            Intent in = new Intent(Login1Activity.this, SavedUsernameLogin.class);
        } else {
            edtNumber.requestFocus();
            showKeyboard(edtNumber);
        }
    }

    private void performLogin() {
        if (AppSettings.deviceId == null) {
            // When AppSettings.deviceId is unset, the push service is started first. The request
            // is sent right away either way.
            startService(new Intent(Login1Activity.this, PushMessagingService.class));
        }
        // The progress indicator is hidden in both onResponse and onFailure, so every finished
        // call clears it.
        showProgress();
        new ApiClient().getApiService().login(buildLoginParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                hideProgress();
                // AlertHelper.checkResponse decides whether the body is handled at all; when it
                // returns false, none of the branches below run.
                if (AlertHelper.checkResponse(response.body(), Login1Activity.this)) {
                    // The order of the branches matters. Status success is tested first, then code
                    // 1 (blocked card), then code -20 (create a password). Any other code shows
                    // the server message under the title Error.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        HashMap<String, Object> profileUpdate = new HashMap<>();
                        profileUpdate.put("Name", response.body().getData().getFull_name());
                        profileUpdate.put("Email", response.body().getData().getEmail());
                        // The same +971-prefixed, untrimmed number is used for Mobile, Phone and
                        // Identity.
                        profileUpdate.put("Mobile", "+971" + edtNumber.getText().toString());
                        profileUpdate.put("Phone", "+971" + edtNumber.getText().toString());
                        profileUpdate.put("Identity", "+971" + edtNumber.getText().toString());
                        profileUpdate.put("Nationality", response.body().getData().getNationality());
                        profileUpdate.put("Branch ID", response.body().getData().getCorporate_id());
                        String eidExpiryStatus;
                        // Maps the flag to a status label: added gives Verified, cs_pending gives
                        // Pending, and any other value gives Missing.
                        if (response.body().getData().getShowKycPopUp().equals("added")) {
                            eidExpiryStatus = "Verified";
                        } else if (response.body().getData().getShowKycPopUp().equals("cs_pending")) {
                            eidExpiryStatus = "Pending";
                        } else {
                            eidExpiryStatus = "Missing";
                        }
                        profileUpdate.put("EmiratesIdStatus", eidExpiryStatus);
                        String balanceEnquirySubscription;
                        // Only the exact string 0 means not subscribed; values such as 1 or 2 all
                        // become True.
                        if (response.body().getData().getActivated_balance_enquiry().equals("0")) {
                            balanceEnquirySubscription = "False";
                        } else {
                            balanceEnquirySubscription = "True";
                        }
                        profileUpdate.put("BalanceEnquirySubscription", balanceEnquirySubscription);
                        // DOB is parsed as yyyy-MM-dd (for example 1990-05-21) and stored as a
                        // Date. If parsing fails, the key is simply left out and the profile is
                        // still pushed.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            profileUpdate.put("DOB", format.parse(response.body().getData().getDob()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        clevertap.pushProfile(profileUpdate);
                        clevertap.pushEvent("login_mobile_mobilenumber_success_v2");

                        // The number is saved only after a successful login, so the saved-username
                        // check in onResume sees only numbers that have logged in.
                        saveMobileNumber();
                        AppSettings.eidExpired = response.body().getData().isEid_expired();
                        AppSettings.sessionToken = response.body().getData().getSession_token();
                        // The dashboard receives the individual extras and also the whole data
                        // object under the key data. finish removes this screen, so Back from the
                        // dashboard does not return to the filled form.
                        Intent dashIntent = new Intent(Login1Activity.this, DashboardActivity.class);
                        dashIntent.putExtra("full_name", response.body().getData().getFull_name());
                        dashIntent.putExtra("session_token", response.body().getData().getSession_token());
                        dashIntent.putExtra("email_id", response.body().getData().getEmail());
                        dashIntent.putExtra("service_restriction_mobile", response.body().getData().getService_restriction_mobile());
                        dashIntent.putExtra("service_restriction_email", response.body().getData().getService_restriction_email());
                        dashIntent.putExtra("balance_activated", response.body().getData().getActivated_balance_enquiry());
                        dashIntent.putExtra("transaction_activated", response.body().getData().getActivated_trans_enquiry());
                        dashIntent.putExtra("card_color", response.body().getData().getCard_color());
                        dashIntent.putExtra("text_color", response.body().getData().getText_color());
                        dashIntent.putExtra("third_color", response.body().getData().getThird_color());
                        dashIntent.putExtra("exchange_name", response.body().getData().getExchange_name());
                        dashIntent.putExtra("logo_image", response.body().getData().getLogo_image());
                        dashIntent.putExtra("card_num", response.body().getData().getLast_four_digit());
                        dashIntent.putExtra("service_balance", response.body().getData().getService_balance());
                        dashIntent.putExtra("from", "login");
                        dashIntent.putExtra("eid_expiry", response.body().getData().isEid_expired());
                        dashIntent.putExtra("msg", response.body().getMsg());
                        dashIntent.putExtra("fragment", "DashboardActivity");
                        dashIntent.putExtra("data", response.body().getData());
                        AppSettings.demoMode = true;
                        startActivity(dashIntent);
                        finish();
                    } else if (response.body().getCode().equalsIgnoreCase("1")) {
                        // The server's message is shown, with a fixed title, when code 1 comes
                        // with a non-success status.
                        showMessageDialog(response.body().getMsg(), "Your card is blocked");
                    } else if (response.body().getCode().equals("-20")) {
                        // Stores the session token returned with code -20, and clears the entered
                        // password, before opening CreatePassword. This activity stays open
                        // underneath.
                        AppSettings.sessionToken = response.body().getData().getSession_token();
                        edtPassword.getText().clear();
                        startActivity(new Intent(Login1Activity.this, CreatePassword.class));
                    } else {
                        showMessageDialog(response.body().getMsg(), "Error");
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                // Retrofit calls this for network errors and for responses it cannot convert. Only
                // a generic connection error is shown, and the form keeps its input.
                hideProgress();
                showConnectionError();
            }
        });
    }

    /**
     * Shows a one-button dialog whose only action dismisses it. The negative button is hidden and
     * its listener cleared.
     */
    private void showMessageDialog(String message, String title) {
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setTitleText(title);
        promptDialog.setContentVisible(true);
        promptDialog.setContent(message);
        promptDialog.setPositiveText("Ok, Got It");
        promptDialog.setNegativeVisible(false);
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();

    }
}
