/*
 * Wraps a list of service packages, each with an int id plus name, price and unit strings, all
 * behind plain getters and setters.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 服务套餐
 */
public class ServiceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Price stays a string, so callers show or parse it as given; nothing here fixes a
         * currency or decimal format.
         */
        private String price;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
