/*
 * Serializable holder for the chosen repeat days, sent as the data extra to and from the repeat
 * screen; the list may be null.
 */
package com.tordania.ui.device.lx.bean;

import com.calrovia.android.bluetooth.pedometer.constants.WeekDay;

import java.io.Serializable;
import java.util.List;

/**
 * 闹钟重复日的选择结果
 */
public class DeviceAlarmRepeatResultBean implements Serializable {

    private List<WeekDay> weekDays;

    public List<WeekDay> getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(List<WeekDay> weekDays) {
        this.weekDays = weekDays;
    }
}
