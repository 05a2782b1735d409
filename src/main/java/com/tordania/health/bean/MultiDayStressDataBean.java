/*
 * Holds a multi-day stress summary: an overall average, maximum and minimum as doubles, plus a
 * list of per-time entries. The overall figures are set separately from the list, and nothing here
 * derives one from the other. The list is null until setHrvList runs, and its getter returns the
 * stored reference.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayStressDataBean {

    private double avgStress;
    private double maxStress;
    private double minStress;
    private List<HrvListBean> hrvList;

    public double getAvgStress() {
        return avgStress;
    }

    public double getMaxStress() {
        return maxStress;
    }

    public double getMinStress() {
        return minStress;
    }

    public List<HrvListBean> getHrvList() {
        return hrvList;
    }

    public void setAvgStress(double avgStress) {
        this.avgStress = avgStress;
    }

    public void setMaxStress(double maxStress) {
        this.maxStress = maxStress;
    }

    public void setMinStress(double minStress) {
        this.minStress = minStress;
    }

    public void setHrvList(List<HrvListBean> hrvList) {
        this.hrvList = hrvList;
    }

    /**
     * It shares its simple name with MultiDayHrvDataBean.HrvListBean, but this nested class holds
     * stress values, and the two types are not interchangeable; inside this file the name resolves
     * to this one.
     */
    public static class HrvListBean {

        private String recordTime;
        private double minStress;
        private double maxStress;
        private double avgStress;

        public String getRecordTime() {
            return recordTime;
        }

        public double getMinStress() {
            return minStress;
        }

        public double getMaxStress() {
            return maxStress;
        }

        public double getAvgStress() {
            return avgStress;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setMinStress(double minStress) {
            this.minStress = minStress;
        }

        public void setMaxStress(double maxStress) {
            this.maxStress = maxStress;
        }

        public void setAvgStress(double avgStress) {
            this.avgStress = avgStress;
        }
    }
}
