// Plain stand-in for the J-Style ring SDK (blesdk2301 command builders), written from the callers in this tree.
// There is no ring here: every command builder answers an empty packet.
package com.jstyle.blesdk2301.Util;

import com.jstyle.blesdk2301.model.AutoMode;
import com.jstyle.blesdk2301.model.MyAutomaticHRMonitoring;

public class BleSDK {

    public static byte[] GetAutomatic(AutoMode mode) {
        return new byte[0];
    }

    public static byte[] SetAutomaticHRMonitoring(MyAutomaticHRMonitoring monitoring, AutoMode mode) {
        return new byte[0];
    }
}
