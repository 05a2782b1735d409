/*
 * Request body carrying a consume number together with a peopleId and a userId. All three are
 * Strings and stay null until their setters are called.
 */
package com.tordania.ui.heart.bean;

/**
 * 心电服务兑换码
 */
public class RequestConsumptionCodeBean {
    private String consumeNo; // 兑换码
    private String peopleId;
    private String userId;

    public String getConsumeNo() {
        return consumeNo;
    }

    public void setConsumeNo(String consumeNo) {
        this.consumeNo = consumeNo;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
