/*
 * Holds the food tab data as two lists: categories in CategorysBean and frequently used items in
 * FrequentlyOptionsBean. The outer class and both nested classes implement Serializable. A whole
 * instance with its lists can therefore go through Java serialization, as long as the list objects
 * set on it are themselves serializable.
 */
package com.tordania.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 食物Tab实体类
 */
public class FoodTabBean implements Serializable {

    private List<CategorysBean> categorys;
    private List<FrequentlyOptionsBean> frequentlyOptions;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public List<FrequentlyOptionsBean> getFrequentlyOptions() {
        return frequentlyOptions;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public void setFrequentlyOptions(List<FrequentlyOptionsBean> frequentlyOptions) {
        this.frequentlyOptions = frequentlyOptions;
    }

    /**
     * A category carries its own id, a separate dataId and an int disorder; nothing here sorts the
     * categorys list by disorder, so any ordering is left to the caller.
     */
    public static class CategorysBean implements Serializable {
        private String name;
        private long id;

        private long dataId;

        private int disorder;

        public long getDataId() {
            return dataId;
        }

        public int getDisorder() {
            return disorder;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDataId(long dataId) {
            this.dataId = dataId;
        }

        public void setDisorder(int disorder) {
            this.disorder = disorder;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each item has the same name, value and id fields as FoodListBean, yet the two classes cannot
     * be used in place of each other.
     */
    public static class FrequentlyOptionsBean implements Serializable {
        private String name;
        private double value;
        private long id;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

}
