/*
 * Side menu built on horizontal scrolling. The row holds the menu, then the content, which is made
 * as wide as this view, while the menu defaults to 70% of that width. Closed means scrolled right
 * by menuWidth so only the content shows, and open means scrolled to 0. A finger release snaps to
 * the nearer state, toggle animates to the other one, and the listener hears only real state
 * changes.
 */
package com.tordania.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 侧滑菜单：唯一的子view是横向LinearLayout，第一个子view为菜单（在左侧），第二个为内容
 */
public class SlidingMenu extends HorizontalScrollView {

    private int menuWidth;
    private boolean isOpen = false;
    private boolean enableScrolling = true;
    private boolean once = false;
    private OnToggleListener onToggleListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are set once, at the first measure, and keep those values if the width changes
        // later. The only child must be a LinearLayout with at least two children.
        if (!once && getChildCount() > 0) {
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            View menu = wrapper.getChildAt(0);
            View content = wrapper.getChildAt(1);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams menuLp = menu.getLayoutParams();
            // A width of 0 or a match/wrap constant (both negative) counts as unset: a 1000px view
            // gives a 700px menu.
            if (menuLp.width <= 0) {
                menuLp.width = (int) (width * 0.7f);
            }
            menuWidth = menuLp.width;
            content.getLayoutParams().width = width;
            once = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Jumps without animation, so each layout change shows the current state, closed at first.
        if (changed) {
            scrollTo(isOpen ? 0 : menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling disabled, the view neither intercepts nor handles touches, but toggle
        // still works.
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScrolling) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The snap point is half the menu. With a 700px menu, a release at scrollX 300 opens
            // it and one at 400 closes it.
            setOpen(getScrollX() < menuWidth / 2);
            // Returning true skips the scroll view's own fling on release.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    //	打开/关闭菜单
    public void toggle() {
        setOpen(!isOpen);
    }

    private void setOpen(boolean open) {
        // Scrolls even when already in that state, so a partial drag is undone.
        smoothScrollTo(open ? 0 : menuWidth, 0);
        if (isOpen != open) {
            isOpen = open;
            if (onToggleListener != null) {
                onToggleListener.onToggle(isOpen);
            }
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    //	是否可以手指滑动打开/关闭
    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    public interface OnToggleListener {
        void onToggle(boolean isOpen);
    }
}
