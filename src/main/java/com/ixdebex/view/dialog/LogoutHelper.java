/*
 * Runs the logout flow: constructing the helper shows a confirm prompt at once, and confirming
 * while online calls the logout API with the session token. On a success status, shared session
 * state and stored preferences are reset. The user then goes either to a fresh login task carrying
 * an exit extra or to the saved-username login, which replaces the current activity.
 * Server-reported errors and connection failures both appear in an error prompt.
 */
package com.ixdebex.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.AppSettings;
import app.network.ApiClient;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.fragments.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutHelper {

    private LoadingDialog progressDialog;
    Context context;
    /**
     * Chooses both the confirm text and where a successful logout navigates.
     */
    boolean exitApp;

    public LogoutHelper(Context context, boolean exitApp) {
        this.context = context;
        this.exitApp = exitApp;
        // The prompt appears as a side effect of construction, so callers do not call
        // showLogoutConfirm themselves.
        showLogoutConfirm();
    }

    private Map<String, String> buildSessionHeaders() {
        Map<String, String> map = new HashMap<>();
        // This cast throws ClassCastException unless the helper was created with a
        // DashboardActivity context.
        map.put("session_token", ((DashboardActivity) context).getSessionToken());
        return map;
    }

    private void logoutFromServer() {
        progressDialog = LoadingDialog.show(((Activity) context));
        progressDialog.setMessage("Processing");

        new ApiClient().getApiService().getLogout(buildSessionHeaders()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                progressDialog.dismissLoading();
                // pinSet is cleared on every HTTP response before the body is checked, so even a
                // rejected logout leaves it false.
                AppSettings.pinSet = false;

                // When AlertHelper.checkResponse returns false, this callback does nothing
                // further.
                if (AlertHelper.checkResponse(response.body(), (Activity) context)) {

                    // The comparison ignores case, so "SUCCESS" or "Success" also count as
                    // success.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        BaseFragment.isAutoReadEnabled = true;
                        AppSettings.currentScreen = "";
                        AppSettings.sessionToken = "";
                        new AppPreferences(context).setBalance("");
                        new AppPreferences(context).setFlag(AppPreferences.transactionCheckKey, true);
                        AppSettings.notificationsEnabled = true;
                        if (exitApp){
                            Intent intent = new Intent(context, Login1Activity.class);
                            intent.putExtra("exit", "exit");
                            // NEW_TASK together with CLEAR_TASK removes every existing activity,
                            // leaving the login screen alone in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }else {
                            // Without exitApp the back stack is kept, and only the current
                            // activity finishes after the saved-username login starts.
                            Intent intent = new Intent(context, SavedUsernameLogin.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                // Network and parsing failures end here. The loading dialog is dismissed before
                // the error prompt is shown.
                progressDialog.dismissLoading();
                showErrorDialog(context.getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    public void showLogoutConfirm() {
        PromptDialog promptDialog = new PromptDialog(context, 0);
        promptDialog.setTitleText(context.getString(R.string.are_you_sure));
        promptDialog.setContent(exitApp ? context.getString(R.string.logout_and_exit_c3remit_app) : context.getString(R.string.you_will_be_logged_out_from_the_app));
        promptDialog.setContentVisible(true);
        promptDialog.setPositiveText("Ok");
        promptDialog.setNegativeVisible(true);
        promptDialog.setNegativeText("Cancel");
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                // When offline, the click does nothing: the prompt stays open and no request is
                // made.
                if (new NetworkChecker(context).isConnected()) {
                    dialog.dismiss();
                    logoutFromServer();
                }
            }
        });
        promptDialog.show();
    }

    public void showErrorDialog(String message) {
        PromptDialog promptDialog = new PromptDialog(context, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(message);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }

}
