/*
 * Stores one day of Hrv data: a double summary minimum, maximum and average, plus hrvList of
 * individual int readings, each with a recordTime string.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class HrvOneDayBean {

    private double minHrv;
    private double maxHrv;
    private double avgHrv;
    /**
     * Null until setHrvList is called, so a caller that reads it first has to handle null.
     */
    private List<HrvListBean> hrvList;

    public double getMinHrv() {
        return minHrv;
    }

    public void setMinHrv(double minHrv) {
        this.minHrv = minHrv;
    }

    public double getMaxHrv() {
        return maxHrv;
    }

    public void setMaxHrv(double maxHrv) {
        this.maxHrv = maxHrv;
    }

    public double getAvgHrv() {
        return avgHrv;
    }

    public void setAvgHrv(double avgHrv) {
        this.avgHrv = avgHrv;
    }

    public List<HrvListBean> getHrvList() {
        return hrvList;
    }

    public void setHrvList(List<HrvListBean> hrvList) {
        this.hrvList = hrvList;
    }

    public static class HrvListBean {

        /**
         * An int, while the summary fields are doubles, so a fractional reading has to be
         * converted first; for example, (int) 45.8 becomes 45.
         */
        private int hrv;
        private String recordTime;

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public int getHrv() {
            return hrv;
        }

        public void setHrv(int hrv) {
            this.hrv = hrv;
        }
    }
}
