package com.calrovia.device.scale.application.service;

import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LX SDK's device service (plain host stand-in for the band and its SDK): keeps
 * the devices bonded in this process.
 */
public class LZDeviceService {

    private static final LZDeviceService INSTANCE = new LZDeviceService();
    private final List<Device> bonded = new ArrayList<>();

    public static LZDeviceService getInstance() {
        return INSTANCE;
    }

    public List<Device> getBondedDevices() {
        return new ArrayList<>(bonded);
    }
}
