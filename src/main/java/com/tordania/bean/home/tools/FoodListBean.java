/*
 * Holds a list of food entries. Each entry has a title, icon URL, unit, time, type, an integer
 * weight and integer calorie, purine and sugar values, plus four double totals. Every accessor
 * only reads or writes its field, and nothing validates, converts or computes. The list stays null
 * and the numbers stay 0 until they are set.
 */
package com.tordania.bean.home.tools;

import java.io.Serializable;
import java.util.List;

public class FoodListBean implements Serializable {

    /**
     * Null until setItems is called. getItems returns this same list object, so changes made
     * through it show in the bean.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so entries can be built without a FoodListBean. It is Serializable too, so
     * the whole list serializes with its owner.
     */
    public static class ItemsBean implements Serializable {

        private String title;
        private String iconUrl;
        private String unit;
        private int weight;
        private String time;
        private int type;
        private int calorie;
        private int purine;
        private int sugar;
        /**
         * sum and the three sum fields are doubles while the per-item values are ints, so totals
         * can carry fractions. Nothing here derives them from weight or the per-item values, so a
         * caller that changes those must set the totals as well.
         */
        private double sum;
        private double sumCalorie;
        private double sumPurine;
        private double sumSugar;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public int getPurine() {
            return purine;
        }

        public void setPurine(int purine) {
            this.purine = purine;
        }

        public int getSugar() {
            return sugar;
        }

        public void setSugar(int sugar) {
            this.sugar = sugar;
        }

        public double getSum() {
            return sum;
        }

        public void setSum(double sum) {
            this.sum = sum;
        }

        public double getSumCalorie() {
            return sumCalorie;
        }

        public void setSumCalorie(double sumCalorie) {
            this.sumCalorie = sumCalorie;
        }

        public double getSumPurine() {
            return sumPurine;
        }

        public void setSumPurine(double sumPurine) {
            this.sumPurine = sumPurine;
        }

        public double getSumSugar() {
            return sumSugar;
        }

        public void setSumSugar(double sumSugar) {
            this.sumSugar = sumSugar;
        }
    }
}
