// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.datas;

/** The sedentary reminder as the watch holds it: its daily window, the minutes of sitting that call it, on or off. */
public class LongSeatData {
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;
    private final int threshold;
    private final boolean open;

    public LongSeatData(int startHour, int startMinute, int endHour, int endMinute, int threshold, boolean open) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.threshold = threshold;
        this.open = open;
    }

    public int startHour() {
        return startHour;
    }

    public int startMinute() {
        return startMinute;
    }

    public int endHour() {
        return endHour;
    }

    public int endMinute() {
        return endMinute;
    }

    public int threshold() {
        return threshold;
    }

    public boolean isOpen() {
        return open;
    }
}
