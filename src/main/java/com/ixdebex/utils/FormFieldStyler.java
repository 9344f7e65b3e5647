/*
 * Tints form field labels, EditText underlines and separate underline views with a highlight
 * color, and restores their normal colors, using the Context given at construction to read color
 * resources. There are two ways to highlight a field. The EditText variants tint the field's
 * background drawable through a color filter. highlightBackground instead paints a bottom-bar
 * view. Each kind has its own reset: resetColors undoes highlightBackground, and
 * clearFocusAndReset undoes the EditText variants.
 */
package com.ixdebex.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdebex.uae.my_salary.R;

public class FormFieldStyler {

    private Context context;

    public FormFieldStyler(Context context) {
        this.context = context;
    }

    /**
     * Focus goes to the label first and then to editText, so editText ends up holding focus; with
     * a null editText only the label is focused and recolored.
     */
    public void highlightFocusedField(TextView textView, EditText editText) {
        textView.requestFocus();
        if (editText != null) {
            editText.requestFocus();
            // mutate() gives this field its own drawable state, so the color filter does not
            // spread to other views sharing the same background drawable.
            editText.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.colorExchangeRateToolbar), PorterDuff.Mode.SRC_ATOP);
        }
        textView.setTextColor(context.getResources().getColor(R.color.colorExchangeRateToolbar));
    }

    /**
     * Same tint as highlightFocusedField, but editText is never asked for focus, so focus stays on
     * the label.
     */
    public void highlightField(TextView textView, EditText editText) {
        textView.requestFocus();
        if (editText != null) {
            editText.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.colorExchangeRateToolbar), PorterDuff.Mode.SRC_ATOP);
        }
        textView.setTextColor(context.getResources().getColor(R.color.colorExchangeRateToolbar));
    }


    public void highlightBackground(TextView textView, View bottomBar) {
        bottomBar.setBackgroundColor(context.getResources().getColor(R.color.colorExchangeRateToolbar));
        textView.setTextColor(context.getResources().getColor(R.color.colorExchangeRateToolbar));
    }

    public void resetColors(TextView textView, View bottomBar) {
        bottomBar.setBackgroundColor(context.getResources().getColor(R.color.edittext_view_color));
        textView.setTextColor(context.getResources().getColor(R.color.text_field_label_color));
    }

    public void clearFocusAndReset(TextView textView, EditText editText) {
        if (editText != null) {
            int nextId = editText.getNextFocusForwardId();
            editText.setNextFocusForwardId(nextId);
            // Focus is cleared before the tint is reverted; a null editText skips both steps and
            // only the label is reset.
            editText.clearFocus();
        }
        textView.clearFocus();

        if (editText != null) {
            editText.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.edittext_view_color), PorterDuff.Mode.SRC_ATOP);
        }
        textView.setTextColor(context.getResources().getColor(R.color.text_field_label_color));
    }
}
