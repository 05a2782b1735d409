/*
 * Holds one day's analysis: a summary string and a list of rows, each giving a name, a planned
 * value, the actual value and a unit, all as strings behind plain getters and setters.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 健康服务分析：某一天的执行情况
 */
public class ServiceAnalyzeDayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String summary; // 总结
        private List<ListBean> list;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One compared item; plan and reality stay strings, so a reader comparing them must first
         * split plan on the range mark noted below, e.g. a plan of "60~80" gives 60 and 80 while
         * "70" gives one part.
         */
        public static class ListBean {
            private String name;
            private String plan; // 计划值，范围值用“~”分隔
            private String reality; // 实际值
            private String unit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlan() {
                return plan;
            }

            public void setPlan(String plan) {
                this.plan = plan;
            }

            public String getReality() {
                return reality;
            }

            public void setReality(String reality) {
                this.reality = reality;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
