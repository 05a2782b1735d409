package com.tordania.widget.statusbar;

import android.app.Activity;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    //	设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
