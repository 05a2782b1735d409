/*
 * Search request for foods by name, paged by page and pageSize, and narrowed by a list of Integer
 * ids in columns. The list is stored as given, without copying.
 */
package com.tordania.ui.record.food.bean;

import java.util.List;

/**
 * 搜索食物的请求参数
 */
public class RequestSearchFoodBean {

    private String name;
    /**
     * page and pageSize are ints that default to 0 and are not checked here, so zero or negative
     * values pass through unchanged.
     */
    private int page;
    private int pageSize;
    private List<Integer> columns;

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

    public List<Integer> getColumns() {
        return columns;
    }

    public void setColumns(List<Integer> columns) {
        this.columns = columns;
    }
}
