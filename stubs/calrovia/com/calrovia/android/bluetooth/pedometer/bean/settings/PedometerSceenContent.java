package com.calrovia.android.bluetooth.pedometer.bean.settings;

import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;
import com.calrovia.android.bluetooth.pedometer.constants.VibrationMode;
import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import java.util.List;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class PedometerSceenContent extends BaseDeviceConfig {

    private List<PedometerPage> pedometerPages;

    public List<PedometerPage> getPedometerPages() {
        return pedometerPages;
    }

    public void setPedometerPages(List<PedometerPage> pedometerPages) {
        this.pedometerPages = pedometerPages;
    }

    public enum PedometerPage {
        TIME, STEP, HEARTRATE, RUNNING, WALKING, WEATHER, CYCLING, BATTERY, CALORIE, DISTANCE, AliPay
    }
}
