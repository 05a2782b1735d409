/*
 * Wraps an averages reply in data, which pairs a list of named averages with one suggested-value
 * string. Every value is text, and everything starts null until set.
 */
package com.tordania.ui.record.bean;

import java.util.List;

/**
 * 7天/30天平均值
 */
public class AnalyzeAverageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each AvgBean pairs a name with an average value. Values are strings, so charting or
         * comparing them needs a parse first.
         */
        private List<AvgBean> avg;
        /**
         * A single value such as "6.5" contains no "~". A range such as "3.9~6.1" splits on "~"
         * into a minimum of 3.9 and a maximum of 6.1.
         */
        private String plan;//建议值，单个值或 "最小~最大"

        public List<AvgBean> getAvg() {
            return avg;
        }

        public void setAvg(List<AvgBean> avg) {
            this.avg = avg;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public static class AvgBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
