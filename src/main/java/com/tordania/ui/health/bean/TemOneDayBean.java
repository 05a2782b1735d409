/*
 * Carries one day of Rature readings: a summary average, minimum and maximum, plus a detailList of
 * timestamped currRature values. The summary and the list are set apart and are not cross-checked.
 */
package com.tordania.ui.health.bean;

public class TemOneDayBean {

    private double avgRature;
    private double minRature;
    private double maxRature;
    /**
     * Null until setDetailList is called, and the reference is kept as passed, without a copy.
     */
    private java.util.List<DetailListBean> detailList;

    public double getAvgRature() {
        return avgRature;
    }

    public void setAvgRature(double avgRature) {
        this.avgRature = avgRature;
    }

    public double getMinRature() {
        return minRature;
    }

    public void setMinRature(double minRature) {
        this.minRature = minRature;
    }

    public double getMaxRature() {
        return maxRature;
    }

    public void setMaxRature(double maxRature) {
        this.maxRature = maxRature;
    }

    public java.util.List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(java.util.List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Matches BoOneDayBean.DetailListBean field for field but is a distinct type, so neither list
     * can stand in for the other.
     */
    public static class DetailListBean {

        private String recordTime;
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
