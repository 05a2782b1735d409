/*
 * Carries one heart-rate record: an int heartRate, a source code, member and archive ids, a
 * recordTime string and a remark. Each field has a plain getter and setter.
 */
package com.tordania.health.bean;

public class RecordHeartReteParam {

    private String memberId;
    /**
     * Starts at 1 on each new instance, the same default as source in RecordBpParam.
     */
    private int source = 1;
    /**
     * A primitive int, so an unset heart rate reads as 0, whereas an unset RecordBpParam heartrate
     * is null.
     */
    private int heartRate;
    private String memberArchivesId;
    private String recordTime;
    private String remark;

    public int getHeartRate() {
        return heartRate;
    }

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getSource() {
        return source;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
