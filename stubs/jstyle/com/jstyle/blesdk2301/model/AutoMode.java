// Plain stand-in for the J-Style ring SDK (blesdk2301), written from the callers in this tree.
package com.jstyle.blesdk2301.model;

public enum AutoMode {
    AutoHeartRate,
    AutoSpo2,
    AutoHrv,
    AutoTemp
}
