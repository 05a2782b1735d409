/*
 * Carries one blood-pressure record. It holds sbp and dbp as doubles, an optional heartrate,
 * recordMode and source codes, a remark, a recordTime string, and member, archive, organization
 * and record ids. Fields move in and out through setters and getters with no range or order
 * checks.
 */
package com.tordania.health.bean;

public class RecordBpParam {

    private double dbp;
    /**
     * An Integer, so it is null until setHeartrate is called. Unboxing getHeartrate() into an int
     * before then throws NullPointerException.
     */
    private Integer heartrate;
    /**
     * recordMode starts at 2 and source starts at 1 on every new instance. Both setters accept any
     * int.
     */
    private int recordMode = 2;
    private String recordTime;
    private String remark;
    private String memberArchivesId;
    private String organizationId;
    private double sbp;
    private int source  = 1;
    private String memberId;
    /**
     * Null until setId is called. This id is a string, while the weight and food beans use long
     * ids.
     */
    private String id;

    public double getDbp() {
        return dbp;
    }

    public Integer getHeartrate() {
        return heartrate;
    }

    public String getId() {
        return id;
    }

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public int getRecordMode() {
        return recordMode;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRemark() {
        return remark;
    }

    public double getSbp() {
        return sbp;
    }

    public int getSource() {
        return source;
    }

    public void setDbp(double dbp) {
        this.dbp = dbp;
    }

    /**
     * Takes a primitive int and boxes it, so once heartrate is set, this setter cannot make it
     * null again.
     */
    public void setHeartrate(int heartrate) {
        this.heartrate = heartrate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSbp(double sbp) {
        this.sbp = sbp;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
