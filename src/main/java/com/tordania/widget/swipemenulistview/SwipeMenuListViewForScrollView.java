/*
 * Extends SwipeMenuListView to measure at its full content height and to watch touches, so that a
 * mostly horizontal drag stops the parent from intercepting the gesture.
 */
package com.tordania.widget.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeMenuListViewForScrollView extends SwipeMenuListView {
    private GestureDetector mGestureDetector;
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Moves where |dy| >= |dx| are left to the parent; dx = 12, dy = 3 counts as
            // horizontal and blocks parent interception.
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                return true;
            }
            setParentScrollAble(false);
            return false;
        }
    };

    public SwipeMenuListViewForScrollView(Context context) {
        this(context, null);
    }

    public SwipeMenuListViewForScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, onGestureListener);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit; AT_MOST with this cap lets the superclass take its full content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // The detector only observes: its result is discarded and super still handles every event.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * The flag is inverted, so passing false asks the parent not to intercept.
     */
    private void setParentScrollAble(boolean flag) {
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }
}
