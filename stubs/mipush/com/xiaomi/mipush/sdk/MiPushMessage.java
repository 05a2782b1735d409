// Plain stand-in for the MiPush SDK, written from the callers in this tree.
// Serializable because it travels in the SDK's broadcast to the app's receiver (MiPushHost fills it).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    String content;
    int notifyId;
    /** 1: a pass-through message the app shows itself; 0: a notification the SDK showed. */
    int passThrough;
    Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content='" + content + "', notifyId=" + notifyId + ", extra=" + extra + "}";
    }
}
