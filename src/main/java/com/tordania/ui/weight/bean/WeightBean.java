/*
 * Wraps one Serializable DataBean holding a person's id, height, weight, work type, cycle length
 * and goal weight as mutable fields with plain getters and setters.
 */
package com.tordania.ui.weight.bean;

import java.io.Serializable;

/**
 * 体重管理基础数据，读取后修改并原样提交
 */
public class WeightBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String peopleId;//随读取的数据一起提交
        /**
         * Height, weight and goal are whole numbers, so a value such as 65.5 cannot be held; unset
         * ints read zero.
         */
        private int height;//身高 cm
        private int weight;//体重 kg
        /**
         * A plain int; nothing here checks it against a known set of types.
         */
        private int workType;//工作类型
        private int cycle;//周期(天)
        private int goalWeight;//目标体重

        public String getPeopleId() {
            return peopleId;
        }

        public void setPeopleId(String peopleId) {
            this.peopleId = peopleId;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getGoalWeight() {
            return goalWeight;
        }

        public void setGoalWeight(int goalWeight) {
            this.goalWeight = goalWeight;
        }
    }
}
