package com.tordania.ui.device.event;

import java.util.Map;

/**
 * Pairs a device address with the data map BleSDK parsed from its bytes.
 */
public class BleDataEvent {
    private String address;
    private Map<String, Object> map;

    public BleDataEvent(String address, Map<String, Object> map) {
        this.address = address;
        this.map = map;
    }

    public String getAddress() {
        return address;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
