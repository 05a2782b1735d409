/*
 * Adds a full-width view, as tall as the status bar, at the top of the activity's decor view. The
 * view stays hidden until enabled, and its background is then set from a resource. The constructor
 * needs the activity's window to exist; the two setters only change that one view.
 */
package com.tordania.widget.actionbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏着色：在透明状态栏下面放一个状态栏高度的色块
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        // The decor view is a FrameLayout, so FrameLayout params with TOP gravity pin the block to
        // the top edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension by name. If it is not found, the id is 0 and the block
        // gets zero height.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    //	是否显示状态栏色块
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    //	状态栏颜色(资源id)
    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}
