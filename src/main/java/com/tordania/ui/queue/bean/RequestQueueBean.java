/*
 * Request to take a queue number, made of the business id, the center id and a device identifier.
 * All three are strings that stay null until their setters run.
 */
package com.tordania.ui.queue.bean;

/**
 * 请求排队取号
 */
public class RequestQueueBean {
    private String businessId;
    /**
     * ScanCodeBean holds two ids with these same names, so its values can be copied here field by
     * field.
     */
    private String centerId;
    private String userId; // 设备IMEI

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
