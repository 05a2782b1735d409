/*
 * Holds one water record: an int capacity, which reads 0 until set, and its recordTime as a
 * String.
 */
package com.tordania.ui.health.bean;

public class WaterOneDayBean {

    private int capacity;
    private String recordTime;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
