/*
 * Plain mutable holder of three string ids with matching getters and setters; no field is
 * validated or defaulted, so any id never set reads back as null.
 */
package com.tordania.ui.report.bean;

public class RequestGeneratePDFBean {
    private String peopleId;
    private String peisInfoId;
    private String reportTemplateId;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPeisInfoId() {
        return peisInfoId;
    }

    public void setPeisInfoId(String peisInfoId) {
        this.peisInfoId = peisInfoId;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }
}
