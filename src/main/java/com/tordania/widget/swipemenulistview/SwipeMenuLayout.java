/*
 * Lays out a row's content at full width and places a horizontal strip of menu buttons just past
 * its right edge, then reveals the strip by scrolling this layout horizontally. A caller drives a
 * swipe with startSwipe once to record the current scroll, swipe(dx) for each move and settle on
 * release; smoothOpen, smoothClose and closeImmediately move it directly. Every move goes through
 * scrollTo, and the single ValueAnimator is cancelled before any new move starts.
 */
package com.tordania.widget.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表项布局：内容在左，菜单在右（初始在屏幕外），左滑露出菜单
 */
class SwipeMenuLayout extends ViewGroup {

    private View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenu mMenu;
    private int position;
    private boolean swipeEnable = true;
    private int startOffset;
    private ValueAnimator animator;

    SwipeMenuLayout(View contentView, SwipeMenu menu, final OnMenuItemClickListener listener) {
        super(contentView.getContext());
        mMenu = menu;
        mContentView = contentView;
        addView(contentView);
        Context context = getContext();
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // One centered TextView per item, as wide as the item and as tall as the row; index is
        // captured so a click reports which item was tapped.
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            tv.setTextColor(item.getTitleColor());
            tv.setBackground(item.getBackground());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(SwipeMenuLayout.this, mMenu, index);
                    }
                }
            });
            mMenuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(mMenuView);
    }

    View getContentView() {
        return mContentView;
    }

    void setContentView(View contentView) {
        removeView(mContentView);
        mContentView = contentView;
        // Inserted at index 0 so the content stays the first child, before the menu strip.
        addView(contentView, 0);
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    boolean isSwipeEnable() {
        // A menu whose items add up to zero width cannot be swiped, whatever the flag says.
        return swipeEnable && getMenuWidth() > 0;
    }

    void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    boolean isOpen() {
        // Any scroll past 0 counts as open, including a half-swiped row.
        return getScrollX() > 0;
    }

    //	开始滑动
    void startSwipe() {
        if (animator != null) {
            animator.cancel();
        }
        // Stops a running animation so it cannot overwrite the drag, and records the baseline that
        // swipe's dx is measured from.
        startOffset = getScrollX();
    }

    //	滑动dx（左滑为正）
    void swipe(float dx) {
        // Clamped to 0..menu width: with a 240 px menu and startOffset 0, dx 300 gives 240 and dx
        // -50 gives 0.
        int offset = (int) Math.max(0, Math.min(getMenuWidth(), startOffset + dx));
        scrollTo(offset, 0);
    }

    //	松手：超过一半打开，否则关闭
    void settle(Interpolator openInterpolator, Interpolator closeInterpolator) {
        // With a 240 px menu, a scroll of 130 is past 120 and opens; 100 closes.
        if (getScrollX() > getMenuWidth() / 2) {
            smoothTo(getMenuWidth(), openInterpolator);
        } else {
            smoothTo(0, closeInterpolator);
        }
    }

    void smoothOpen(Interpolator interpolator) {
        smoothTo(getMenuWidth(), interpolator);
    }

    void smoothClose(Interpolator interpolator) {
        smoothTo(0, interpolator);
    }

    void closeImmediately() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    private void smoothTo(int target, Interpolator interpolator) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current scroll, so an interrupted move continues smoothly to the new
        // target over 200 ms.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without a width limit the row takes the content's measured width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mContentView.getMeasuredWidth();
        }
        int height = mContentView.getMeasuredHeight();
        // The strip is measured to exactly the sum of item widths and the content's height.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        // The strip starts at x = width, off-screen until scrollX grows past 0.
        mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), mMenuView.getMeasuredHeight());
    }

    interface OnMenuItemClickListener {
        void onItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index);
    }
}
