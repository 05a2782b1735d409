/*
 * Holds one day's HRV data as double avgHrv, maxHrv and minHrv, with a list of readings. The
 * summaries are stored as set rather than derived from hrvList.
 */
package com.tordania.health.bean;

import java.util.List;

public class DayHrvDataBean {
    private double avgHrv;
    private double maxHrv;
    private double minHrv;
    private List<HrvListBean> hrvList;

    public double getAvgHrv() {
        return avgHrv;
    }

    public List<HrvListBean> getHrvList() {
        return hrvList;
    }

    public double getMaxHrv() {
        return maxHrv;
    }

    public double getMinHrv() {
        return minHrv;
    }

    public void setAvgHrv(double avgHrv) {
        this.avgHrv = avgHrv;
    }

    public void setHrvList(List<HrvListBean> hrvList) {
        this.hrvList = hrvList;
    }

    public void setMaxHrv(double maxHrv) {
        this.maxHrv = maxHrv;
    }

    public void setMinHrv(double minHrv) {
        this.minHrv = minHrv;
    }

    /**
     * Readings keep hrv as an int while the summaries are doubles, so for readings 40 and 45 an
     * average of 42.5 fits avgHrv, but no single entry can hold a fractional value.
     */
    public static class HrvListBean {
        private int hrv;
        private String recordTime;

        public int getHrv() {
            return hrv;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setHrv(int hrv) {
            this.hrv = hrv;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
