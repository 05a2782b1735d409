/*
 * Holds one blood-pressure record: single sbp and dbp values, their averages avgSbp and avgDbp, a
 * date, a unit, a dataComment text and a list of timed readings in the nested DetailListBean. The
 * class only stores what its setters receive and computes nothing, so the averages are not derived
 * from detailList and need not agree with it. Numeric fields start at 0.0, and the strings and the
 * list start at null until set.
 */
package com.tordania.health.bean;

import java.util.List;

public class BpBean {

    private double avgDbp;
    private double avgSbp;
    private String dataComment;
    private String date;
    private double dbp;
    /**
     * The setter keeps the list reference it is given and the getter returns that same reference,
     * so a change made through either side is seen by the other.
     */
    private List<DetailListBean> detailList;
    private double sbp;
    private String unit;

    public double getAvgDbp() {
        return avgDbp;
    }

    public double getAvgSbp() {
        return avgSbp;
    }

    public String getDataComment() {
        return dataComment;
    }

    public String getDate() {
        return date;
    }

    public double getDbp() {
        return dbp;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public double getSbp() {
        return sbp;
    }

    public String getUnit() {
        return unit;
    }

    public void setAvgDbp(double avgDbp) {
        this.avgDbp = avgDbp;
    }

    public void setAvgSbp(double avgSbp) {
        this.avgSbp = avgSbp;
    }

    public void setDataComment(String dataComment) {
        this.dataComment = dataComment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDbp(double dbp) {
        this.dbp = dbp;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setSbp(double sbp) {
        this.sbp = sbp;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * One reading within detailList, with sbp and dbp and the recordTime text they belong to; it
     * holds no link back to its parent record.
     */
    public static class DetailListBean {

        private double dbp;
        private String recordTime;
        private double sbp;

        public double getDbp() {
            return dbp;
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

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setSbp(double sbp) {
            this.sbp = sbp;
        }
    }

}
