/*
 * Holds the brand and device type of a device whose add flow has completed.
 */
package com.tordania.ui.device.event;

public class DeviceAddCompleteEvent {
    public int brand;
    public int deviceType;

    public DeviceAddCompleteEvent(int brand, int deviceType) {
        this.brand = brand;
        this.deviceType = deviceType;
    }
}
