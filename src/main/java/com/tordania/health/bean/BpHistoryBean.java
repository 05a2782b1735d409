/*
 * Describes blood-pressure history in two shapes. The nested ListBean groups data by day, each
 * group with a recordDate, avgSbp, avgDbp and detailList entries that add a long id to each sbp,
 * dbp and recordTime; the outer class holds that list and one shared unit. The nested Bp is a
 * separate flat row type that carries a type code, TITLE or CONTENT, beside date, time, id and
 * high, low and average values. Nothing in this class converts ListBean data into Bp rows.
 */
package com.tordania.health.bean;

import java.util.List;

public class BpHistoryBean {
    private List<ListBean> list;
    /**
     * The unit applies to the whole history; ListBean groups and their entries carry no unit of
     * their own.
     */
    private String unit;

    public List<ListBean> getList() {
        return list;
    }

    public String getUnit() {
        return unit;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * One dated group; avgSbp and avgDbp are stored as given and are not computed from its
     * detailList.
     */
    public static class ListBean {

        private double avgDbp;
        private double avgSbp;
        private List<DetailListBean> detailList;
        private String recordDate;

        public double getAvgDbp() {
            return avgDbp;
        }

        public double getAvgSbp() {
            return avgSbp;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setAvgDbp(double avgDbp) {
            this.avgDbp = avgDbp;
        }

        public void setAvgSbp(double avgSbp) {
            this.avgSbp = avgSbp;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        /**
         * Differs from BpBean.DetailListBean by the extra id field; the two are distinct types and
         * cannot be assigned to each other.
         */
        public static class DetailListBean {

            private double dbp;
            private long id;
            private String recordTime;
            private double sbp;

            public double getDbp() {
                return dbp;
            }

            public long getId() {
                return id;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public double getSbp() {
                return sbp;
            }

            public void setDbp(double dbp) {
                this.dbp = dbp;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setSbp(double sbp) {
                this.sbp = sbp;
            }
        }
    }

    /**
     * A row whose type field sets which kind of row it is, while the other fields hold whatever
     * the caller sets for that kind.
     */
    public static class Bp {
        /**
         * TITLE and CONTENT are the only two named values for type.
         */
        public final static int TITLE = 1;
        public final static int CONTENT = 2;

        private long id;
        private String date;
        private String time;
        private double avgHighBp;
        private double avgLowBp;
        private double highBp;
        private double lowBp;

        /**
         * Starts at 0, which matches neither TITLE nor CONTENT, so setType must be called with one
         * of them before a test against those constants will recognize the row.
         */
        private int type;

        public double getAvgHighBp() {
            return avgHighBp;
        }

        public double getAvgLowBp() {
            return avgLowBp;
        }

        public String getDate() {
            return date;
        }

        public double getHighBp() {
            return highBp;
        }

        public long getId() {
            return id;
        }

        public double getLowBp() {
            return lowBp;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setAvgHighBp(double avgHighBp) {
            this.avgHighBp = avgHighBp;
        }

        public void setAvgLowBp(double avgLowBp) {
            this.avgLowBp = avgLowBp;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHighBp(double highBp) {
            this.highBp = highBp;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLowBp(double lowBp) {
            this.lowBp = lowBp;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
