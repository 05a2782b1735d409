/*
 * Holds one assessment record: its id, package id and name, finish time, status and PDF link. The
 * class is Serializable and every field is a String, so the whole object can be written with Java
 * serialization.
 */
package com.tordania.ui.question.bean;

import java.io.Serializable;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class HealthAssessmentBean implements Serializable {
    private String id;
    private String packageId;
    private String packageName;
    /**
     * Stored as text rather than a date type, so formatting or ordering by time needs a parse
     * first.
     */
    private String finishTime;
    /**
     * A String, so compare it with equals(), not ==.
     */
    private String status;
    private String pdfUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
