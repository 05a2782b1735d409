/*
 * Plain mutable holder for a payment request: an amount, three int codes and two string ids, each
 * with a getter and setter and no checks.
 */
package com.tordania.ui.report.bean;

public class RequestPayBean {
    /**
     * The amount stays a String, so no parsing, rounding or format check happens here; the int
     * codes default to 0 until set, so 0 cannot be told apart from unset.
     */
    private String money;//金额
    private int serviceType;//服务类型
    private int packageType;//子服务类型
    private int payType;//支付方式
    private String reportId;//报告id
    private String feeId;//套餐id

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }
}
