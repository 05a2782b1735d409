/*
 * Holds weight history for one date: an avgWeight, a date string and a list of DetailListBean
 * entries. Each entry is a full reading with weight, bmi, body-fat rate, level names, source,
 * viewType and weightId. Both the outer bean and its entries implement Serializable, so the whole
 * tree can be serialized together. avgWeight is not computed from the entries, so it stays 0 until
 * setAvgWeight is called, even when detailList holds readings.
 */
package com.tordania.health.bean;

import java.io.Serializable;
import java.util.List;

public class WeightHistoryBean implements Serializable {

    private double avgWeight;
    private String date;
    /**
     * Null until set and held by reference, not copied.
     */
    private List<DetailListBean> detailList;

    public double getAvgWeight() {
        return avgWeight;
    }

    public String getDate() {
        return date;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setAvgWeight(double avgWeight) {
        this.avgWeight = avgWeight;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static nested and Serializable. It shares most fields with WeightDataBean, adds avg, date
     * and viewType, and has no targetWeight.
     */
    public static class DetailListBean implements Serializable {

        /**
         * The per-entry avg is its own stored value and is not tied to weight or to the outer
         * avgWeight.
         */
        private double avg;
        private String bfrLevelName;
        private double bmi;
        private String bmiLevelName;
        private double bodyFatRate;
        /**
         * Each entry carries both a date string and a recordTime string. Neither is parsed or
         * compared here.
         */
        private String date;
        private String recordTime;
        private int source;
        /**
         * A plain int that defaults to 0. No code here maps it to specific values.
         */
        private int viewType;
        private double weight;
        private long weightId;

        public double getAvg() {
            return avg;
        }

        public String getBfrLevelName() {
            return bfrLevelName;
        }

        public double getBmi() {
            return bmi;
        }

        public String getBmiLevelName() {
            return bmiLevelName;
        }

        public double getBodyFatRate() {
            return bodyFatRate;
        }

        public String getDate() {
            return date;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public int getSource() {
            return source;
        }

        public int getViewType() {
            return viewType;
        }

        public double getWeight() {
            return weight;
        }

        public long getWeightId() {
            return weightId;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public void setBfrLevelName(String bfrLevelName) {
            this.bfrLevelName = bfrLevelName;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }

        public void setBmiLevelName(String bmiLevelName) {
            this.bmiLevelName = bmiLevelName;
        }

        public void setBodyFatRate(double bodyFatRate) {
            this.bodyFatRate = bodyFatRate;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setWeightId(long weightId) {
            this.weightId = weightId;
        }
    }
}
