/*
 * Turns touches on a RecyclerView into item click and long-click callbacks that carry the touched
 * child view and its adapter position. A completed single tap makes onInterceptTouchEvent report a
 * click, while a long press is reported from inside the detector's onLongPress. Events are never
 * intercepted, so the list still scrolls and children still get their own touches.
 */
package com.ixdebex.view.customviews;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickCallback listener;

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.listener = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent return true on the up
                // event of a tap, which is the signal onInterceptTouchEvent uses to report a
                // click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && callback != null) {
                    // Uses the callback captured from the constructor argument rather than the
                    // listener field. getChildAdapterPosition can return RecyclerView.NO_POSITION
                    // (-1) when the view's adapter position is unknown.
                    callback.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }


        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because && stops evaluating early, the detector is fed an event only when a child lies
        // under it and a listener exists. Touches between children never reach the detector.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
