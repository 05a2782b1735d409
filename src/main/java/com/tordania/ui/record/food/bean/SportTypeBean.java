/*
 * Sport category list made of id and name pairs; the id has the same role as the category type in
 * the sport list request.
 */
package com.tordania.ui.record.food.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运动分类
 */
public class SportTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the outer class, this type is Serializable, so one category can be written by Java
     * serialization without its list.
     */
    public static class DataBean implements Serializable {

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
