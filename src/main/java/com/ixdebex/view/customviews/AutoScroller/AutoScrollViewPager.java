package com.ixdebex.view.customviews.AutoScroller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns to the next page every interval. With cycle on, the last page is followed
 * by the first; otherwise auto paging stops at the last page. A timed turn takes twice as long as
 * a swipe (ScaledScroller). Touching the pager pauses auto paging while the finger is down when
 * stopScrollWhenTouch is on.
 */
public class AutoScrollViewPager extends ViewPager {

    /** No special handling when swiping past the first or last page. */
    private static final int SLIDE_BORDER_MODE_NONE = 0;
    /** Swiping past the last page goes to the first, and past the first to the last. */
    private static final int SLIDE_BORDER_MODE_CYCLE = 1;
    /** Swiping past the first or last page is left to the parent view. */
    private static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private static final long DEFAULT_INTERVAL = 1500;
    private static final double AUTO_SCROLL_FACTOR = 2.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean borderAnimation = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean autoScroll;
    private boolean stoppedByTouch;
    private float downX;
    private ScaledScroller scroller;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        installScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    /**
     * Starts timed paging; the first turn comes after one interval.
     */
    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    private void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Time between two timed turns, in ms.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * 0: none, 1: swiping past either end goes to the other end, 2: such swipes go to the parent.
     */
    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * Whether the jump between the last and the first page is animated.
     */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            } else {
                stopAutoScroll();
            }
        } else {
            if (scroller != null) {
                scroller.setScaleFactor(AUTO_SCROLL_FACTOR);
            }
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (scroller != null) {
            scroller.setScaleFactor(1);
        }
        if (stopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        if (slideBorderMode != SLIDE_BORDER_MODE_NONE && getAdapter() != null && getAdapter().getCount() > 1) {
            if (action == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
            }
            int current = getCurrentItem();
            int last = getAdapter().getCount() - 1;
            boolean pastFirst = current == 0 && ev.getX() > downX;
            boolean pastLast = current == last && ev.getX() < downX;
            if (pastFirst || pastLast) {
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE && action == MotionEvent.ACTION_UP) {
                    setCurrentItem(pastLast ? 0 : last, borderAnimation);
                }
                return super.dispatchTouchEvent(ev);
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the pager's Scroller by a ScaledScroller with the same deceleration curve, so timed
     * turns can be slowed down. If the field cannot be reached the default Scroller stays.
     */
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new ScaledScroller(getContext(), new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            scroller = null;
        }
    }
}
