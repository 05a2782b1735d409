/*
 * Wraps android.util.Log so that every call does nothing until the public isDebug flag is set to
 * true. Messages go under the fixed TAG unless a tag is passed, and String.valueOf turns a null
 * message into "null".
 */
package com.tordania.util;

import android.util.Log;

/**
 * 日志工具，isDebug为false时不输出
 */
public class LogUtil {

    public static boolean isDebug = false;
    private static final String TAG = "tordania";

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }
}
