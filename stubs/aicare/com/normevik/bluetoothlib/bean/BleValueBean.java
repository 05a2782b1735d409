/*
 * Stand-in for the AILink BLE SDK's BleValueBean (one advertisement of a scanned device), written from
 * the callers in this tree.
 */
package com.normevik.bluetoothlib.bean;

public class BleValueBean {
    private final String mac;
    private final byte[] manufacturerData;
    private final int cid;
    private final int vid;
    private final int pid;
    private final boolean broadcastModule;

    public BleValueBean(String mac, byte[] manufacturerData, int cid, int vid, int pid, boolean broadcastModule) {
        this.mac = mac;
        this.manufacturerData = manufacturerData;
        this.cid = cid;
        this.vid = vid;
        this.pid = pid;
        this.broadcastModule = broadcastModule;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }

    public int getCid() {
        return cid;
    }

    public int getVid() {
        return vid;
    }

    public int getPid() {
        return pid;
    }

    /** Whether the device sends its data in advertisements (a broadcast scale). */
    public boolean isBroadcastModule() {
        return broadcastModule;
    }
}
