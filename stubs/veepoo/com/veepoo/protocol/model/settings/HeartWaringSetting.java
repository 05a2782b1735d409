// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.settings;

/** The heart rate alarm to write: low and high thresholds, on or off. */
public class HeartWaringSetting {
    public final int low;
    public final int high;
    public final boolean open;

    public HeartWaringSetting(int low, int high, boolean open) {
        this.low = low;
        this.high = high;
        this.open = open;
    }
}
