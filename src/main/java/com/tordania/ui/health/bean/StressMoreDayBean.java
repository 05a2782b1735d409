/*
 * Stores a multi-day stress summary: overall minimum, average and maximum as doubles, plus hrvList
 * of per-recordTime entries. Each entry carries its own minimum, average and maximum. The overall
 * figures are stored as set, not computed from the list.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class StressMoreDayBean {

    private double minStress;
    private double avgStress;
    private double maxStress;
    /**
     * Null until setHrvList is called, and the getter returns the stored list object itself.
     */
    private List<HrvListBean> hrvList;

    public double getMinStress() {
        return minStress;
    }

    public void setMinStress(double minStress) {
        this.minStress = minStress;
    }

    public double getAvgStress() {
        return avgStress;
    }

    public void setAvgStress(double avgStress) {
        this.avgStress = avgStress;
    }

    public double getMaxStress() {
        return maxStress;
    }

    public void setMaxStress(double maxStress) {
        this.maxStress = maxStress;
    }

    public List<HrvListBean> getHrvList() {
        return hrvList;
    }

    public void setHrvList(List<HrvListBean> hrvList) {
        this.hrvList = hrvList;
    }

    /**
     * A separate type from HrvMoreDayBean.HrvListBean despite the same simple name, so code
     * importing both must qualify them by the outer class.
     */
    public static class HrvListBean {

        private double minStress;
        private double avgStress;
        private double maxStress;
        private String recordTime;

        public double getMinStress() {
            return minStress;
        }

        public void setMinStress(double minStress) {
            this.minStress = minStress;
        }

        public double getAvgStress() {
            return avgStress;
        }

        public void setAvgStress(double avgStress) {
            this.avgStress = avgStress;
        }

        public double getMaxStress() {
            return maxStress;
        }

        public void setMaxStress(double maxStress) {
            this.maxStress = maxStress;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
