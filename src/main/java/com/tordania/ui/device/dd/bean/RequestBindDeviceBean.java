/*
 * Request body that pairs a user id with the id and MAC address of the device to bind; fields are
 * plain, unchecked and default to null or 0.
 */
package com.tordania.ui.device.dd.bean;

/**
 * 绑定设备请求
 */
public class RequestBindDeviceBean {

    private String userId;
    private long deviceId;
    private String deviceMac;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
}
