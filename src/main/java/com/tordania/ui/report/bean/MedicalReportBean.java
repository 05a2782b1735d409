/*
 * Holds the strings that describe one medical report: date, institution name and id, two further
 * ids, and a PDF location kept in both a pdfUri and a pdfUrl field. Every field starts null, and
 * each setter stores its argument unchanged, with no checks or conversion.
 */
package com.tordania.ui.report.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel in an Intent or Bundle extra. Every field is a
 * String, so no extra serialization work is needed.
 */
public class MedicalReportBean implements Serializable {
    private String date; //体检日期
    private String mecName;//体检机构名称
    private String mecId;
    private String peisInfoId;
    private String pdfUri;
    private String pdfUrl;
    private String peopleInfoId;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPeopleInfoId() {
        return peopleInfoId;
    }

    public void setPeopleInfoId(String peopleInfoId) {
        this.peopleInfoId = peopleInfoId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMecName() {
        return mecName;
    }

    public void setMecName(String mecName) {
        this.mecName = mecName;
    }

    public String getMecId() {
        return mecId;
    }

    public void setMecId(String mecId) {
        this.mecId = mecId;
    }

    public String getPeisInfoId() {
        return peisInfoId;
    }

    public void setPeisInfoId(String peisInfoId) {
        this.peisInfoId = peisInfoId;
    }

    public String getPdfUri() {
        return pdfUri;
    }

    public void setPdfUri(String pdfUri) {
        this.pdfUri = pdfUri;
    }
}
