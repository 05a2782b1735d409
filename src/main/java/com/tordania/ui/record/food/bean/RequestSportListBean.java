/*
 * Request parameters for one page of the sport list; the type holds a sport category id, and all
 * three fields are plain ints with no checks.
 */
package com.tordania.ui.record.food.bean;

/**
 * 获取运动列表的请求参数
 */
public class RequestSportListBean {

    private int type;//运动分类id
    /**
     * page and pageSize default to 0 when never set, since int fields start at zero.
     */
    private int page;
    private int pageSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
}
