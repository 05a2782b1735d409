/*
 * Records one water entry as an int capacity paired with its recordTime string, both stored as
 * set.
 */
package com.tordania.health.bean;

public class DayWaterDataBean {

    private String recordTime;
    private int capacity;

    public int getCapacity() {
        return capacity;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
