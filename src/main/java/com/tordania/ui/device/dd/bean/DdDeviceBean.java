/*
 * Plain data holder for one device record: a long id, MAC address, display name, int type code and
 * icon URI, each behind an unchecked getter and setter, so any field reads as 0 or null until it
 * is set.
 */
package com.tordania.ui.device.dd.bean;

/**
 * 服务端返回的已绑定设备
 */
public class DdDeviceBean {

    private long deviceId;
    private String deviceMac;
    private String deviceName;
    /**
     * The type code is stored as a bare int and is not interpreted anywhere in this class.
     */
    private int deviceType;
    private String icoUri;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getIcoUri() {
        return icoUri;
    }

    public void setIcoUri(String icoUri) {
        this.icoUri = icoUri;
    }
}
