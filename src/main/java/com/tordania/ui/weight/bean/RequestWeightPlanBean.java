/*
 * Holds the two string parameters, person id and type, used to ask for a weight plan; neither is
 * checked or defaulted.
 */
package com.tordania.ui.weight.bean;

/**
 * 获取体重管理方案的请求参数
 */
public class RequestWeightPlanBean {
    private String peopleId;
    private String type;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
