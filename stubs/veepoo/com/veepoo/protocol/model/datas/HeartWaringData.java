// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.datas;

/** The high heart rate alarm as the watch holds it. */
public class HeartWaringData {
    private final boolean open;
    private final int highThreshold;

    public HeartWaringData(boolean open, int highThreshold) {
        this.open = open;
        this.highThreshold = highThreshold;
    }

    public boolean isOpen() {
        return open;
    }

    public int highThreshold() {
        return highThreshold;
    }
}
