/*
 * Request body that pairs a user id and a date string with the shared body-data type from
 * RequestFoodTargetBean. Its nested PeopleArchBean only subclasses that type and adds nothing, and
 * the field and accessors use the parent type.
 */
package com.tordania.ui.health.bean;

/**
 * 饮食/健康数据请求（带用户身体数据）
 */
public class RequestFoodOneDayBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private RequestFoodTargetBean.PeopleArchBean peopleArch;

    public RequestFoodTargetBean.PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public void setPeopleArch(RequestFoodTargetBean.PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }

    public static class PeopleArchBean extends RequestFoodTargetBean.PeopleArchBean {
    }
}
