package com.calrovia.android.bluetooth.core.business.sync;

import com.calrovia.android.bluetooth.core.bean.constant.DeviceConnectState;
import com.calrovia.device.scale.application.service.LZDeviceService;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class DeviceSyncCentre {

    private static final DeviceSyncCentre INSTANCE = new DeviceSyncCentre();

    public static DeviceSyncCentre getInstance() {
        return INSTANCE;
    }

    /** A bonded band that is switched on counts as connected. */
    public DeviceConnectState checkConnectState(String mac) {
        return LZDeviceService.getInstance().isConnected(mac)
                ? DeviceConnectState.CONNECTED_SUCCESS : DeviceConnectState.DISCONNECTED;
    }
}
