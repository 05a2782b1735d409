package com.calrovia.device.scale.application.interfaces.domain;

import java.io.Serializable;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class LSEDeviceInfo implements Serializable {

    private final String mac;
    private final String name;
    private final String productTypeCode;
    private final LsDeviceInfo lsDeviceInfo;

    public LSEDeviceInfo(String mac, String name, String productTypeCode, LsDeviceInfo lsDeviceInfo) {
        this.mac = mac;
        this.name = name;
        this.productTypeCode = productTypeCode;
        this.lsDeviceInfo = lsDeviceInfo;
    }

    /** The band's id: its MAC without separators. */
    public String getDeviceId() {
        return mac.replace(":", "");
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProductTypeCode() {
        return productTypeCode;
    }

    public LsDeviceInfo getLsDeviceInfo() {
        return lsDeviceInfo;
    }
}
