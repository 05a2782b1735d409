// Plain stand-in for the Huawei HMS Push SDK, written from the callers in this tree.
package com.huawei.hms.push;

public class RemoteMessage {
    @Override
    public String toString() {
        return "RemoteMessage{}";
    }
}
