package com.calrovia.device.scale.application.interfaces.domain;

import java.io.Serializable;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class LsDeviceInfo implements Serializable {

    private final String sn;
    private final String hardwareVersion;
    private final String softwareVersion;

    public LsDeviceInfo(String sn, String hardwareVersion, String softwareVersion) {
        this.sn = sn;
        this.hardwareVersion = hardwareVersion;
        this.softwareVersion = softwareVersion;
    }

    public String getSn() {
        return sn;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }
}
