/*
 * Carries one day's Concen readings: a summary average, maximum and minimum, plus a detailList of
 * timestamped single values held as currRature; summary and list are filled separately and are not
 * cross-checked.
 */
package com.tordania.ui.health.bean;

public class BoOneDayBean {

    private double avgConcen;
    private double maxConcen;
    private double minConcen;
    private java.util.List<DetailListBean> detailList;

    public double getAvgConcen() {
        return avgConcen;
    }

    public void setAvgConcen(double avgConcen) {
        this.avgConcen = avgConcen;
    }

    public double getMaxConcen() {
        return maxConcen;
    }

    public void setMaxConcen(double maxConcen) {
        this.maxConcen = maxConcen;
    }

    public double getMinConcen() {
        return minConcen;
    }

    public void setMinConcen(double minConcen) {
        this.minConcen = minConcen;
    }

    public java.util.List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(java.util.List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Distinct from TemOneDayBean.DetailListBean even though the fields match, so a list of one
     * cannot be assigned to the other without copying.
     */
    public static class DetailListBean {

        private String recordTime;
        /**
         * A plain double, so a reading that was never set reads as 0.0.
         */
        private double currRature;

        public double getCurrRature() {
            return currRature;
        }

        public void setCurrRature(double currRature) {
            this.currRature = currRature;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
