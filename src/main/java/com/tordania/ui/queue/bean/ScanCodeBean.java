/*
 * Holds the two ids carried by a queue QR code; both strings stay null until their setters run.
 */
package com.tordania.ui.queue.bean;

/**
 * 排队二维码内容
 */
public class ScanCodeBean {
    private String businessId; // 科室id
    private String centerId; // 体检中心id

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
}
