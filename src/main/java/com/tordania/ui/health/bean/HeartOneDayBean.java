/*
 * Stores one day of heart-rate data: whole-number minimum, maximum and average, plus a detailList
 * of individual readings, each with an id, a recordTime string and a value. The summary fields and
 * the list are set independently and are not checked against each other.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class HeartOneDayBean {

    private int minTrate;
    private int maxTrate;
    /**
     * avgTrate is an int, so a fractional average has to be converted before setAvgTrate; a cast
     * such as (int) 72.6 gives 72.
     */
    private int avgTrate;
    private List<DetailListBean> detailList;

    public int getMinTrate() {
        return minTrate;
    }

    public void setMinTrate(int minTrate) {
        this.minTrate = minTrate;
    }

    public int getMaxTrate() {
        return maxTrate;
    }

    public void setMaxTrate(int maxTrate) {
        this.maxTrate = maxTrate;
    }

    public int getAvgTrate() {
        return avgTrate;
    }

    public void setAvgTrate(int avgTrate) {
        this.avgTrate = avgTrate;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public static class DetailListBean {

        /**
         * A long, so ids above the int range, such as 3000000000, fit without overflow.
         */
        private long heartrateId;
        private String recordTime;
        private int currHeartrate;

        public long getHeartrateId() {
            return heartrateId;
        }

        public void setHeartrateId(long heartrateId) {
            this.heartrateId = heartrateId;
        }

        public int getCurrHeartrate() {
            return currHeartrate;
        }

        public void setCurrHeartrate(int currHeartrate) {
            this.currHeartrate = currHeartrate;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
