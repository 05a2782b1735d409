// Plain stand-in for Tencent TUICore's toast helper, written from the callers in this tree.
// Shows the text as a short Toast on the main thread, using the running Application as context.
package com.tencent.qcloud.tuicore.util;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShortMessage(final String message) {
        final Application app = ActivityThread.currentApplication();
        if (app == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
