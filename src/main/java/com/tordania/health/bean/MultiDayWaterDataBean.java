/*
 * Holds a summary of water intake over several days. It has four int totals and a list of per-day
 * entries, and each entry pairs an int capacity with a recordDate string. Values go in through
 * setters and come back unchanged through getters. No field is computed or checked here, so the
 * totals are not derived from the entries.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayWaterDataBean {

    private int maxCapacity;
    private int minCapacity;
    private int normalDays;
    private int unormalDays;
    /**
     * Null until setDetailList is called. The setter stores the caller's list reference, so later
     * edits to that list show through getDetailList.
     */
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public int getMinCapacity() {
        return minCapacity;
    }

    public int getNormalDays() {
        return normalDays;
    }

    public int getUnormalDays() {
        return unormalDays;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setMinCapacity(int minCapacity) {
        this.minCapacity = minCapacity;
    }

    public void setNormalDays(int normalDays) {
        this.normalDays = normalDays;
    }

    public void setUnormalDays(int unormalDays) {
        this.unormalDays = unormalDays;
    }

    /**
     * Static nested, so entries can be created without an outer instance. recordDate is kept as a
     * string and never parsed here.
     */
    public static class DetailListBean {

        private int capacity;
        private String recordDate;

        public int getCapacity() {
            return capacity;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }
    }
}
