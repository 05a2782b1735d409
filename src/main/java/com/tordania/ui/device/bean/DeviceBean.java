/*
 * Holds one device: ids, the user it belongs to, Bluetooth address and service and characteristic
 * UUIDs, battery, signal, connection state, brand, type and version strings. It is a plain
 * Serializable bean with a no-arg and a full constructor plus a getter and setter per field, so it
 * can travel as an Intent extra, as the dial screen reads it under the key "data".
 */
package com.tordania.ui.device.bean;

import java.io.Serializable;

/**
 * 设备model
 */
public class DeviceBean implements Serializable {
    /**
     * Fixed so that serialized copies stay readable while the fields stay compatible; change it
     * only when old serialized forms should be rejected.
     */
    private static final long serialVersionUID = -1837160411940974152L;


    /**
     * Values for connectState; UNKNOWN is 0, the int default, so a bean made with the no-arg
     * constructor reads as UNKNOWN until set.
     */
    public static final int CONNECT_SUCCESS = 1;
    public static final int CONNECTING = 2;
    public static final int DISCONNECT = 3;
    public static final int CONNECT_FAILURE = 4;
    public static final int UNKNOWN = 0;
    /**
     * Values for deviceType; none is 0, so a type never set matches none of them.
     */
    public static final int DEVICE_TYPE_WATCH = 1;
    public static final int DEVICE_TYPE_BRACELET = 2;
    public static final int DEVICE_TYPE_SPHYGMOMANOMETER = 3;
    public static final int DEVICE_TYPE_BALANCE = 4;
    public static final int DEVICE_TYPE_OTHER = 5;
    /**
     * Values for deviceBrand, also starting at 1.
     */
    public static final int DEVICE_BRAND_LX = 1;
    public static final int DEVICE_BRAND_DD = 2;
    public static final int DEVICE_BRAND_XHX = 3;

    public DeviceBean() {
    }

    /**
     * Takes every field except the four UUIDs, which keep their defaults below unless changed
     * through their setters.
     */
    public DeviceBean(Long id, String userId, String deviceId, String macAddress, int battery, String name, String icon, int rssi, int connectState, int deviceBrand, int deviceType, String config, String sn, String otaVersion, String hardwareVersion, String lxId) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.macAddress = macAddress;
        this.battery = battery;
        this.name = name;
        this.icon = icon;
        this.rssi = rssi;
        this.connectState = connectState;
        this.deviceBrand = deviceBrand;
        this.deviceType = deviceType;
        this.config = config;
        this.sn = sn;
        this.otaVersion = otaVersion;
        this.hardwareVersion = hardwareVersion;
        this.lxId = lxId;
    }

    /**
     * Boxed so it can stay null when no id has been given.
     */
    private Long id;
    private String userId;

    /**
     * UUIDs in the Bluetooth base form, differing only in the 16-bit part; notifyUUID uses 2902,
     * the standard client characteristic configuration descriptor, which is written to switch
     * notifications on.
     */
    private String serviceUUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    private String notifyUUID = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Default data and notify characteristic UUIDs; each bean can override them per device.
     */
    private String dataCharacteristicUUID = "0000fff6-0000-1000-8000-00805f9b34fb";
    private String notifyCharacteristicUUID = "0000fff7-0000-1000-8000-00805f9b34fb";


    private String deviceId;
    private String macAddress;
    private int battery;
    private String name;
    private String icon;
    /**
     * Signal strength as an int, kept as given with no range check.
     */
    private int rssi;
    private int connectState;
    private int deviceBrand;
    private int deviceType;

    /**
     * Free-form configuration text; the bean does not parse it.
     */
    private String config;

    private String sn;
    //ota版本
    private String otaVersion;
    //硬件版本
    private String hardwareVersion;

    //乐心设备id
    private String lxId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public String getNotifyUUID() {
        return notifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public String getDataCharacteristicUUID() {
        return dataCharacteristicUUID;
    }

    public void setDataCharacteristicUUID(String dataCharacteristicUUID) {
        this.dataCharacteristicUUID = dataCharacteristicUUID;
    }

    public String getNotifyCharacteristicUUID() {
        return notifyCharacteristicUUID;
    }

    public void setNotifyCharacteristicUUID(String notifyCharacteristicUUID) {
        this.notifyCharacteristicUUID = notifyCharacteristicUUID;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Returns the raw int; nothing here checks it against the state constants, so any value set is
     * returned.
     */
    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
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

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getLxId() {
        return lxId;
    }

    public void setLxId(String lxId) {
        this.lxId = lxId;
    }
}
