/*
 * Carries one water-intake record: a double capacity, a recordMode, a recordTime string and
 * member, archive, organization and tenant code strings. Each field is set and read through a
 * plain accessor pair, with no conversion or check.
 */
package com.tordania.health.bean;

public class PostWaterParam {

    /**
     * A double here, while MultiDayWaterDataBean and WaterTargetBean use int capacities. An int
     * cast drops the fraction, so 250.7 becomes 250.
     */
    private double capacity;
    /**
     * Starts at 2 on each new instance, and setRecordMode replaces it with any int. recordTime
     * stays a raw string and is never parsed here.
     */
    private int recordMode = 2;
    private String recordTime;
    private String memberArchivesId;
    private String organizationId;
    private String tenantCode;
    private String memberId;

    public double getCapacity() {
        return capacity;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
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

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
