/*
 * Request body for one weight record. It holds the user id, the record time as a string, the
 * weight and bfr as doubles, and height, age and sex, each with a plain getter and setter. It has
 * no logic and checks no values, so ranges and formats are up to the caller.
 */
package com.tordania.ui.health.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class RequestRecordWeightBean {
    private String userId;
    private String recordTime;
    private double currentWeight;
    /**
     * bfr is stored as a double next to the weight, and this class sets no unit for it.
     */
    private double bfr;
    private int height;
    private int age;
    private String sex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }

    public double getBfr() {
        return bfr;
    }

    public void setBfr(double bfr) {
        this.bfr = bfr;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
