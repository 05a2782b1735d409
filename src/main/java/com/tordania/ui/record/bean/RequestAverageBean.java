/*
 * Request parameters for an average query: type, day span, name and plan id. The ints default to 0
 * and name defaults to null.
 */
package com.tordania.ui.record.bean;

/**
 * 获取平均值的请求参数
 */
public class RequestAverageBean {

    private int type;
    /**
     * The default 0 is neither 7 nor 30, so days needs setting before the request is sent.
     */
    private int days;//7 或 30
    private String name;
    private int planId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
