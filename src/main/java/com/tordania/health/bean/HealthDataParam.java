/*
 * Carries the inputs for a single-day health query: two member identifiers, a PeopleArchBean and a
 * query date. It only stores and returns values; queryDate is a String whose format is not checked
 * here, and any field left unset stays null.
 */
package com.tordania.health.bean;

public class HealthDataParam {

    private String memberArchivesId;
    private String memberId;
    private PeopleArchBean peopleArch;
    private String queryDate;

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPeopleArch(PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
