/*
 * Shows toasts from the application context and keeps the last toast made by show, so the next
 * call cancels it and messages replace each other rather than queue. showCenterShowToast makes a
 * separate centered toast that is not tracked, so later calls do not cancel it.
 */
package com.tordania.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.tordania.application.PApplication;

/**
 * Toast工具
 */
public class ToastUtil {

    private static Toast toast;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(PApplication.app, msg, duration);
        toast.show();
    }

    //	屏幕中间显示
    public static void showCenterShowToast(Context context, String msg) {
        Toast centerToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        centerToast.setGravity(Gravity.CENTER, 0, 0);
        centerToast.show();
    }
}
