/*
 * Carries only the report id for both requests named above; the field stays null until setReportId
 * is called.
 */
package com.tordania.ui.heart.bean;

/**
 * 请求心电报告详情 / 问诊选项
 */
public class RequestHeartInfoBean {
    private String reportId; // 报告id

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
