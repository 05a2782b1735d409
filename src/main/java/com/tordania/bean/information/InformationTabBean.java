/*
 * Wraps a list of tab entries, each an id and a title string. The accessors only store and return.
 */
package com.tordania.bean.information;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯频道
 */
public class InformationTabBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static and Serializable, which lets SaveInformationBean hold lists of these entries
     * directly.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
