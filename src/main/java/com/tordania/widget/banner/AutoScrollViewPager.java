/*
 * Moves to the next page on a main-thread handler timer while auto-scroll is on, pauses while a
 * finger is down and resumes on release. The timer re-posts itself from its own runnable, so start
 * and stop only manage that one pending post. The pager's internal scroller is swapped by
 * reflection for one that scales how long a page change animates.
 */
package com.tordania.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager：每隔interval毫秒切到下一页，手指按下时暂停
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    private boolean isAutoScroll = false;
    private boolean isStopByTouch = false;
    private DurationScroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps from the last page to the first: with 3 pages, 0 → 1 → 2 → 0. With one
                // page or none, nothing moves but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // This is checked after moving, so a stop made during the run prevents the next post.
            if (isAutoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Replaces the private scroller field with a DurationScroller that keeps the pager's
            // own interpolator. If either field is missing, the exception is printed, scroller
            // stays null and setAutoScrollDurationFactor does nothing.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(context, (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //	轮播间隔(毫秒)
    public void setInterval(long interval) {
        this.interval = interval;
    }

    //	切换动画时长的倍数
    public void setAutoScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first keeps repeated calls from stacking several timers.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch pauses only an auto-scroll that is running, and the flag records that the pause
        // came from touch.
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStopByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
            // Only a pause made by touch is resumed, so lifting a finger never starts a pager that
            // was stopped in code. The next page comes a full interval after release.
            isStopByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post so the handler stops driving a detached view; isAutoScroll is
        // left as it was.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    private static class DurationScroller extends Scroller {
        private double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales every scroll the pager starts: a factor of 2 turns 600 ms into 1200 ms. The
            // int cast truncates.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
