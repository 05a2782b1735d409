package com.calrovia.android.bluetooth.pedometer.constants;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public enum VibrationMode {
    CONTINUOUS_VIBRATION, INTERVAL_VIBRATION
}
