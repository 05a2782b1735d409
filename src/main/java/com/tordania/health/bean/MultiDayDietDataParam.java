/*
 * Holds the query inputs for a multi-day diet request: a data id, a member id, a start and end
 * date as text, and an int type that picks the period.
 */
package com.tordania.health.bean;

public class MultiDayDietDataParam {

    private int dataId;
    private String memberId;
    private String startDate;
    private String endDate;
    /**
     * Left unset, type reads 0, which equals WEEK. setType does not check its argument against
     * WEEK, MONTH or YEAR, so setType(3), for example, is stored as is.
     */
    private int type;//0.1.2

    //每周、每月、每年
    public static final int WEEK = 0;
    public static final int MONTH = 1;
    public static final int YEAR = 2;

    public int getDataId() {
        return dataId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getType() {
        return type;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
