/*
 * Stores a multi-day Hrv summary: overall minimum, maximum and average as doubles, plus hrvList,
 * whose entries carry their own minimum, maximum and average with a recordTime. The overall
 * figures are not computed from the list here; each is stored exactly as set.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class HrvMoreDayBean {

    private double minHrv;
    private double maxHrv;
    private double avgHrv;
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

    /**
     * Shares its simple name with StressMoreDayBean.HrvListBean but is a separate type, so code
     * that uses both must qualify them by the outer class.
     */
    public static class HrvListBean {

        private double minHrv;
        private double maxHrv;
        private double avgHrv;
        /**
         * Kept as a String, so this class does no date parsing or ordering.
         */
        private String recordTime;

        public double getMinHrv() {
            return minHrv;
        }

        public void setMinHrv(double minHrv) {
            this.minHrv = minHrv;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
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
    }
}
