/*
 * Wraps a list of banner items, each only an id and a top URL string. The list is null until set,
 * and getItems hands back the same list object.
 */
package com.tordania.bean.information;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯轮播数据
 */
public class InformationBannerBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static and Serializable, so items serialize along with the wrapper.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private String topUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTopUrl() {
            return topUrl;
        }

        public void setTopUrl(String topUrl) {
            this.topUrl = topUrl;
        }
    }
}
