/*
 * Carries a water-target update. It has the same target and glassCapacity ints as WaterTargetBean,
 * plus member, archive, organization and tenant code strings. Values go in and out through plain
 * accessors with no checks.
 */
package com.tordania.health.bean;

public class WaterTargetParam {

    /**
     * Both ints start at 0. Zero or negative values are stored unchanged, so a glassCapacity of 0
     * is kept as is.
     */
    private int target;
    private int glassCapacity;
    private String memberArchivesId;
    private String organizationId;
    private String tenantCode;
    private String memberId;

    public int getGlassCapacity() {
        return glassCapacity;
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

    public int getTarget() {
        return target;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setGlassCapacity(int glassCapacity) {
        this.glassCapacity = glassCapacity;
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

    public void setTarget(int target) {
        this.target = target;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
