/*
 * Holds a list of foods in data. Each item has an id, name, gram weight, calorie count and its own
 * list of per-100-gram calorie values. Fields start null or 0 until their setters run.
 */
package com.tordania.ui.record.food.bean;

import java.util.List;

/**
 * 食物列表
 */
public class FoodListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; iterate it only after a null check.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * An int that reads 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String name;
            private int weight;//重量(克)
            /**
             * A double, while weight is whole grams. A per-100-gram value scales linearly: 120
             * kcal per 100 g at 150 g gives 150 / 100 × 120 = 180 kcal.
             */
            private double hotCount;//热量(大卡)
            /**
             * Each entry carries one per-100-gram value. Reading the first entry needs the list to
             * be non-null and non-empty.
             */
            private List<ListBean> list;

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

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public double getHotCount() {
                return hotCount;
            }

            public void setHotCount(double hotCount) {
                this.hotCount = hotCount;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private double value;//每100克的热量

                public double getValue() {
                    return value;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }
        }
    }
}
