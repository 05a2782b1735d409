// Plain stand-in for the J-Style ring SDK (blesdk2301 command builders), written from the callers in
// this tree; not the vendor's protocol. Its packets have the form of the J-Style band SDK stand-in
// (com.jstyle.blesdk2025.Util.StandinProtocol: a command byte, then the arguments as text), so the
// ring answers over the app's one Bluetooth link, parsed as the band's answers are; the stand-in ring
// com.jstyle.standin.StandinRing answers them.
package com.jstyle.blesdk2301.Util;

import com.jstyle.blesdk2025.Util.StandinProtocol;
import com.jstyle.blesdk2301.model.AutoMode;
import com.jstyle.blesdk2301.model.MyAutomaticHRMonitoring;

public class BleSDK {

    /** Reads one automatic measurement (answer "16": intervalTime, workModel). */
    public static final int GETAUTOMATIC = 0x7A;
    /** Sets one automatic measurement (answer "17"). */
    public static final int SETAUTOMATIC = 0x7B;

    public static byte[] GetAutomatic(AutoMode mode) {
        return StandinProtocol.command(GETAUTOMATIC, mode.name());
    }

    /** mode, open, start hour and minute, end hour and minute, week days, interval in minutes. */
    public static byte[] SetAutomaticHRMonitoring(MyAutomaticHRMonitoring monitoring, AutoMode mode) {
        return StandinProtocol.command(SETAUTOMATIC, mode.name(), monitoring.getOpen(), monitoring.getStartHour(),
                monitoring.getStartMinute(), monitoring.getEndHour(), monitoring.getEndMinute(), monitoring.getWeek(),
                monitoring.getTime());
    }

    public static byte[] GetDeviceBatteryLevel() {
        return StandinProtocol.command(StandinProtocol.GETDEVICEBATTERYLEVEL);
    }

    public static byte[] Reset() {
        return StandinProtocol.command(StandinProtocol.RESET);
    }
}
