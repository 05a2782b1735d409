// Plain stand-in for the J-Style band SDK (blesdk2025), written from the callers in this tree.
package com.jstyle.blesdk2025.model;

public class Clock {
    private int number;
    private boolean enable;
    private int type;
    private int hour;
    private int minute;
    private int week;
    private String content;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Clock{" + "number=" + number + ", enable=" + enable + ", type=" + type + ", hour=" + hour + ", minute=" + minute + ", week=" + week + ", content=" + content + "}";
    }
}
