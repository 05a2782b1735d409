/*
 * Holds one day's stress summary as double avgStress, maxStress and minStress, with a list of
 * timed readings. The summaries are stored as set and are not computed from the list.
 */
package com.tordania.health.bean;

import java.util.List;

public class DayStressDataBean {
    /**
     * The field name starts with a capital letter, while its accessors are named getStressList and
     * setStressList.
     */
    private List<StressListBean> StressList;
    private double avgStress;
    private double maxStress;
    private double minStress;

    public double getAvgStress() {
        return avgStress;
    }

    public double getMaxStress() {
        return maxStress;
    }

    public double getMinStress() {
        return minStress;
    }

    public List<StressListBean> getStressList() {
        return StressList;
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

    public void setStressList(List<StressListBean> StressList) {
        this.StressList = StressList;
    }

    public static class StressListBean {
        /**
         * Also capitalized; each reading's int value is read and written through getStress and
         * setStress, alongside its recordTime.
         */
        private int Stress;
        private String recordTime;

        public String getRecordTime() {
            return recordTime;
        }

        public int getStress() {
            return Stress;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setStress(int Stress) {
            this.Stress = Stress;
        }
    }
}
