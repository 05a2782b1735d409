package com.calrovia.android.bluetooth.pedometer.constants;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public enum WeekDay {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
