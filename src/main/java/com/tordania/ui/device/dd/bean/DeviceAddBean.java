/*
 * Groups addable devices under one type code, with the nested DeviceListBean describing each
 * device in the group. Both classes are Serializable so they can travel as Intent or Bundle
 * extras; DeviceLxSearchFragment reads a DeviceListBean from its arguments under the data key and
 * forwards it. Every field is a plain getter and setter pair with no checks or defaults.
 */
package com.tordania.ui.device.dd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可添加的设备：按设备类型分组
 */
public class DeviceAddBean implements Serializable {

    private int deviceType;
    /**
     * May be null until set, so callers that iterate it need a null check.
     */
    private List<DeviceListBean> deviceList;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Also Serializable on its own, because a single entry is passed between screens; for the
     * outer bean to serialize, every element of deviceList must serialize too.
     */
    public static class DeviceListBean implements Serializable {
        private long deviceId;
        private String deviceName;
        private int deviceBrand;
        private int deviceType;
        private String icoUri;
        /**
         * 乐心设备的产品信息（json）
         */
        private String config;

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getDeviceBrand() {
            return deviceBrand;
        }

        public void setDeviceBrand(int deviceBrand) {
            this.deviceBrand = deviceBrand;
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

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }
    }
}
