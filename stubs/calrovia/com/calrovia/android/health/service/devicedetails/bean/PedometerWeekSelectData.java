package com.calrovia.android.health.service.devicedetails.bean;

import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerWeekSelectData {

    private static final String[] NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    public static List<WeekDay> fromWeekDayList(boolean[] checked) {
        List<WeekDay> days = new ArrayList<>();
        for (int i = 0; i < checked.length && i < WeekDay.values().length; i++) {
            if (checked[i]) {
                days.add(WeekDay.values()[i]);
            }
        }
        return days;
    }

    public static boolean[] toCheckedArray(List<WeekDay> days) {
        boolean[] checked = new boolean[WeekDay.values().length];
        if (days != null) {
            for (WeekDay day : days) {
                checked[day.ordinal()] = true;
            }
        }
        return checked;
    }

    public static String toString(List<WeekDay> days) {
        StringBuilder text = new StringBuilder();
        for (WeekDay day : days) {
            text.append(NAMES[day.ordinal()]).append(' ');
        }
        return text.toString().trim();
    }
}
