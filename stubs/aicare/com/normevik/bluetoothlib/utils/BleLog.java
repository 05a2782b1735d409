/*
 * Stand-in for the AILink BLE SDK's BleLog, written from the callers in this tree: logs to logcat.
 */
package com.normevik.bluetoothlib.utils;

import android.util.Log;

public class BleLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
