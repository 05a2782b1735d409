package com.calrovia.android.log;

import android.util.Log;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class LSLog {

    public enum LogType {
        USER_ACTION
    }

    public static void i(String msg, LogType type) {
        Log.i("LSLog", type + " " + msg);
    }
}
