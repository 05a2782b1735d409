/*
 * Holds a multi-day summary of avgRature, maxRature and minRature, plus a list of per-date
 * DetailListBean entries. It matches MultiDayBoDataBean field for field under different names, and
 * its DetailListBean is a separate type from the one there. Values are only stored and returned;
 * the overall figures are not computed from the list, which stays null until setDetailList runs.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayTempDataBean {

    private double avgRature;
    private double maxRature;
    private double minRature;
    private List<DetailListBean> detailList;

    public double getAvgRature() {
        return avgRature;
    }

    public double getMaxRature() {
        return maxRature;
    }

    public double getMinRature() {
        return minRature;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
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

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One date's values. total and size are kept next to avgRature, but no code here divides them,
     * so avgRature is whatever was set; a size of 0 causes no error here because no division takes
     * place.
     */
    public static class DetailListBean {

        private double avgRature;
        private double minRature;
        private double maxRature;
        private double total;
        private int size;
        /**
         * recordDate is plain text, and entries keep the order in which the caller placed them in
         * detailList.
         */
        private String recordDate;

        public double getAvgRature() {
            return avgRature;
        }

        public double getMinRature() {
            return minRature;
        }

        public double getMaxRature() {
            return maxRature;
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

        public void setAvgRature(double avgRature) {
            this.avgRature = avgRature;
        }

        public void setMinRature(double minRature) {
            this.minRature = minRature;
        }

        public void setMaxRature(double maxRature) {
            this.maxRature = maxRature;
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
