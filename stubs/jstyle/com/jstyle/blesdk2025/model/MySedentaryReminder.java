// Plain stand-in for the J-Style band SDK (blesdk2025), written from the callers in this tree.
package com.jstyle.blesdk2025.model;

public class MySedentaryReminder {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int intervalTime;
    private int leastStep;
    private int week;

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLeastStep(int leastStep) {
        this.leastStep = leastStep;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
