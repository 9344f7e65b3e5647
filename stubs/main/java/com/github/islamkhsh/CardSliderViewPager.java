/*
 * Stand-in for the CardSlider library (com.github.islamkhsh:cardslider), which no reachable
 * registry serves. A horizontal pager (ViewPager2 inside a FrameLayout) that takes a
 * CardSliderAdapter and fills and moves the dots of a CardSliderIndicator placed beside it.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class CardSliderViewPager extends FrameLayout {
    private final ViewPager2 pager;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this stub reads no cardSlider XML attributes (such as
     * cardSlider_indicator). Instead it finds indicators among its sibling views, and it offers no
     * page scaling or auto-slide.
     */
    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (CardSliderIndicator indicator : siblingIndicators()) {
                    indicator.select(position);
                }
            }
        });
    }

    public void setAdapter(CardSliderAdapter<?> adapter) {
        pager.setAdapter(adapter);
        for (CardSliderIndicator indicator : siblingIndicators()) {
            indicator.setIndicatorsToShow(adapter.getItemCount());
        }
    }

    private List<CardSliderIndicator> siblingIndicators() {
        List<CardSliderIndicator> indicators = new ArrayList<>();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof CardSliderIndicator) {
                    indicators.add((CardSliderIndicator) parent.getChildAt(i));
                }
            }
        }
        return indicators;
    }
}
