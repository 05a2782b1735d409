/*
 * Wraps a list of id-and-name pairs, each a plain mutable holder; the list is null until set and
 * unset ids read zero.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 健康服务分析：指标项目
 */
public class ServiceAnalyzeIndicatorBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One indicator choice; the int id is what tells entries apart, since names are not checked
     * for uniqueness.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
