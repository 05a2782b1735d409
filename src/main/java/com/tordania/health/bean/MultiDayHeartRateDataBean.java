/*
 * Holds a heart rate summary over several days: an overall maximum, average and minimum, plus a
 * list of per-date HeartrateStatDetailsBean entries. All rates are ints, so an average such as
 * 72.6 must be rounded or truncated before it is stored. No figure is derived here; the overall
 * values and the daily entries are set separately, and the list is null until
 * setHeartrateStatDetails runs.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayHeartRateDataBean {

    private int maxRate;
    private int avgRate;
    private int minRate;
    private List<HeartrateStatDetailsBean> heartrateStatDetails;

    public int getMaxRate() {
        return maxRate;
    }

    public int getAvgRate() {
        return avgRate;
    }

    public int getMinRate() {
        return minRate;
    }

    public List<HeartrateStatDetailsBean> getHeartrateStatDetails() {
        return heartrateStatDetails;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public void setAvgRate(int avgRate) {
        this.avgRate = avgRate;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }

    public void setHeartrateStatDetails(List<HeartrateStatDetailsBean> heartrateStatDetails) {
        this.heartrateStatDetails = heartrateStatDetails;
    }

    /**
     * One date's figures. total and size are ints kept beside dailyAvgRate, which is stored as set
     * rather than computed from them.
     */
    public static class HeartrateStatDetailsBean {

        private int total;
        private int dailyMaxRate;
        /**
         * The date is text with no enforced format, and the list keeps whatever order the setter
         * received.
         */
        private String recordDate;
        private int dailyMinRate;
        private int dailyAvgRate;
        private int size;

        public int getTotal() {
            return total;
        }

        public int getDailyMaxRate() {
            return dailyMaxRate;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public int getDailyMinRate() {
            return dailyMinRate;
        }

        public int getDailyAvgRate() {
            return dailyAvgRate;
        }

        public int getSize() {
            return size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDailyMaxRate(int dailyMaxRate) {
            this.dailyMaxRate = dailyMaxRate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setDailyMinRate(int dailyMinRate) {
            this.dailyMinRate = dailyMinRate;
        }

        public void setDailyAvgRate(int dailyAvgRate) {
            this.dailyAvgRate = dailyAvgRate;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
