/*
 * Holds summary heart rate values for a multi-day range plus a list of per-day entries. Only
 * getters exist, and every value is boxed and may be null, so callers must check before unboxing.
 */
package com.tordania.health.bean;

import java.util.List;

/**
 * 心率多天数据（周、月、年）：每天一条平均心率，与血氧、体温的多天数据同形。
 */
public class HeartRateMultiDayDataBean {

    private Integer avgRate;
    private Integer maxRate;
    private Integer minRate;
    private Integer level;
    private List<Detail> detailList;

    public Integer getAvgRate() {
        return avgRate;
    }

    public Integer getMaxRate() {
        return maxRate;
    }

    public Integer getMinRate() {
        return minRate;
    }

    public Integer getLevel() {
        return level;
    }

    public List<Detail> getDetailList() {
        return detailList;
    }

    public static class Detail {
        /**
         * The per-day avgRate is a Float, while the summary avgRate is an Integer.
         */
        private Float avgRate;
        private Integer level;
        private String recordTime;

        public Float getAvgRate() {
            return avgRate;
        }

        public Integer getLevel() {
            return level;
        }

        public String getRecordTime() {
            return recordTime;
        }
    }
}
