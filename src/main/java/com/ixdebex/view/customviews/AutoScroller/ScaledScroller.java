/*
 * Scroller whose five-argument startScroll multiplies each requested duration by a settable
 * factor, so callers can stretch or shorten scroll animations without changing their own timings.
 */
package com.ixdebex.view.customviews.AutoScroller;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    /**
     * A factor of 1 leaves durations unchanged; values above 1 slow scrolls and values below 1
     * speed them up.
     */
    private double scaleFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double factor) {
        scaleFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates. For example, 250 ms at factor 2.5 gives 625, and 250 ms at factor
        // 0.333 gives 83.25, which becomes 83.
        super.startScroll(startX, startY, dx, dy, (int)(duration * scaleFactor));
    }
}
