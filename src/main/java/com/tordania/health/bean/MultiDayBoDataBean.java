/*
 * Holds a multi-day summary: overall average, maximum and minimum values plus a list of per-date
 * DetailListBean entries. Nothing here computes the summary from the details, so the top-level
 * figures and the list must be filled consistently by whoever sets them. The detail list is null
 * until setDetailList runs, and its getter hands back the stored reference.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayBoDataBean {

    private double avgConcen;
    private double maxConcen;
    private double minConcen;
    private List<DetailListBean> detailList;

    public double getAvgConcen() {
        return avgConcen;
    }

    public double getMaxConcen() {
        return maxConcen;
    }

    public double getMinConcen() {
        return minConcen;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setAvgConcen(double avgConcen) {
        this.avgConcen = avgConcen;
    }

    public void setMaxConcen(double maxConcen) {
        this.maxConcen = maxConcen;
    }

    public void setMinConcen(double minConcen) {
        this.minConcen = minConcen;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One date's figures. total and size are stored next to avgConcen, but no code here divides
     * one by the other, so avgConcen is whatever value was set, even when size is 0.
     */
    public static class DetailListBean {

        private double avgConcen;
        private double minConcen;
        private double maxConcen;
        private double total;
        private int size;
        /**
         * recordDate is plain text; the order of entries in detailList is the order the caller
         * built, with no sorting here.
         */
        private String recordDate;

        public double getAvgConcen() {
            return avgConcen;
        }

        public double getMinConcen() {
            return minConcen;
        }

        public double getMaxConcen() {
            return maxConcen;
        }

        public double getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setAvgConcen(double avgConcen) {
            this.avgConcen = avgConcen;
        }

        public void setMinConcen(double minConcen) {
            this.minConcen = minConcen;
        }

        public void setMaxConcen(double maxConcen) {
            this.maxConcen = maxConcen;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }
    }
}
