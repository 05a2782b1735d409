package com.calrovia.android.bluetooth.pedometer.bean.settings;

import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class PedometerEncourage extends BaseDeviceConfig {

    private boolean enable;
    private PedometerEncourageType encourageType;
    private int target;

    public enum PedometerEncourageType {
        STEP, CALORIE, DISTANCE, EXERCISE_TIME
    }

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public PedometerEncourageType getEncourageType() { return encourageType; }
    public void setEncourageType(PedometerEncourageType encourageType) { this.encourageType = encourageType; }
    public int getTarget() { return target; }
    public void setTarget(int target) { this.target = target; }
}
