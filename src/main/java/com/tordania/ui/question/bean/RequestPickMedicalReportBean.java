/*
 * Holds five string identifiers in a mutable bean with one getter and one setter per field and no
 * checks, so a field that was never set reads as null.
 */
package com.tordania.ui.question.bean;

public class RequestPickMedicalReportBean {

    /**
     * Setters store values as given, including null, and nothing ties the five fields to each
     * other.
     */
    private String userId;
    private String peisSvcPeopleId;
    private String peisInfoId;
    private String diseasePackageId;
    private String ecustomerId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPeisSvcPeopleId() {
        return peisSvcPeopleId;
    }

    public void setPeisSvcPeopleId(String peisSvcPeopleId) {
        this.peisSvcPeopleId = peisSvcPeopleId;
    }

    public String getPeisInfoId() {
        return peisInfoId;
    }

    public void setPeisInfoId(String peisInfoId) {
        this.peisInfoId = peisInfoId;
    }

    public String getDiseasePackageId() {
        return diseasePackageId;
    }

    public void setDiseasePackageId(String diseasePackageId) {
        this.diseasePackageId = diseasePackageId;
    }

    public String getEcustomerId() {
        return ecustomerId;
    }

    public void setEcustomerId(String ecustomerId) {
        this.ecustomerId = ecustomerId;
    }
}
