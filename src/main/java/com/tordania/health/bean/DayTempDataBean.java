/*
 * Holds one day's temperature data as avgRature, maxRature and minRature, with a list of timed
 * readings. The three summary values are stored as set and are not derived from detailList, so
 * they stay 0.0 unless set, even when the list has entries.
 */
package com.tordania.health.bean;

import java.util.List;

public class DayTempDataBean {

    private List<DetailListBean> detailList;
    private double avgRature;
    private double maxRature;
    private double minRature;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public double getAvgRature() {
        return avgRature;
    }

    public double getMaxRature() {
        return maxRature;
    }

    public double getMinRature() {
        return minRature;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setAvgRature(double avgRature) {
        this.avgRature = avgRature;
    }

    public void setMaxRature(double maxRature) {
        this.maxRature = maxRature;
    }

    public void setMinRature(double minRature) {
        this.minRature = minRature;
    }

    /**
     * Has the same fields as DayBoDataBean.DetailListBean, currRature and recordTime, yet is a
     * separate type, so a list of one cannot be assigned where a list of the other is expected.
     */
    public static class DetailListBean {
        private double currRature;
        private String recordTime;

        public double getCurrRature() {
            return currRature;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setCurrRature(double currRature) {
            this.currRature = currRature;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
