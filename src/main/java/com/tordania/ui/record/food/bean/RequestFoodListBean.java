/*
 * Request holding a list of Integer ids in columns. The setter stores the caller's list without
 * copying it, so later edits to that list show here.
 */
package com.tordania.ui.record.food.bean;

import java.util.List;

/**
 * 获取食物列表的请求参数
 */
public class RequestFoodListBean {

    private List<Integer> columns;

    public List<Integer> getColumns() {
        return columns;
    }

    public void setColumns(List<Integer> columns) {
        this.columns = columns;
    }
}
