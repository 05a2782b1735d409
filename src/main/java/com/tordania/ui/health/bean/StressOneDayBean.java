/*
 * Stores one day of stress data: a double summary minimum, average and maximum, plus StressList of
 * int readings, each with a recordTime string.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class StressOneDayBean {

    private double minStress;
    private double avgStress;
    private double maxStress;
    /**
     * The field starts with a capital S, but the accessors are getStressList and setStressList.
     * Tools that read fields directly see StressList, while those going through the accessors see
     * stressList.
     */
    private List<StressListBean> StressList;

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

    public List<StressListBean> getStressList() {
        return StressList;
    }

    public void setStressList(List<StressListBean> StressList) {
        this.StressList = StressList;
    }

    public static class StressListBean {

        /**
         * An int beside double summary fields, so a fractional value must be converted first; a
         * cast truncates, as (int) 37.9 gives 37.
         */
        private int Stress;
        private String recordTime;

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public int getStress() {
            return Stress;
        }

        public void setStress(int Stress) {
            this.Stress = Stress;
        }
    }
}
