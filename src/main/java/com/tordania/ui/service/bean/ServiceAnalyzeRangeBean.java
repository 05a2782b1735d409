/*
 * Holds records over a span of dates: one plan string shared by the whole span and a list of
 * entries, each pairing a creation time with a value string.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 健康服务分析：一段日期内的记录
 */
public class ServiceAnalyzeRangeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String plan; // 计划值，范围值用“~”分隔
        private List<ListBean> list;

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One point in the span; createdTime is a long that reads zero when unset, and the list
         * keeps entries in the order given, so any sorting by time is up to the reader.
         */
        public static class ListBean {
            private long createdTime;
            private String value;

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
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
