/*
 * Holds a member id and a start and end time for a multi-day step query. Both bounds are strings
 * with no format or order check, so a start later than the end is stored as given.
 */
package com.tordania.health.bean;

public class MultiDayStepParam {

    private String memberId;
    private String startTime;
    private String endTime;

    public String getMemberId() {
        return memberId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
