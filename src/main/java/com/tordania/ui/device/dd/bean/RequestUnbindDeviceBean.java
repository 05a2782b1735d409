/*
 * Unbind request that carries only the user id and the device MAC address, with no device id.
 */
package com.tordania.ui.device.dd.bean;

/**
 * 解绑设备请求
 */
public class RequestUnbindDeviceBean {

    private String userId;
    private String deviceMac;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
