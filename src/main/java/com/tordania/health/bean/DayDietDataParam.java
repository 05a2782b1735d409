/*
 * Bundles a date string, a memberId and a PeopleArchBean into one parameter object; all three
 * start as null and are stored exactly as passed to the setters, with no format or presence check.
 */
package com.tordania.health.bean;

/**
 * 每日饮食参数实体类
 */
public class DayDietDataParam {

    private String date;
    private String memberId;
    private PeopleArchBean peopleArch;

    public String getDate() {
        return date;
    }

    public String getMemberId() {
        return memberId;
    }

    public PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPeopleArch(PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }

}
