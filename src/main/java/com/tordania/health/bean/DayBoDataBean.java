/*
 * Holds one day's summary as avgConcen, maxConcen and minConcen, together with a list of timed
 * entries. The summary values are stored as set and are not computed from detailList, so they can
 * disagree with it or stay 0.0 while the list has entries.
 */
package com.tordania.health.bean;

import java.util.List;

public class DayBoDataBean {
    private double avgConcen;
    private List<DetailListBean> detailList;
    private double maxConcen;
    private double minConcen;

    public double getAvgConcen() {
        return avgConcen;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public double getMaxConcen() {
        return maxConcen;
    }

    public double getMinConcen() {
        return minConcen;
    }

    public void setAvgConcen(double avgConcen) {
        this.avgConcen = avgConcen;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setMaxConcen(double maxConcen) {
        this.maxConcen = maxConcen;
    }

    public void setMinConcen(double minConcen) {
        this.minConcen = minConcen;
    }

    /**
     * Each entry pairs a currRature value with its recordTime string;
     * DayTempDataBean.DetailListBean has the same fields, but the two classes are separate types.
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
