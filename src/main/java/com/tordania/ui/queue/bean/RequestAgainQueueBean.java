/*
 * Request body to join a queue again, made of three strings: the business id, the holder's own
 * number and the device identifier.
 */
package com.tordania.ui.queue.bean;

/**
 * 请求重新排队
 */
public class RequestAgainQueueBean {
    private String businessId;
    /**
     * A String here, while QueueSocketBean's called number is an int, so comparing the two needs a
     * conversion, e.g. "12" parsed to 12.
     */
    private String num; // 我的号码
    private String userId; // 设备IMEI

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
