/*
 * Runs the login screen: the username field accepts only letters and digits, and the login button
 * appears once both fields hold at least six characters. A tap on the button posts the credentials
 * through the API client. A success response saves the username, stores the session token and EID
 * expiry flag in the shared AppSettings statics and hands the account details to
 * DashboardActivity. An error status shows its message, and one specific response code sends the
 * user to CreatePassword. The options menu fetches contact-us subjects, or opens the
 * forgot-username and registration flows, and back or an "exit" extra closes the task's
 * activities.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ContactUsBeforeLogin;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.AppSignatureHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.ResetPassword.CreatePassword;
import app.config.AppSettings;
import app.network.ApiClient;
import app.push.PushMessagingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

  @BindView(R.id.edtUsername)
  EditText edtUsername;
  @BindView(R.id.edtPassword)
  EditText edtPassword;
  @BindView(R.id.tvToolHead)
  TextView tvToolHead;
  /**
   * btnLogin and btnUnselect take turns on screen: the text watchers show exactly one of them,
   * depending on whether both fields reach six characters.
   */
  @BindView(R.id.btnLogin)
  RelativeLayout btnLogin;
  @BindView(R.id.btnUnselect)
  Button btnUnselect;

  /**
   * restore username from preferences
   */
  private void restoreUsername() {
    // Prefills the username that saveUsername stored after the last successful login and puts the
    // cursor at its end. When nothing was stored, the field stays empty.
    String username;

    if ((username = new AppPreferences(getApplicationContext()).getUsername()) != null) {
      edtUsername.setText(username);
      edtUsername.setSelection(edtUsername.getText().toString().length());
    }
  }

  /**
   * @return true if user has entered a password
   */
  private boolean isPasswordFilled() {
    if (edtPassword.getText().toString().length() > 0) {
      return true;
    }
    return false;
  }

  /**
   * @return true if user has entered a username
   */
  private boolean isUsernameFilled() {
    if (edtUsername.getText().toString().length() > 0) {
      return true;
    }
    return false;
  }

  /**
   * @return true if both username and password are entered
   */
  private boolean isFormValid() {
    // Only rejects empty fields. The six-character minimum is kept by which button the watchers
    // show, not here.
    return isUsernameFilled() && isPasswordFilled();
  }

  @Override
  public void bindViews() {
    super.bindViews();
    // Clears shared statics left from an earlier session before the user logs in again.
    AppSettings.smsService = null;
    AppSettings.profileData = null;

    // only letters and digits are allowed in the username
    List<InputFilter> filters = new ArrayList<>(Arrays.asList(edtUsername.getFilters()));
    // The filter goes in at index 0 so it runs before any filters already on the field. Android
    // applies filters in array order, so later filters see only letters and digits.
    filters.add(0, new AlphanumericFilter());
    InputFilter[] updatedFilters = filters.toArray(new InputFilter[filters.size()]);
    edtUsername.setFilters(updatedFilters);
  }

  @Override
  public void fetchContactUs(String type) {
    // When offline, nothing happens: no loader, no request and no error dialog.
    boolean isConnected = new NetworkChecker(LoginActivity.this).isConnected();

    if (isConnected) {
      // show loader
      final LoadingDialog loadingDialog = LoadingDialog.show(LoginActivity.this);
      loadingDialog.setMessage("Processing");

      new ApiClient().getApiService().getContactSubjects(buildBaseParams()).enqueue(new Callback<ContactUsBeforeLogin>() {
        @Override
        public void onResponse(Call<ContactUsBeforeLogin> call, Response<ContactUsBeforeLogin> response) {
          // release loader
          loadingDialog.dismissLoading();
          // checkResponse decides whether the body can be used, and only then is the status read.
          // Any status other than success is shown as a connection error.
          if (AlertHelper.checkResponse(response.body(), LoginActivity.this)) {
            if (response.body().getStatus().equalsIgnoreCase("success")) {
              Intent intent = new Intent(LoginActivity.this, ContactUsActivity.class);
              intent.putExtra("response", response.body());
              // The literal string "null" marks the plain Contact Us menu item. Any other value,
              // such as "Forgot Username", is passed on as the type extra.
              if (!type.equalsIgnoreCase("null"))
                intent.putExtra("type", type);
              startActivity(intent);
            }
            else {
              showConnectionError();
            }
          }
        }

        @Override
        public void onFailure(Call<ContactUsBeforeLogin> call, Throwable throwable) {
          // release loader
          loadingDialog.dismissLoading();
          showConnectionError();
        }
      });
    }
  }

  @Override
  public void initListeners() {
    super.initListeners();
    edtUsername.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Reaching exactly 20 characters moves focus to the password field.
        if (editable.toString().length() == 20) {
          edtPassword.requestFocus();
        }
        // Both watchers apply the same rule: a username of at least 6 and a password longer than 5
        // characters. For example, "abc123" with "12345" still shows btnUnselect, and one more
        // password character swaps in btnLogin.
        if (editable.toString().length() >= 6 && edtPassword.getText().toString().length() > 5) {
          btnUnselect.setVisibility(View.GONE);
          btnLogin.setVisibility(View.VISIBLE);
        } else {
          btnUnselect.setVisibility(View.VISIBLE);
          btnLogin.setVisibility(View.GONE);
        }
      }
    });
    edtPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Mirrors the username watcher, so the button state is right whichever field changes last.
        if (edtUsername.getText().toString().length() >= 6 && editable.toString().length() > 5) {
          btnUnselect.setVisibility(View.GONE);
          btnLogin.setVisibility(View.VISIBLE);
        } else {
          btnUnselect.setVisibility(View.VISIBLE);
          btnLogin.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void showConnectionError() {
    // Used for transport failures and for non-success contact-us responses; the dialog can only be
    // dismissed.
    final PromptDialog promptDialog = new PromptDialog(LoginActivity.this, 0);
    promptDialog.setCancelable(true);
    promptDialog.setTitleText("Error");
    promptDialog.setContent(getString(R.string.error_in_server_connection_please_try_later));
    promptDialog.setPositiveText("Ok");
    promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
      @Override
      public void onClick(PromptDialog dialog) {
        dialog.dismiss();
      }
    });
    promptDialog.show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // After the default back handling, LaunchActivity starts with fromLogin set. finishAffinity
    // then closes this activity and those beneath it in the task that share its affinity.
    startActivity(new Intent(LoginActivity.this, LaunchActivity.class).putExtra("fromLogin", true));

    finishAffinity();
  }

  @OnClick(R.id.tvForgot)
  public void onClickForgot() {

    Intent intent = new Intent(this, ForgotPassword1Activity.class);
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    new AppSignatureHelper(this);

    setSupportActionBar(findViewById(R.id.toolbar));
    // The toolbar title is blanked and the heading goes in tvToolHead instead. The home button
    // shows the custom back icon, and onOptionsItemSelected routes it to onBackPressed.
    getSupportActionBar().setTitle("");
    tvToolHead.setText("Log in");
    getSupportActionBar().setCustomView(null);
    Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_back);
    getSupportActionBar().setHomeAsUpIndicator(drawable);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    restoreUsername();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.login_menu, menu);

    return true;
  }

  @OnClick(R.id.btnLogin)
  public void onLoginAction() {
    // The current screen and session token are cleared on every tap, even when the form is
    // incomplete or the device is offline.
    AppSettings.currentScreen = "";
    AppSettings.sessionToken = "";

    // performLogin runs only when neither field is empty and the device is online. If either check
    // fails, the user gets no message.
    if (isFormValid()) {
      // check whether network is connected or not
      if (new NetworkChecker(getApplicationContext()).isConnected()) {
        performLogin();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    Intent intent;
    // Every branch falls through to the superclass handler and returns its result.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      case R.id.itemContactUs:
        if (!LoginActivity.class.getSimpleName().equalsIgnoreCase("ContactUsActivity"))
          fetchContactUs("null");
        break;
      case R.id.itemForgotUsername:
        if (!LoginActivity.class.getSimpleName().equalsIgnoreCase("ContactUsActivity"))
          fetchContactUs("Forgot Username");
        break;
      case R.id.itemRegister:
        if (!LoginActivity.class.getSimpleName().equalsIgnoreCase("RegisterScreen1Activity")) {
          // Passes this class's simple name as the from extra.
          intent = new Intent(this, RegisterScreen1Activity.class).putExtra("from", LoginActivity.class.getSimpleName());
          startActivity(intent);
        }
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // An "exit" extra on the launching intent closes this activity and its affinity group as soon
    // as it resumes.
    if (getIntent().hasExtra("exit")) {
      finishAffinity();
    }
  }

  private void saveUsername() {
    // Stores the field as typed, not trimmed, whereas buildLoginParams sends the trimmed value.
    new AppPreferences(getApplicationContext()).setUsername(edtUsername.getText().toString());
  }

  /**
   * Drops every character that is not a letter or digit, by Unicode rules, from inserted text.
   * Returning null accepts the insertion unchanged; otherwise the stripped text replaces it. For
   * example, pasting "ab-1 c" (six characters) yields "ab1c", and an insertion made only of
   * symbols yields an empty string, so nothing is inserted.
   */
  public class AlphanumericFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
      StringBuilder filtered = new StringBuilder();
      for (int i = start; i < end; i++) {
        char c = source.charAt(i);
        if (Character.isLetterOrDigit(c)) {
          filtered.append(c);
        }
      }
      return filtered.length() == end - start ? null : filtered.toString();
    }
  }

  private void showErrorPrompt(String body) {
    // Shows the server's message with a single ok button; the negative button is hidden.
    PromptDialog promptDialog = new PromptDialog(this, 0);
    promptDialog.setTitleText("Error");
    promptDialog.setContentVisible(true);
    promptDialog.setContent(body);
    promptDialog.setPositiveText("ok");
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

  private void performLogin() {
    // When no device id is known yet, the push service is started. The login request is sent
    // either way, without waiting for that service.
    if (AppSettings.deviceId == null) {
      Intent service = new Intent(this, PushMessagingService.class);
      startService(service);
    }

    final LoadingDialog loadingDialog = LoadingDialog.show(LoginActivity.this);
    loadingDialog.setMessage("processing");

    new ApiClient()
        .getApiService()
        .login(buildLoginParams())
        .enqueue(new Callback<LoginPojo>() {

          @Override
          public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
            loadingDialog.dismissLoading();

            if(AlertHelper.checkResponse(response.body(), LoginActivity.this)) {
              // The username is saved only after a successful login. sessionToken holds the session
              // token here.
              if (response.body().getStatus().equalsIgnoreCase("success")) {
                saveUsername();
                // The EID expiry flag and the token go into AppSettings statics. The same values,
                // plus the account and card display details, travel to DashboardActivity as
                // extras.
                AppSettings.eidExpired = response.body().getData().isEid_expired();
                AppSettings.sessionToken = response.body().getData().getSession_token();

                Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                intent.putExtra("full_name", response.body().getData().getFull_name());
                intent.putExtra("session_token", response.body().getData().getSession_token());
                intent.putExtra("email_id", response.body().getData().getEmail());
                intent.putExtra("service_restriction_mobile", response.body().getData().getService_restriction_mobile());
                intent.putExtra("service_restriction_email", response.body().getData().getService_restriction_email());
                intent.putExtra("balance_activated", response.body().getData().getActivated_balance_enquiry());
                intent.putExtra("transaction_activated", response.body().getData().getActivated_trans_enquiry());
                intent.putExtra("card_color", response.body().getData().getCard_color());
                intent.putExtra("text_color", response.body().getData().getText_color());
                intent.putExtra("third_color", response.body().getData().getThird_color());
                intent.putExtra("exchange_name", response.body().getData().getExchange_name());
                intent.putExtra("logo_image", response.body().getData().getLogo_image());
                intent.putExtra("card_num", response.body().getData().getLast_four_digit());
                intent.putExtra("service_balance", response.body().getData().getService_balance());
                intent.putExtra("service_statement", response.body().getData().getService_statement());
                intent.putExtra("from", "login");
                intent.putExtra("eid_expiry", response.body().getData().isEid_expired());
                intent.putExtra("msg", response.body().getMsg());
                intent.putExtra("fragment", "DashboardActivity");
                AppSettings.demoMode = true;

                startActivity(intent);
                // finish removes the login screen from the back stack once the dashboard is
                // started.
                finish();

              } else if (response.body().getStatus().equalsIgnoreCase("error")) {
                // An "error" status shows the server message.
                showErrorPrompt(response.body().getMsg());
              } else if (!response.body().getCode().equals("-20")) {
                showErrorPrompt(response.body().getMsg());
              } else {
                AppSettings.sessionToken = response.body().getData().getSession_token();
                edtPassword.getText().clear();
                startActivity(new Intent(LoginActivity.this, CreatePassword.class));
              }
            }
          }

          @Override
          public void onFailure(Call<LoginPojo> call, Throwable throwable) {
            // On a network or parsing failure, the loader is dismissed and the generic connection
            // error is shown.
            loadingDialog.dismissLoading();
            showConnectionError();
          }
        });
  }

  /**
   * Common fields for the contact-us request: the app version and platform "1".
   */
  private Map<String, String> buildBaseParams() {
    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("v", AppSettings.appVersion);
    hashMap.put("platform", "1");

    return hashMap;
  }

  private Map<String, String> buildLoginParams() {
    Map<String, String> hashMap = new HashMap<>();
    // Both credentials are trimmed, and the password goes under the key mpin.
    hashMap.put("username", edtUsername.getText().toString().trim());
    hashMap.put("mpin", edtPassword.getText().toString().trim());
    hashMap.put("v", AppSettings.appVersion);
    hashMap.put("platform", "1");
    // mobile_regid is sent only when a device token is stored in preferences.
    if (new AppPreferences(LoginActivity.this).getDeviceToken() != null)
      hashMap.put("mobile_regid", new AppPreferences(LoginActivity.this).getDeviceToken());

    return hashMap;
  }
}
