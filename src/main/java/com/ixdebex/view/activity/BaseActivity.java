/*
 * Shared base screen that the app's activities extend. In onCreate it fixes the font scale, sets
 * up analytics and push messaging, and creates the progress dialog. Its setContentView override
 * then runs a fixed chain of hooks (security, view binding, UI, intent data, data, listeners), so
 * subclasses get bound views only by calling setContentView after super.onCreate. Every resume
 * checks for a rooted device and forces a logout through a prompt that cannot be cancelled.
 * Helpers cover the keyboard, runtime permissions, an alphanumeric input filter, error dialogs and
 * a contact-us request that opens ContactUsActivity.
 */
package com.ixdebex.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.FcmMessageListenerService;
import com.ixdebex.pojo.ContactUsBeforeLogin;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.utils.RootChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null for any code that runs before super.onCreate.
     */
    public FirebaseAnalytics analytics;
    public CleverTapAPI clevertap;
    /**
     * Created and initialised in onCreate. showProgress and hideProgress use it directly, so both
     * need onCreate to have run first.
     */
    private com.ixdebex.view.dialog.LoadingDialog progressDialog;
    /**
     * The set that hasAllPermissions checks. requestMissingPermissions checks whatever array it is
     * given instead.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Common query parameters for contact-us requests: the app version from AppSettings and a
     * fixed platform value.
     */
    private Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        return params;
    }

    /**
     * Initialises Components
     */

    public void initComponents() {
        // The order matters: views are bound before initUi, and intent extras are read before
        // initData and initListeners, so those later hooks can use both.
        initSecurity();
        bindViews();
        initUi();
        readIntentData();
        initData();
        initListeners();
    }

    /**
     * Reset the font of the application to be default by ignore fonts size from phone settings
     *
     * @param configuration Current Device Configurations
     */


    public void resetFontScale(Configuration configuration) {
        // Forcing fontScale to 1 and setting scaledDensity to density makes sp sizes match dp
        // sizes. For example, with density 2.0 and a user font scale of 1.3, scaledDensity becomes
        // 2.0 instead of 2.6.
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Pushes the changed configuration and metrics into the base context's resources so views
        // inflated later use the fixed scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * @param fullscreen activity instance to  which the system ui need to removed
     */
    public void hideSystemUi(Activity fullscreen){
        // Acts on the window of the activity passed in, not on this one. With IMMERSIVE_STICKY,
        // bars shown by a swipe hide again by themselves.
        fullscreen.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * @param perms  Required Permissions to be taken. only missing permissions will be taken from User
     */


    public void requestMissingPermissions(String[] perms) {
        // Below Android 6.0, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        //Entry im missingPerms for every permission that have not yet been granted.
        List<String> missingPerms = new ArrayList();
        for (int i = 0; i < perms.length; ++i) {
            int existingPermissionStatus = checkSelfPermission(perms[i]);
            if (existingPermissionStatus != PackageManager.PERMISSION_GRANTED) {
                missingPerms.add(perms[i]);
            }
        }

        String[] missingPermsArray = new String[missingPerms.size()];
        missingPerms.toArray(missingPermsArray);

        if (missingPermsArray != null && missingPermsArray.length != 0) {
            // A request is made only when at least one permission is missing. The result arrives
            // in onRequestPermissionsResult with request code 4999.
            requestPermissions(missingPermsArray, 4999);
        }
    }


    /**
     * @return true if all permissions are granted else false
     */

    public boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Returns false at the first permission that is not granted, so the result is true only
        // when all three listed permissions are held.
        for (int i = 0; i < permissions.length; ++i) {
            int existingPermissionStatus = checkSelfPermission(permissions[i]);
            if (existingPermissionStatus != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Filter Inputs
     */

    public class AlphanumericInputFilter implements InputFilter {

        /**
         * Keeps only letters and digits, using Unicode rules, from the inserted range. For
         * example, pasting "a-b 1" yields "ab1".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isLetterOrDigit(currentChar)) {
                    builder.append(currentChar);
                }
            }

            // Returning null tells the framework to accept the input unchanged. A filtered copy is
            // returned only when some character was dropped.
            if (builder.length() == end - start) {
                return null;
            }
            return builder.toString();
        }
    }

    /**
     * @param activity to get Current Focus and hide keyboard from it
     */

    public void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideProgress() {
        progressDialog.dismissDialog();
    }

    @Override
    public void setContentView(int layoutResid) {
        // The content view must exist before initComponents, because bindViews looks the views up
        // in it.
        super.setContentView(layoutResid);
        initComponents();
    }

    private void initSecurity() {
    }

    public void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * Empty hooks that subclasses override. They run inside initComponents in the order described
     * there.
     */
    public void readIntentData() {

    }

    public void initUi() {

    }

    public void initListeners() {

    }

    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Reset the font of the application to be default by ignore fonts size from phone settings
         *
         */
        Configuration configuration = getResources().getConfiguration();
        // Done first so that any layout inflated later in this create pass uses the fixed font
        // scale.
        resetFontScale(configuration);

        analytics = FirebaseAnalytics.getInstance(BaseActivity.this);

        //Clever Tap
        this.clevertap = CleverTapAPI.getDefaultInstance(getApplicationContext());

        // Creates the push notification channel using the names in AppSettings. This runs on every
        // activity creation.
        CleverTapAPI.createNotificationChannel(getApplicationContext(), AppSettings.androidAppName, AppSettings.appName, AppSettings.pushAppName, 5, true);

        progressDialog = new com.ixdebex.view.dialog.LoadingDialog(this);
        progressDialog.init();

        clevertap.enableDeviceNetworkInfoReporting(true);
        // Starts the CleverTap Firebase messaging service each time a screen is created.
        startService(new Intent(this, FcmMessageListenerService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard if a view still has focus as the screen goes away.
        hideKeyboard(BaseActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back. The item is still passed to super, and its return
        // value is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a rooted device sees the prompt each time a screen returns
        // to the foreground.
        if (RootChecker.isDeviceRooted(BaseActivity.this)) {
            PromptDialog promptDialog = new PromptDialog(BaseActivity.this, 0);
            // The prompt cannot be dismissed by Back or by tapping outside. Its only exit is Ok,
            // which logs the user out and redirects.
            promptDialog.setCancelable(false);
            promptDialog.setTitleText("Warning");
            promptDialog.setContent("Your device is rooted.");
            promptDialog.setPositiveText("Ok");
            promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
                @Override
                public void onClick(PromptDialog dialog) {
                    dialog.dismiss();
                    AlertHelper.logoutAndRedirect(BaseActivity.this,"");
                }
            });
            promptDialog.show();
        }
    }

    public void toggleKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flips the soft keyboard's state, showing or hiding it, but only while this activity
            // has a focused view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void showKeyboard(EditText editText) {
        // The request is made only when this activity has focus, and it asks for the keyboard for
        // the given field without forcing it.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showProgress() {
        progressDialog.startSpinner();
    }


    /**
     *
     * fetch support emails and contact number from contact us api
     */

    public void fetchContactUs(String type) {
        NetworkChecker networkChecker = new NetworkChecker(BaseActivity.this);
        // When the device is offline, the method returns without making a request and without
        // showing any message.
        if (networkChecker.isConnected()) {
            LoadingDialog loadingIndicator = LoadingDialog.show(BaseActivity.this);
            ApiClient apiClient = new ApiClient();
            Map<String, String> params = buildBaseParams();
            apiClient.getApiService().getContactSubjects(params).enqueue(new Callback<ContactUsBeforeLogin>() {
                @Override
                public void onResponse(Call<ContactUsBeforeLogin> call, Response<ContactUsBeforeLogin> response) {
                    loadingIndicator.dismissLoading();
                    // AlertHelper.checkResponse decides whether the body can be handled at all. A
                    // status of "success", in any letter case, opens ContactUsActivity with the
                    // whole response as an extra.
                    if (AlertHelper.checkResponse(response.body(), BaseActivity.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent intent=new Intent(BaseActivity.this,ContactUsActivity.class);
                            intent.putExtra("response",response.body());
                            // The type extra is left out when type is the literal text "null", in
                            // any case. A real null type would throw here instead.
                            if (!type.equalsIgnoreCase("null")){
                                intent.putExtra("type",type);
                            }
                            startActivity(intent);
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactUsBeforeLogin> call, Throwable throwable) {
                    loadingIndicator.dismissLoading();
                    // Covers network and parsing failures. The loading indicator is always
                    // dismissed before the dialog is shown.
                    showErrorDialog(BaseActivity.this.getString(R.string.error_in_server_connection_please_try_later));
                }
            });
        }
    }


    /**
     * show default connection error alert
     */


    public void showConnectionError() {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(BaseActivity.this, 5);

        alertDialog.setCancelable(true);
        alertDialog.setTitleText("Connection Error");
        alertDialog.setMessage(getString(R.string.error_in_server_connection_please_try_later));
        alertDialog.setPositiveText("Ok, Got It");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        // Showing a dialog on an activity that is finishing can fail because its window is going
        // away, so in that case the dialog is skipped.
        if(!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Shows a cancelable dialog with the given message. Its "Try again" button only dismisses the
     * dialog; it does not retry anything.
     */
    public void showErrorDialog(String errorMessage) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(BaseActivity.this);

        alertDialog.setCancelable(true);

        alertDialog.setMessage(errorMessage);
        alertDialog.setPositiveText("Try again");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /***
     * Orientation Constraints Enforce
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Locks the screen to portrait in the overload of onCreate that takes a persistent-state
        // bundle.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
