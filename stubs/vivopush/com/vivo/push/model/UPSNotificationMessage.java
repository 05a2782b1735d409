// Plain stand-in for the vivo Push SDK, written from the callers in this tree.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private String skipContent;
    private Map<String, String> params = new HashMap<>();

    public String getSkipContent() {
        return skipContent;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{skipContent='" + skipContent + "', params=" + params + "}";
    }
}
