/*
 * Declares device-polling constants (120 and 5), a tag, a static instance, and a counter, context
 * and stop flag, with no methods acting on them.
 */
package com.tordania.util;

import android.content.Context;

public class XhxDeviceManager {
    private static final int POLLING_TIME = 120;
    private static final int DELAY_TIME = 5;
    private static final String TAG = "XhxDeviceManager";
    private static XhxDeviceManager xhxDeviceManager;

    private int currentTime = 0;
    private Context context;
    private boolean isStopPolling = false;
}
