/*
 * Wraps a list of keyword entries, each a single string. The list is null until setItems is called
 * and is returned as the same object, so a missing list and an empty one differ as null versus
 * empty.
 */
package com.tordania.bean.information;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯搜索热词
 */
public class InformationSearchBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
