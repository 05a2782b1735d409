/*
 * Lazily builds one ZmtTRTCCall and hands every caller that same instance.
 */
package com.tencent.qcloud.tuikit.tuichat.custom;

import android.content.Context;

/**
 * The app's one audio/video call engine.
 */
public final class TrtcCallProvider {
    private static IZmtTRTCCall call;

    private TrtcCallProvider() {
    }

    public static synchronized IZmtTRTCCall get(Context context) {
        if (call == null) {
            // The application context is stored, not the caller's own context.
            call = new ZmtTRTCCall(context.getApplicationContext());
        }
        return call;
    }
}
