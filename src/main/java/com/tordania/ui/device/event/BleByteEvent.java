/*
 * Holds a byte payload together with the device address it is tied to.
 */
package com.tordania.ui.device.event;

public class BleByteEvent {
    public String address;
    public byte[] bytes;
    public BleByteEvent(String address, byte[] bytes) {
        this.address = address;
        this.bytes = bytes;
    }
}
