// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.EAllSetType;

/** An auto-detect setting to write: its type, daily window (start, end), a spare value and on (1) or off (0). */
public class AllSetSetting {
    public final EAllSetType type;
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;
    public final int value;
    public final int open;

    public AllSetSetting(EAllSetType type, int startHour, int startMinute, int endHour, int endMinute, int value, int open) {
        this.type = type;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.value = value;
        this.open = open;
    }
}
