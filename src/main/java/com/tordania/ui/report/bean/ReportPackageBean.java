/*
 * Assessment report package list; each entry holds an id, a name, a price and the diseases it
 * covers, all read directly from the response.
 */
package com.tordania.ui.report.bean;

import java.util.List;

/**
 * 评估报告套餐列表（fastjson）
 */
public class ReportPackageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;//套餐id
        private String name;//套餐名称
        /**
         * The price is text, so it is shown as given and must be parsed before any arithmetic.
         */
        private String price;//价格
        /**
         * This is one string rather than a list, so any separator between the names is whatever
         * the response contains.
         */
        private String diseaseNames;//包含的疾病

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

        public String getDiseaseNames() {
            return diseaseNames;
        }

        public void setDiseaseNames(String diseaseNames) {
            this.diseaseNames = diseaseNames;
        }
    }
}
