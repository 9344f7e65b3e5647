/*
 * Stand-in for the CardSlider library (com.github.islamkhsh:cardslider), which no reachable
 * registry serves. A row of dots, one per page; the page shown by the CardSliderViewPager beside
 * it is drawn dark, the others light.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class CardSliderIndicator extends LinearLayout {
    private int selected;

    public CardSliderIndicator(Context context) {
        this(context, null);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorsToShow(int count) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        select(Math.min(selected, Math.max(count - 1, 0)));
    }

    void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#0B3C8C") : Color.parseColor("#C5CCD6"));
            getChildAt(i).setBackground(dot);
        }
    }
}
