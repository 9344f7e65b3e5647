package com.ixdebex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.Login.Login1Activity;

import app.config.AppSettings;

/**
 * Checks every reply before its screen reads it; ends the session when a screen asks for it.
 */
public class AlertHelper {

    /**
     * False when the reply must not be read: a missing body (HTTP error or a reply that could not
     * be parsed) shows the connection message. True otherwise, whatever the status and code: the
     * screens read those themselves (an ended session, code "-2", included).
     */
    public static boolean checkResponse(BasePojo body, Context context) {
        if (body == null) {
            showConnectionError(context);
            return false;
        }
        return true;
    }

    /**
     * Clears the session, shows the message (if any) and replaces the whole task with the login
     * screen, so that Back cannot return to a logged-in screen.
     */
    public static void logoutAndRedirect(Activity activity, String message) {
        AppSettings.sessionToken = "";
        AppSettings.currentScreen = "";
        AppSettings.pinSet = false;
        if (message != null && message.length() > 0) {
            ToastHelper.showToast(message);
        }
        Intent intent = new Intent(activity, Login1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Not shown when there is no screen to show it on, or the screen is already finishing.
     */
    private static void showConnectionError(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(context, 5);
        alertDialog.setCancelable(true);
        alertDialog.setTitleText("Connection Problem");
        alertDialog.setMessage(context.getString(R.string.error_in_server_connection_please_try_later));
        alertDialog.setPositiveText("Ok, Got It");
        alertDialog.setPositiveListener(null);
        alertDialog.show();
    }
}
