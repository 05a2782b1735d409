package com.calrovia.android.health.service.util;

import java.util.Locale;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class FormatUtil {
    public static String formatTime(int hour, int min) {
        return String.format(Locale.CHINA, "%02d:%02d", hour, min);
    }
}
