/*
 * Holds one food item as a name, a double value and a long id, each stored as set;
 * FoodTabBean.FrequentlyOptionsBean has the same fields but is a separate type.
 */
package com.tordania.health.bean;

/**
 * 食物列表实体类
 */
public class FoodListBean {

    private String name;
    private double value;
    private long id;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
