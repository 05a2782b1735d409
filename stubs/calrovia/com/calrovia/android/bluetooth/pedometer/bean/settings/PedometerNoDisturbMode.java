package com.calrovia.android.bluetooth.pedometer.bean.settings;

import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import java.util.List;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class PedometerNoDisturbMode extends BaseDeviceConfig {

    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
    private boolean enableRaise;

    public boolean isEnableRaise() {
        return enableRaise;
    }

    public void setEnableRaise(boolean enableRaise) {
        this.enableRaise = enableRaise;
    }
    private int startHour;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }
    private int startMinute;

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }
    private int endHour;

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }
    private int endMinute;

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
