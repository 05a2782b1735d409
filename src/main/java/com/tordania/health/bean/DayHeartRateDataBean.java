/*
 * Holds one day's heart-rate summary as int avgTrate, maxTrate and minTrate plus a list of
 * readings. The summary ints are stored as set and are not recomputed from detailList. Because
 * avgTrate is an int, an average with a fractional part must already be turned into a whole number
 * before it is passed to setAvgTrate.
 */
package com.tordania.health.bean;

import java.util.List;

public class DayHeartRateDataBean {

    private int avgTrate;
    private int maxTrate;
    private int minTrate;
    private List<DetailListBean> detailList;

    public int getAvgTrate() {
        return avgTrate;
    }

    public int getMaxTrate() {
        return maxTrate;
    }

    public int getMinTrate() {
        return minTrate;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setAvgTrate(int avgTrate) {
        this.avgTrate = avgTrate;
    }

    public void setMaxTrate(int maxTrate) {
        this.maxTrate = maxTrate;
    }

    public void setMinTrate(int minTrate) {
        this.minTrate = minTrate;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Each reading has an int currHeartrate, a long heartrateId and a recordTime string;
     * heartrateId is a long, so identifiers beyond the int range fit.
     */
    public static class DetailListBean {

        private int currHeartrate;
        private long heartrateId;
        private String recordTime;

        public int getCurrHeartrate() {
            return currHeartrate;
        }

        public long getHeartrateId() {
            return heartrateId;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setCurrHeartrate(int currHeartrate) {
            this.currHeartrate = currHeartrate;
        }

        public void setHeartrateId(long heartrateId) {
            this.heartrateId = heartrateId;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
