/*
 * Builds an alert from dialog_sign_up_alert, binds its four views once and, for the error type,
 * recolours the title before any text is set. Each button reads its listener at click time, so
 * listeners can be set or replaced after show(). AlertHelper uses type 5 with a null positive
 * listener, so its button only closes the alert.
 */
package com.ixdebex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdebex.uae.my_salary.R;

/**
 * Alert with a title, a message and one or two buttons. The negative button starts hidden and the
 * message starts visible. A null listener makes its button just dismiss the dialog.
 */
public class SignUpAlertDialog extends Dialog {

    /**
     * Type 5 marks a connection or error alert: its title is drawn in the accent colour.
     */
    private static final int TYPE_ERROR = 5;

    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNegative;
    private ClickListener positiveListener;
    private ClickListener negativeListener;

    public interface ClickListener {
        void onClick(SignUpAlertDialog dialog);
    }

    /**
     * Type 0 leaves the title in the layout's colour; only TYPE_ERROR changes anything.
     */
    public SignUpAlertDialog(Context context) {
        this(context, 0);
    }

    public SignUpAlertDialog(Context context, int type) {
        // No theme argument, so the context's default dialog theme applies.
        super(context);
        // Must precede setContentView, or the window throws when the feature is requested after
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sign_up_alert);
        tvTitle = findViewById(R.id.tvAlertTitle);
        tvMessage = findViewById(R.id.tvAlertMessage);
        btnPositive = findViewById(R.id.btnAlertPositive);
        btnNegative = findViewById(R.id.btnAlertNegative);
        if (type == TYPE_ERROR) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set listener replaces dismissal; it must call dismiss() on the dialog it
                // receives if the alert should close.
                if (positiveListener != null) {
                    positiveListener.onClick(SignUpAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(SignUpAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * Takes a String, so spans are not accepted here, unlike PromptDialog.setContent.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * Toggles the message view; GONE also removes its space from the layout.
     */
    public void setContentVisible(boolean visible) {
        tvMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPositiveText(String text) {
        btnPositive.setText(text);
    }

    public void setNegativeText(String text) {
        btnNegative.setText(text);
    }

    public void setNegativeVisible(boolean visible) {
        btnNegative.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPositiveListener(ClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(ClickListener listener) {
        negativeListener = listener;
    }
}
