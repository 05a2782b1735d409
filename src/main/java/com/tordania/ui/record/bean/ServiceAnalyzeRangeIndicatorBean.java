/*
 * Holds records of one indicator over a date range. data gives a line count plus a list of time
 * points, and each point carries a list of name/value pairs. Grouping the pairs by name across
 * points yields one series per name; for example, two points each holding names A and B give two
 * series of two values each.
 */
package com.tordania.ui.record.bean;

import java.util.List;

/**
 * 某项指标在日期范围内的记录
 */
public class ServiceAnalyzeRangeIndicatorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int lineCount;//折线条数
        /**
         * Kept in the order it arrived; this class does not sort it by createdTime.
         */
        private List<ListBean> list;

        public int getLineCount() {
            return lineCount;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A long, wide enough for a millisecond timestamp; it reads 0 when unset.
             */
            private long createdTime;
            private List<IndexsBean> indexs;

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public List<IndexsBean> getIndexs() {
                return indexs;
            }

            public void setIndexs(List<IndexsBean> indexs) {
                this.indexs = indexs;
            }

            public static class IndexsBean {

                private String name;
                /**
                 * A String, so plotting needs it parsed to a number first.
                 */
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
}
