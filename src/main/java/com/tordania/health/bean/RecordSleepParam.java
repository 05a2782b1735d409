/*
 * Carries one sleep record: begin and end times as strings, a source code, and member, archive and
 * organization ids, each with a getter and setter. The time strings are stored as given. Nothing
 * here parses them or checks that sleepBeginTime comes before sleepEndTime.
 */
package com.tordania.health.bean;

public class RecordSleepParam {


    /**
     * Final and initialized to 2, so every instance holds 2. No method in this class changes or
     * returns it.
     */
    private final int recordMode = 2;
    private String memberArchivesId;
    private String organizationId;
    private String memberId;
    private String sleepBeginTime;
    private String sleepEndTime;
    /**
     * Defaults to 0 here, whereas RecordBpParam and RecordHeartReteParam start source at 1. Set it
     * explicitly when a value of 1 is expected.
     */
    private int source;

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getSleepBeginTime() {
        return sleepBeginTime;
    }

    public String getSleepEndTime() {
        return sleepEndTime;
    }

    public int getSource() {
        return source;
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

    public void setSleepBeginTime(String sleepBeginTime) {
        this.sleepBeginTime = sleepBeginTime;
    }

    public void setSleepEndTime(String sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
