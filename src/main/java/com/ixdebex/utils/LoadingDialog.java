package com.ixdebex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixdebex.uae.my_salary.R;

/**
 * Spinner with an optional message that the user cannot cancel. show(Context) builds and shows it
 * at once; dismissLoading() closes it.
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        tvMessage = findViewById(R.id.tvLoadingMessage);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog show(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * An empty message hides the text and leaves only the spinner.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Safe to call when the dialog is already closed or its window is gone; any exception from
     * dismissing is swallowed.
     */
    public void dismissLoading() {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
        }
    }
}
