/*
 * Request body for recording one meal's foods: the meal type, the calories already recorded on
 * that meal, the calories of this entry, the food list and the user's body data. Most fields have
 * only setters, so callers fill the object and pass it on.
 */
package com.tordania.ui.health.bean;

import java.util.List;

/**
 * 饮食/健康数据请求（带用户身体数据）
 */
public class RequestPostFoodBean {

    private RequestFoodTargetBean.PeopleArchBean peopleArch;
    private String userId;
    private int type;//餐次 0早餐 1午餐 2晚餐 3加餐
    private double alreadyRecordCalorie;//本餐已记录热量
    private double currNeedRecordCalorie;//本次录入热量
    /**
     * setFoods stores the caller's list itself, so later changes to that list show up in this
     * request.
     */
    private List<FoodsBean> foods;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAlreadyRecordCalorie(double alreadyRecordCalorie) {
        this.alreadyRecordCalorie = alreadyRecordCalorie;
    }

    public void setCurrNeedRecordCalorie(double currNeedRecordCalorie) {
        this.currNeedRecordCalorie = currNeedRecordCalorie;
    }

    public void setFoods(List<FoodsBean> foods) {
        this.foods = foods;
    }

    public RequestFoodTargetBean.PeopleArchBean getPeopleArch() {
        return peopleArch;
    }

    public void setPeopleArch(RequestFoodTargetBean.PeopleArchBean peopleArch) {
        this.peopleArch = peopleArch;
    }

    public static class PeopleArchBean extends RequestFoodTargetBean.PeopleArchBean {
    }

    /**
     * 一种食物：measure 克，value 每克热量，hotValue 本次热量
     */
    public static class FoodsBean {
        /**
         * Only id, measure and hotValue have getters. name and value can be set but cannot be read
         * back through this class.
         */
        private long id;
        private String name;
        private int measure;
        private double value;
        private double hotValue;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMeasure() {
            return measure;
        }

        public void setMeasure(int measure) {
            this.measure = measure;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getHotValue() {
            return hotValue;
        }

        public void setHotValue(double hotValue) {
            this.hotValue = hotValue;
        }
    }
}
