/*
 * Paged query for ECG records by date and person. page and pageSize are ints that stay 0 until
 * set. date is a plain String, not a parsed date, so its pattern is not checked here.
 */
package com.tordania.ui.heart.bean;

/**
 * 请求心电记录列表
 */
public class RequestHeartListBean {
    private int page;
    private int pageSize;
    private String date; // yyyy-MM-dd
    private String peopleId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }
}
