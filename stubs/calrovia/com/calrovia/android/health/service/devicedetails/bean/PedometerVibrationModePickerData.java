package com.calrovia.android.health.service.devicedetails.bean;

import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerVibrationModePickerData {

    private VibrationMode vibrationMode;

    public static String getModeNameByMode(VibrationMode mode) {
        if (mode == null) {
            return "";
        }
        return mode == VibrationMode.CONTINUOUS_VIBRATION ? "持续震动" : "间歇震动";
    }

    public VibrationMode getVibrationMode() {
        return vibrationMode;
    }

    public void setVibrationMode(VibrationMode vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    @Override
    public String toString() {
        return getModeNameByMode(vibrationMode);
    }
}
