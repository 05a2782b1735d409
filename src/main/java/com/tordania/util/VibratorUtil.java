/*
 * Looks up the system Vibrator from the activity on each call, then vibrates once for a duration,
 * follows an on/off pattern, or cancels.
 */
package com.tordania.util;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 震动工具
 */
public class VibratorUtil {

    //	震动milliseconds毫秒
    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    //	按pattern震动，isRepeat为true时一直重复
    public static void Vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Repeat index 1 restarts at pattern[1] after the first pass, so the initial delay in
        // pattern[0] plays once; for example, {0, 500, 200} then cycles 500 ms on, 200 ms off. -1
        // plays the pattern once.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    //	取消震动
    public static void cancel(Activity activity) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.cancel();
    }
}
