// Plain stand-in for the MiPush SDK, written from the callers in this tree.
// Nothing registers: no register or command result is ever delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void clearNotification(Context context, int notifyId) {
    }
}
