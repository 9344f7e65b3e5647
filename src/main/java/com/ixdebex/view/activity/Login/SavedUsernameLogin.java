/*
 * Login screen for a user whose mobile number is already stored: it shows that number with a +971
 * prefix, collects a password and sends both to the login API. readIntentData sets mobileNumber,
 * and buildLoginParams later turns it into the 00971 username, so the request relies on that value
 * being set first. A text watcher swaps between the enabled and disabled Next views, and only the
 * enabled one triggers onLogin. The login callback opens the dashboard, shows an error dialog or
 * opens password creation, and writes the session token and related flags into the shared
 * AppSettings statics.
 */
package com.ixdebex.view.activity.Login;

import android.content.Intent;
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

public class SavedUsernameLogin extends BaseActivity {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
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
    /**
     * Bound to the tvShowHide view; its label text ("Show" or "Hide") is the only record of
     * whether the password is currently visible.
     */
    @BindView(R.id.tvShowHide)
    TextView tvHide;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    /**
     * National part of the stored username with any "+971" removed, for example "501234567"; stays
     * null when no username is stored.
     */
    String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_username_login);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The action bar title is blanked because the heading is shown in tvToolHead instead.
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Log in");
        getSupportActionBar().setCustomView(null);
        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The initial mask state comes from the label's starting text: any label other than "Show"
        // (case ignored) masks the field and sets the label to "Show".
        onHideClick();
    }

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
                // Six or more characters enable Next: "12345" keeps the disabled view, "123456"
                // shows rlNext. The raw text is counted here, while buildLoginParams trims it.
                if (editable.toString().length() > 5) {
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
    protected void onResume() {
        super.onResume();
        // Focus and keyboard are requested on every resume, so the password field is ready after
        // returning from another screen.
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
        // AppSettings.sessionToken receives the session token on login, so it is cleared each time
        // this screen returns to the foreground.
        AppSettings.sessionToken = "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, LaunchActivity is started and finishAffinity closes
        // every activity in this task below it.
        startActivity(new Intent(SavedUsernameLogin.this, LaunchActivity.class));
        finishAffinity();
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        if (new AppPreferences(getApplicationContext()).getUsername() != null) {
            // replace removes every "+971" in the string: a stored "+971501234567" becomes
            // "501234567" and is shown again as "+971501234567".
            if (new AppPreferences(getApplicationContext()).getUsername().contains("+971")) {
                mobileNumber = new AppPreferences(getApplicationContext()).getUsername().replace("+971", "");
            } else {
                mobileNumber = new AppPreferences(getApplicationContext()).getUsername();
            }
            tvNumber.setText("+971" + mobileNumber);
        }
        // When the intent carries a "from" extra, EnterCardNumber is opened on top of this screen,
        // which stays in the back stack.
        if (getIntent().hasExtra("from")) {
            startActivity(new Intent(SavedUsernameLogin.this, EnterCardNumber.class));
        }
    }

    @OnClick(R.id.tvShowHide)
    public void onHideClick() {
        // Toggling: with label "Show" the text is revealed and the label becomes "Hide"; otherwise
        // the text is masked and the label becomes "Show".
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Moves the caret to the end of the text after the transformation method changes.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick(R.id.rlNext)
    public void onLogin() {
        NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());
        // When there is no connection nothing happens and no message is shown here.
        if (networkChecker.isConnected()) {
            login();
        }
    }

    @OnClick(R.id.tvchangeUser)
    public void onChangeUserClick() {
        // Records the analytics event before leaving; finish() removes this screen so back does
        // not return to it.
        clevertap.pushEvent("login_mobile_change_user");
        startActivity(new Intent(SavedUsernameLogin.this, Login1Activity.class));
        finish();
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPasswordClick() {
        clevertap.pushEvent("login_mobile_forgot_password");
        startActivity(new Intent(SavedUsernameLogin.this, AddMobileNumberPassword.class));
    }

    /*
     *
     * Show custom error dialog
     * */
    private void showErrorPrompt(String msg) {
        // Single-button error dialog: the negative button is hidden and the positive button only
        // dismisses the dialog.
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setTitleText("Error");
        promptDialog.setContentVisible(true);
        promptDialog.setContent(msg);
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

    /*
     *
     * Request parameters for the login call
     * */
    private Map<String, String> buildLoginParams() {
        Map<String, String> map = new HashMap<>();
        // The username sent is "00971" plus mobileNumber, e.g. "00971501234567", and the password
        // is trimmed of surrounding spaces.
        map.put("username", "00971" + mobileNumber);
        map.put("mpin", edtPassword.getText().toString().trim());
        map.put("v", AppSettings.appVersion);
        map.put("platform", "1");
        // mobile_regid is sent only when a device token is stored; otherwise the key is left out
        // of the map.
        if (new AppPreferences(this).getDeviceToken() != null) {
            map.put("mobile_regid", new AppPreferences(this).getDeviceToken());
        }
        return map;
    }

    /*
     *
     * Api calling for login; opens the dashboard on success
     * */
    private void login() {
        // When no device id is known, PushMessagingService is started before the request.
        if (AppSettings.deviceId == null) {
            startService(new Intent(this, PushMessagingService.class));
        }
        showProgress();
        // The call runs asynchronously; the progress indicator stays up until onResponse or
        // onFailure hides it.
        new ApiClient().getApiService().login(buildLoginParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                hideProgress();
                // Nothing further happens unless AlertHelper.checkResponse accepts the body.
                if (AlertHelper.checkResponse(response.body(), SavedUsernameLogin.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        HashMap<String, Object> profile = new HashMap<String, Object>();
                        profile.put("Name", response.body().getData().getFull_name());
                        profile.put("Email", response.body().getData().getEmail());
                        profile.put("Mobile", tvNumber.getText().toString());
                        profile.put("Phone", tvNumber.getText().toString());
                        profile.put("Identity", tvNumber.getText().toString());
                        profile.put("Nationality", response.body().getData().getNationality());
                        profile.put("Branch ID", response.body().getData().getCorporate_id());
                        // Maps getShowKycPopUp(): "added" becomes "Verified", "cs_pending" becomes
                        // "Pending", and any other value becomes "Missing".
                        profile.put("EmiratesIdStatus", response.body().getData().getShowKycPopUp().equals("added") ? "Verified" : response.body().getData().getShowKycPopUp().equals("cs_pending") ? "Pending" : "Missing");
                        // Only "0" counts as not subscribed; any other value is reported as
                        // "True".
                        profile.put("BalanceEnquirySubscription", response.body().getData().getActivated_balance_enquiry().equals("0") ? "False" : "True");
                        // The date of birth must be in yyyy-MM-dd format; if parsing fails, the
                        // DOB key is left out and the rest of the profile is still pushed.
                        try {
                            profile.put("DOB", new SimpleDateFormat("yyyy-MM-dd").parse(response.body().getData().getDob()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        clevertap.pushProfile(profile);
                        clevertap.pushEvent("login_mobile_mobilenumber_success_v2");
                        AppSettings.eidExpired = response.body().getData().isEid_expired();
                        // The new session token goes into AppSettings and is also passed to the
                        // dashboard as an extra.
                        AppSettings.sessionToken = response.body().getData().getSession_token();
                        Intent mobile = new Intent(SavedUsernameLogin.this, DashboardActivity.class);
                        mobile.putExtra("full_name", response.body().getData().getFull_name());
                        mobile.putExtra("session_token", response.body().getData().getSession_token());
                        mobile.putExtra("email_id", response.body().getData().getEmail());
                        mobile.putExtra("service_restriction_mobile", response.body().getData().getService_restriction_mobile());
                        mobile.putExtra("service_restriction_email", response.body().getData().getService_restriction_email());
                        mobile.putExtra("balance_activated", response.body().getData().getActivated_balance_enquiry());
                        mobile.putExtra("transaction_activated", response.body().getData().getActivated_trans_enquiry());
                        mobile.putExtra("card_color", response.body().getData().getCard_color());
                        mobile.putExtra("text_color", response.body().getData().getText_color());
                        mobile.putExtra("third_color", response.body().getData().getThird_color());
                        mobile.putExtra("exchange_name", response.body().getData().getExchange_name());
                        mobile.putExtra("logo_image", response.body().getData().getLogo_image());
                        mobile.putExtra("card_num", response.body().getData().getLast_four_digit());
                        mobile.putExtra("service_balance", response.body().getData().getService_balance());
                        mobile.putExtra("from", "login");
                        mobile.putExtra("eid_expiry", response.body().getData().isEid_expired());
                        mobile.putExtra("msg", response.body().getMsg());
                        mobile.putExtra("fragment", "DashboardActivity");
                        mobile.putExtra("data", response.body().getData());
                        AppSettings.demoMode = true;
                        startActivity(mobile);
                        // Finishing this screen means back from the dashboard does not return to
                        // the login form.
                        finish();
                    } else if (response.body().getStatus().equalsIgnoreCase("error")) {
                        showErrorPrompt(response.body().getMsg());
                    } else {
                        // Any status other than "success" or "error" with code "-20" stores the
                        // returned session token, clears the password and opens CreatePassword,
                        // leaving this screen open; any other code shows the server message.
                        if (response.body().getCode().equals("-20")) {
                            AppSettings.sessionToken = response.body().getData().getSession_token();
                            edtPassword.getText().clear();
                            startActivity(new Intent(SavedUsernameLogin.this, CreatePassword.class));
                        } else {
                            showErrorPrompt(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                hideProgress();
                // Network or parsing failures only hide the progress indicator and show the
                // generic connection error.
                showConnectionError();
            }
        });
    }
}
