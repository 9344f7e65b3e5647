/*
 * Builds a prompt from dialog_prompt in the constructor, binds its four views once, and routes
 * each button click to the listener held for it at click time. Setters only change text,
 * visibility or the stored listener, so they can be called before or after show().
 */
package com.ixdebex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixdebex.uae.my_salary.R;

/**
 * Prompt with a title, a content text (plain or styled) and one or two buttons. The negative
 * button starts hidden and the content starts visible. A null listener makes its button just
 * dismiss the prompt.
 */
public class PromptDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnPositive;
    private Button btnNegative;
    private ClickListener positiveListener;
    private ClickListener negativeListener;

    public interface ClickListener {
        void onClick(PromptDialog dialog);
    }

    /**
     * themeResId 0 uses the context's default dialog theme.
     */
    public PromptDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView: requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
        tvTitle = findViewById(R.id.tvPromptTitle);
        tvContent = findViewById(R.id.tvPromptContent);
        btnPositive = findViewById(R.id.btnPromptPositive);
        btnNegative = findViewById(R.id.btnPromptNegative);
        // The listener is read at click time, so a set listener replaces dismissal and must
        // dismiss the prompt itself if it should close.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) {
                    positiveListener.onClick(PromptDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Same rule as the positive button, with negativeListener.
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(PromptDialog.this);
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
     * Takes a CharSequence so spans such as bold or coloured parts survive.
     */
    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    /**
     * GONE, not INVISIBLE, so a hidden content text takes no space in the layout.
     */
    public void setContentVisible(boolean visible) {
        tvContent.setVisibility(visible ? View.VISIBLE : View.GONE);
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
