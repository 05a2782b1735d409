/*
 * Search request for exercises by name, paged by page and pageSize, with the same fields as the
 * food search except columns.
 */
package com.tordania.ui.record.food.bean;

/**
 * 搜索运动的请求参数
 */
public class RequestSearchSportBean {

    private String name;
    /**
     * Both are ints that default to 0 and are not validated in this class.
     */
    private int page;
    private int pageSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
