/*
 * Holds a list of health-service records, each with a type code, a purchase flag, start and end
 * times, three weights and a count. Every class here implements Serializable so the list can pass
 * through Java serialization, which also needs the runtime List implementation to be serializable.
 */
package com.tordania.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 健康服务列表
 */
public class HealthServiceListBean implements Serializable {
    /**
     * This field is null until set. getData returns this same list rather than a copy, so edits
     * made through it change this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * It is a static nested class, so instances hold no reference to an enclosing
     * HealthServiceListBean and serialize on their own.
     */
    public static class DataBean implements Serializable {
        private int type; // 2 健康管理 3 心电管理 5 体重管理
        private int isService; // 0 未购买
        /**
         * Both times are kept as unparsed Strings, and nothing checks their format or that the end
         * comes after the start.
         */
        private String startTime;
        private String endTime;
        /**
         * The weights are primitive floats, so an unset weight reads 0.0 rather than null and
         * cannot be told apart from a real zero.
         */
        private float weight; // 开始体重
        private float goalWeight; // 目标体重
        private float nowWeight; // 当前体重
        /**
         * Being a primitive int, num reads 0 when never set.
         */
        private int num; // 使用人数

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsService() {
            return isService;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public float getGoalWeight() {
            return goalWeight;
        }

        public void setGoalWeight(float goalWeight) {
            this.goalWeight = goalWeight;
        }

        public float getNowWeight() {
            return nowWeight;
        }

        public void setNowWeight(float nowWeight) {
            this.nowWeight = nowWeight;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
