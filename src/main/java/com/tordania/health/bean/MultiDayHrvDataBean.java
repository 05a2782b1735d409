/*
 * Holds a multi-day summary of hrv: an overall average, maximum and minimum as doubles, plus a
 * list of HrvListBean entries, each with a record time and its own minimum, maximum and average.
 * All members only store and return values, so the overall figures are not computed from the list
 * and can disagree with it if they are set inconsistently. The list stays null until setHrvList
 * runs.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayHrvDataBean {

    private double avgHrv;
    private double maxHrv;
    private double minHrv;
    private List<HrvListBean> hrvList;

    public double getAvgHrv() {
        return avgHrv;
    }

    public double getMaxHrv() {
        return maxHrv;
    }

    public double getMinHrv() {
        return minHrv;
    }

    public List<HrvListBean> getHrvList() {
        return hrvList;
    }

    public void setAvgHrv(double avgHrv) {
        this.avgHrv = avgHrv;
    }

    public void setMaxHrv(double maxHrv) {
        this.maxHrv = maxHrv;
    }

    public void setMinHrv(double minHrv) {
        this.minHrv = minHrv;
    }

    public void setHrvList(List<HrvListBean> hrvList) {
        this.hrvList = hrvList;
    }

    /**
     * Keyed by recordTime rather than a record date. It shares its simple name with the nested
     * class in MultiDayStressDataBean, but holds hrv fields, so the two types cannot be swapped.
     */
    public static class HrvListBean {

        private String recordTime;
        private double minHrv;
        private double maxHrv;
        private double avgHrv;

        public String getRecordTime() {
            return recordTime;
        }

        public double getMinHrv() {
            return minHrv;
        }

        public double getMaxHrv() {
            return maxHrv;
        }

        public double getAvgHrv() {
            return avgHrv;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setMinHrv(double minHrv) {
            this.minHrv = minHrv;
        }

        public void setMaxHrv(double maxHrv) {
            this.maxHrv = maxHrv;
        }

        public void setAvgHrv(double avgHrv) {
            this.avgHrv = avgHrv;
        }
    }
}
