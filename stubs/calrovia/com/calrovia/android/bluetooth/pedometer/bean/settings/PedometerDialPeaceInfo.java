package com.calrovia.android.bluetooth.pedometer.bean.settings;

import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import java.util.List;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class PedometerDialPeaceInfo extends BaseDeviceConfig {

    private DialPeaceStyle dialPeace;

    public DialPeaceStyle getDialPeace() {
        return dialPeace;
    }

    public void setDialPeace(DialPeaceStyle dialPeace) {
        this.dialPeace = dialPeace;
    }

    public enum DialPeaceStyle {
        DialPeace1, DialPeace2, DialPeace3, DialPeace4, DialPeace5
    }
}
