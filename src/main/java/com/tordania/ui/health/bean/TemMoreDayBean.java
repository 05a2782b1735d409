/*
 * Carries a multi-day Rature summary: overall average, minimum and maximum, plus a detailList of
 * per-recordDate entries, each with its own minimum, maximum, average, total and size. The class
 * stores what it is given and computes nothing, and nothing here keeps the outer figures
 * consistent with the entries.
 */
package com.tordania.ui.health.bean;

public class TemMoreDayBean {

    private double avgRature;
    private double minRature;
    private double maxRature;
    /**
     * Null until setDetailList runs. The getter returns that same list, so edits made through
     * either reference show up in both.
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
     * Has the same fields as BoMoreDayBean.DetailListBean apart from names, yet is a separate
     * type, so one list cannot be passed where the other is expected.
     */
    public static class DetailListBean {

        private String recordDate;
        private double total;
        private double minRature;
        private double avgRature;
        /**
         * size is an int and total a double; no method here divides one by the other or checks
         * them against avgRature.
         */
        private int size;
        private double maxRature;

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

        public double getAvgRature() {
            return avgRature;
        }

        public void setAvgRature(double avgRature) {
            this.avgRature = avgRature;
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
