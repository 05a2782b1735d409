package com.calrovia.weidong.lswebview.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class ToastUtil {
    public static void showCenterShowToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
