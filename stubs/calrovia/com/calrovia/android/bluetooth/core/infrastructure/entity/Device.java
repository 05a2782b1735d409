package com.calrovia.android.bluetooth.core.infrastructure.entity;

import java.io.Serializable;

/** Stand-in for the LX SDK's bonded-device entity (plain host stand-in): the fields the app reads. */
public class Device implements Serializable {

    private String id;
    private String mac;
    private String name;
    private String sn;
    private String imageUrl;
    private String productTypeCode;
    private String hardwareVersion;
    private String otaVersion;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getProductTypeCode() { return productTypeCode; }
    public void setProductTypeCode(String productTypeCode) { this.productTypeCode = productTypeCode; }
    public String getHardwareVersion() { return hardwareVersion; }
    public void setHardwareVersion(String hardwareVersion) { this.hardwareVersion = hardwareVersion; }
    public String getOtaVersion() { return otaVersion; }
    public void setOtaVersion(String otaVersion) { this.otaVersion = otaVersion; }

    @Override
    public String toString() {
        return "Device{mac='" + mac + "', name='" + name + "', sn='" + sn + "'}";
    }
}
