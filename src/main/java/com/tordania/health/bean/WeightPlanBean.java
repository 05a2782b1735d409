/*
 * Holds a weight plan made of three groups. Body data is sex, age, birthday, height,
 * currentWeight, targetWeight and hasGlycuresis. Plan settings are period, level and
 * expectLossWeight. Dietary figures are bmr, adviceHeat, carbohydrate, fat and protein, with unit
 * strings. Every field is a stored value and no figure is derived from another, so changing
 * currentWeight does not update bmr or adviceHeat. Unlike WeightPlanParam, this class does not
 * implement Serializable.
 */
package com.tordania.health.bean;

public class WeightPlanBean {

    /**
     * The only float field; the other decimal figures are doubles. Widening to double can show
     * extra digits: 0.1f reads as 0.10000000149011612.
     */
    private float expectLossWeight;
    /**
     * bmr and bmrUnit are set independently, as are adviceHeat with heatUnit and the nutrient
     * figures with foodUnit. Nothing here keeps a number and its unit together.
     */
    private double bmr;
    private String bmrUnit;
    private double carbohydrate;
    private double currentWeight;
    /**
     * An int with default 0. No value range is enforced.
     */
    private int hasGlycuresis;
    private String heatUnit;
    /**
     * height is an int here, while PeopleArchBean holds a Double, so fractional heights are lost
     * in any conversion into this field.
     */
    private int height;
    private int period;
    /**
     * Both age and birthday are stored, and neither is computed from the other. They can disagree
     * if only one of them is set.
     */
    private int age;
    private double adviceHeat;
    private double fat;
    private String foodUnit;
    private int level;
    private double protein;
    private int sex;
    private double targetWeight;
    private String birthday;

    public void setFat(double fat) {
        this.fat = fat;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public void setHasGlycuresis(int hasGlycuresis) {
        this.hasGlycuresis = hasGlycuresis;
    }

    public void setHeatUnit(String heatUnit) {
        this.heatUnit = heatUnit;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getAdviceHeat() {
        return adviceHeat;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public double getBmr() {
        return bmr;
    }

    public String getBmrUnit() {
        return bmrUnit;
    }

    public double getCarbohydrate() {
        return carbohydrate;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public float getExpectLossWeight() {
        return expectLossWeight;
    }

    public double getFat() {
        return fat;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public int getHasGlycuresis() {
        return hasGlycuresis;
    }

    public String getHeatUnit() {
        return heatUnit;
    }

    public int getHeight() {
        return height;
    }

    public int getLevel() {
        return level;
    }

    public int getPeriod() {
        return period;
    }

    public double getProtein() {
        return protein;
    }

    public int getSex() {
        return sex;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setAdviceHeat(double adviceHeat) {
        this.adviceHeat = adviceHeat;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public void setBmrUnit(String bmrUnit) {
        this.bmrUnit = bmrUnit;
    }

    public void setCarbohydrate(double carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setExpectLossWeight(float expectLossWeight) {
        this.expectLossWeight = expectLossWeight;
    }
}
