/*
 * Describes a connection-state change for the device with the given MAC, optionally with its brand
 * and device type.
 */
package com.tordania.ui.device.event;

public class BleConnectEvent {
    public int deviceType;
    /**
     * 品牌：1乐心 2盯盯
     */
    public int brand;
    public String mac;
    public int connectState;

    /**
     * This constructor leaves brand and deviceType at 0, which matches neither brand value (1 or
     * 2).
     */
    public BleConnectEvent(String mac, int connectState) {
        this.mac = mac;
        this.connectState = connectState;
    }

    public BleConnectEvent(String mac, int connectState, int brand, int deviceType) {
        this.mac = mac;
        this.connectState = connectState;
        this.deviceType = deviceType;
        this.brand = brand;
    }

    /**
     * Only mac and connectState are printed; brand and deviceType are left out.
     */
    @Override
    public String toString() {
        return "BleConnectEvent{" +
                "mac='" + mac + '\'' +
                ", connectState=" + connectState +
                '}';
    }
}
