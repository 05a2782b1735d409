/*
 * Wraps a list of tag entries, each with an id, a name and an int type that splits entries into
 * the two kinds noted on the field.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 健康服务分析：标签项目
 */
public class ServiceAnalyzeTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An unset type reads zero and so counts as the plan kind, because only 2 marks the other
     * kind.
     */
    public static class DataBean {
        private int id;
        private String name;
        private int type; // 2 指标类型，其他为计划类型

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
