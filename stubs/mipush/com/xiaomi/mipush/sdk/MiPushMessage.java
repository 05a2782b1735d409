// Plain stand-in for the MiPush SDK, written from the callers in this tree.
// Serializable because the callers read it back from an intent's extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String content;
    private int notifyId;
    private Map<String, String> extra = new HashMap<>();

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
