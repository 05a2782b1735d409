/*
 * Holds a body profile of height, weight, age, sex and workType. It is filled either through
 * setters or all at once by copying from an AppUserInfo.
 */
package com.tordania.health.bean;

import com.tordania.common.bean.AppUserInfo;

public class PeopleArchBean {

    /**
     * Every field uses a wrapper type or a String, so each one is null after the no-argument
     * constructor until its setter runs.
     */
    private Double height;
    private Double weight;
    private Integer age;
    private Integer sex;
    private String workType;

    public PeopleArchBean() {
    }

    public Integer getAge() {
        return age;
    }

    public Double getHeight() {
        return height;
    }

    public Integer getSex() {
        return sex;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWorkType() {
        return workType;
    }


    public void setAge(Integer age) {
        this.age = age;
    }

    public void setHeight(Double height) {
        this.height = height;
    }


    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    /**
     * Copies five values from user at construction time. user must be non-null, because the first
     * getter call on a null reference throws NullPointerException. Later changes to user do not
     * reach this bean.
     */
    public PeopleArchBean(AppUserInfo user) {
        this.height = user.getHeight();
        this.weight = user.getWeight();
        this.age = user.getAge();
        this.sex = user.getSex();
        this.workType = user.getWorkType();
    }
}
