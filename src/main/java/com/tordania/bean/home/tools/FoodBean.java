/*
 * Wraps a Serializable list of FoodListBean.ItemsBean entries, and the list is null until set.
 */
package com.tordania.bean.home.tools;

import java.io.Serializable;
import java.util.List;

public class FoodBean implements Serializable {

    private List<FoodListBean.ItemsBean> list;

    public List<FoodListBean.ItemsBean> getList() {
        return list;
    }

    public void setList(List<FoodListBean.ItemsBean> list) {
        this.list = list;
    }
}
