/*
 * Response shape for a sport list. A data wrapper holds a list of items, and each item gives a
 * sport's id, name, duration, calories burned, a rate per 60 minutes and a unit. Getters return
 * the stored objects as they are, so a missing data or items field reads as null.
 */
package com.tordania.ui.record.food.bean;

import java.util.List;

/**
 * 运动列表
 */
public class SportListBean {

    /**
     * This is null until it is set or filled from a response, so callers must check it before they
     * read the items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private String name;
            private int time;//时长(分钟)
            /**
             * hotCount is its own stored field and is not computed from value and time anywhere in
             * this class.
             */
            private double hotCount;//消耗热量(大卡)
            private double value;//每60分钟的消耗
            private String unit;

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

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public double getHotCount() {
                return hotCount;
            }

            public void setHotCount(double hotCount) {
                this.hotCount = hotCount;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
