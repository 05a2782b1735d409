/*
 * Decides during each gesture whether this ViewPager takes over a drag from its children, based on
 * the offset from the ACTION_DOWN point. Drags that are mostly vertical are left to the children.
 * With isOpen false, any horizontal drag beyond 10 px is taken. With isOpen true, only rightward
 * drags are taken and leftward ones stay with the children.
 */
package com.tordania.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
    private boolean isOpen = false;

    float downX = 0;
    float downY = 0;
    float moveX = 0;
    float moveY = 0;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setOpen(boolean isopen) {
        this.isOpen = isopen;
    }

    public MyViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean isIntercept = false; // 是否拦截当前事件

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The down event still goes to the superclass so its interception logic sees the
                // start of the gesture.
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                float ofX = moveX - downX;
                float ofY = moveY - downY;
                if (Math.abs(ofY) > Math.abs(ofX)) {
                    isIntercept = false;
                } else {
                    if (!isOpen && Math.abs(ofX) > 10) {
                        isIntercept = true;
                    } else if (isOpen && ofX > 10) {
                        isIntercept = true;
                    } else if (isOpen && ofX < -10) {
                        isIntercept = false;
                    } else {
                        // Moves within the 10 px dead zone fall back to ViewPager's own decision.
                        isIntercept = super.onInterceptTouchEvent(ev);
                    }
                }
                break;
            default:
                isIntercept = super.onInterceptTouchEvent(ev);
        }
        return isIntercept;
    }
}
