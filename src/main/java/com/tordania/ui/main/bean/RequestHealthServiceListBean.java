/*
 * Request body for the health service list: holds only the person id, which the list screen sets
 * and serializes to JSON before posting.
 */
package com.tordania.ui.main.bean;

/**
 * 获取服务列表的请求参数
 */

public class RequestHealthServiceListBean {
    private String peopleId;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }
}
