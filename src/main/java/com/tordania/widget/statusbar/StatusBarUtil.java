/*
 * Static helpers for the status bar: set its color on the activity window, switch its icons to
 * dark through the light-status-bar UI flag, and read its height from the platform's dimension
 * resource.
 */
package com.tordania.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    //	设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    //	状态栏文字用深色（浅色状态栏上）
    public static void setStatusBarTextDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only that one bit is set or cleared; the other system UI flags already on the decor view
        // are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //	状态栏高度(px)
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and the height is then reported as
        // 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
