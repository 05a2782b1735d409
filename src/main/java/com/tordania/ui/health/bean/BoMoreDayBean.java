/*
 * Stores a multi-day Concen summary: overall average, maximum and minimum, plus a detailList of
 * per-recordDate entries. The outer figures and the list are set independently, and nothing here
 * derives one from the other. Values and the list reference pass straight through the accessors
 * without copies or checks.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class BoMoreDayBean {

    /**
     * Unset primitive doubles read as 0.0, so a summary that was never filled cannot be told apart
     * from a real zero.
     */
    private double avgConcen;
    private double maxConcen;
    private double minConcen;
    /**
     * Null until setDetailList runs; the getter returns that same list object, so later changes to
     * it are seen through both references.
     */
    private List<DetailListBean> detailList;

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

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public static class DetailListBean {

        private String recordDate;
        private double minConcen;
        private double maxConcen;
        private double avgConcen;
        /**
         * total and size are stored independently of avgConcen; no method here computes one from
         * the others or checks that they agree.
         */
        private double total;
        private int size;

        public double getMinConcen() {
            return minConcen;
        }

        public void setMinConcen(double minConcen) {
            this.minConcen = minConcen;
        }

        public double getMaxConcen() {
            return maxConcen;
        }

        public void setMaxConcen(double maxConcen) {
            this.maxConcen = maxConcen;
        }

        public double getAvgConcen() {
            return avgConcen;
        }

        public void setAvgConcen(double avgConcen) {
            this.avgConcen = avgConcen;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }
    }
}
