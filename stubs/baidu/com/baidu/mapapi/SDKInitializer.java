// Plain stand-in for the Baidu Map SDK, written from the callers in this tree. Initialising does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
