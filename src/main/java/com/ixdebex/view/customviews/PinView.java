/*
 * Draws its own text. onDraw lays itemCount equal boxes across the padded width and draws each
 * character centred in the box at the same index, leaving separator indexes without a box. A
 * SeparatorWatcher, added only when a group size is set, rewrites the text after each edit.
 * isSeparatorPosition keeps the box layout and the watcher's "," places in step.
 * onSelectionChanged keeps the caret at the end, and the focused-box outline depends on that.
 */
package com.ixdebex.view.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ixdebex.uae.my_salary.R;

/**
 * PIN/OTP entry drawn as one box per character; the number of boxes is android:maxLength (6 when
 * unset). With app:pinGroupSize, a "," is put after each full group of digits while typing (a card
 * number 0000,0000,0000,0000 is pinGroupSize 4 and maxLength 19); those places have no box.
 * The box being typed is outlined in the primary colour and every box in red after setError(true).
 */
public class PinView extends AppCompatEditText {

    private static final int DEFAULT_ITEM_COUNT = 6;
    private static final char SEPARATOR = ',';
    private static final int LINE_COLOR = Color.parseColor("#D8D8D8");
    private static final int ERROR_COLOR = Color.parseColor("#D0021B");

    private int itemCount;
    private int groupSize;
    private float itemSpacing;
    private float itemHeight;
    private float cornerRadius;
    private int itemBackgroundColor = Color.TRANSPARENT;
    private boolean error;
    private boolean formatting;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF itemRect = new RectF();

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        itemSpacing = 6 * density;
        itemHeight = 48 * density;
        cornerRadius = 4 * density;
        boxPaint.setStrokeWidth(1.5f * density);
        // The box count is the raw android:maxLength value, separators included, so it matches the
        // length limit TextView imposes from the same attribute.
        itemCount = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_ITEM_COUNT);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView);
        groupSize = a.getInt(R.styleable.PinView_pinGroupSize, 0);
        a.recycle();
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        // Without a group size isSeparatorPosition is false everywhere, so every index gets a box.
        if (groupSize > 0) {
            addTextChangedListener(new SeparatorWatcher());
        }
    }

    /**
     * Shows (true) or clears (false) the error look of the boxes.
     */
    public void setError(boolean error) {
        this.error = error;
        invalidate();
    }

    /**
     * Fill colour of every box.
     */
    public void setItemBackgroundColor(int color) {
        itemBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is at least one box plus vertical padding, e.g. a 48 dp box with 8 dp padding on
        // each side gives 64 dp. resolveSize then lets an exact or at-most spec override or cap
        // it.
        int height = Math.max(getMeasuredHeight(), (int) itemHeight + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Typing always happens at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        CharSequence hint = getHint() == null ? "" : getHint();
        // Spacing is taken out before dividing: a 330 px content width with 6 boxes and 9 px
        // spacing leaves 330 - 45 = 285 px, so each box is 47.5 px wide.
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - itemSpacing * (itemCount - 1);
        float itemWidth = available / itemCount;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        TextPaint textPaint = getPaint();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting the midpoint of ascent and descent puts the glyphs' middle on the box's
        // vertical centre.
        float baseline = top + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < itemCount; i++) {
            // The canvas arrives translated by the view's scroll, so adding getScrollX keeps the
            // boxes fixed on screen.
            float left = getPaddingLeft() + getScrollX() + i * (itemWidth + itemSpacing);
            itemRect.set(left, top, left + itemWidth, top + itemHeight);
            if (!isSeparatorPosition(i)) {
                boxPaint.setStyle(Paint.Style.FILL);
                boxPaint.setColor(itemBackgroundColor);
                canvas.drawRoundRect(itemRect, cornerRadius, cornerRadius, boxPaint);
                boxPaint.setStyle(Paint.Style.STROKE);
                // Error red wins over everything. Otherwise the focused outline goes on the next
                // box to fill: the text length, plus one when that index is a separator, capped at
                // the last box. With group 4, "0000" gives index 4, a separator, so box 5 is
                // outlined; a full text outlines the last box.
                boxPaint.setColor(error ? ERROR_COLOR
                        : (isFocused() && i == Math.min(text.length()
                                + (isSeparatorPosition(text.length()) ? 1 : 0), itemCount - 1))
                        ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : LINE_COLOR);
                canvas.drawRoundRect(itemRect, cornerRadius, cornerRadius, boxPaint);
            }
            // Characters, separators included, are drawn at their own index, so a "," lands in the
            // gap left at a separator position. The hint shows one character per box, and only
            // while the text is empty.
            if (i < text.length()) {
                textPaint.setColor(getCurrentTextColor());
                canvas.drawText(text, i, i + 1, itemRect.centerX(), baseline, textPaint);
            } else if (text.length() == 0 && i < hint.length()) {
                textPaint.setColor(getCurrentHintTextColor());
                canvas.drawText(hint, i, i + 1, itemRect.centerX(), baseline, textPaint);
            }
        }
    }

    private boolean isSeparatorPosition(int index) {
        // With group size g every (g+1)-th index is a separator: for g = 4 these are 4, 9 and 14,
        // so with maxLength 19 the boxes sit at 0-3, 5-8, 10-13 and 15-18.
        return groupSize > 0 && (index + 1) % (groupSize + 1) == 0;
    }

    /**
     * Keeps the text as digit groups joined by ",": separators typed or pasted are dropped and put
     * back at their places.
     */
    private class SeparatorWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The replace below fires this watcher again; the flag makes that nested call return
            // at once.
            if (formatting) {
                return;
            }
            StringBuilder formatted = new StringBuilder();
            int digits = 0;
            // Building stops at itemCount characters, so pasted characters beyond the limit are
            // dropped.
            for (int i = 0; i < s.length() && formatted.length() < itemCount; i++) {
                char c = s.charAt(i);
                if (c == SEPARATOR) {
                    continue;
                }
                // A separator goes in before a character that starts a new group: with group 4,
                // "12345" becomes "1234,5". No trailing "," is added, so "1234" stays as it is.
                if (digits > 0 && digits % groupSize == 0) {
                    formatted.append(SEPARATOR);
                }
                formatted.append(c);
                digits++;
            }
            // Only changed text is written back, so text already in form does not set off another
            // round of listeners.
            if (!formatted.toString().equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
            }
        }
    }
}
