// Plain stand-in for the J-Style band SDK (blesdk2025), written from the callers in this tree.
package com.jstyle.blesdk2025.model;

public class MyAutomaticHRMonitoring {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int time;
    private int week;
    private int open;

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

    public void setTime(int time) {
        this.time = time;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
