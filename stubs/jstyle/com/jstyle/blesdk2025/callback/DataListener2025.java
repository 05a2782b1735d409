// Plain stand-in for the J-Style band SDK (blesdk2025 parse callbacks), written from the callers in this tree.
package com.jstyle.blesdk2025.callback;

import java.util.Map;

public interface DataListener2025 {
    void dataCallback(Map<String, Object> resultMap);

    void dataCallback(byte[] data);
}
