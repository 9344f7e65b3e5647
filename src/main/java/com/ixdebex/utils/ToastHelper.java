package com.ixdebex.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.ixdebex.app.ApplicationContext;

public class ToastHelper {

    public static void showToast(String message) {
        // Uses the application context, so callers need no Activity.
        Toast toast = Toast.makeText(ApplicationContext.getAppContext(), message, Toast.LENGTH_SHORT);
        // Position the toast near the bottom of the screen
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        // Show the toast
        toast.show();
    }

}
