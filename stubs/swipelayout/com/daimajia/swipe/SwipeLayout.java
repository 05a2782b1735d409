/*
 * Stand-in for SwipeLayout of com.daimajia.swipe:library:1.2.0 (AndroidSwipeLayout), which Maven
 * Central does not serve: a row whose last child is the surface and whose other children are the
 * views the swipe uncovers (a delete button). Only what the app's layouts use: the layout itself.
 * Without a finger the surface stays shut; the uncovered views take clicks as they are.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
