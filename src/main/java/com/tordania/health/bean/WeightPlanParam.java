/*
 * Carries the inputs for a weight plan: member and archive ids, sex, birthday, height,
 * hasGlycuresis, current, target and ideal weights, a type, a workType, a period and a mode.
 * Callers fill it through setters. toString builds a text summary of most fields. Like the weight
 * data beans, it implements Serializable.
 */
package com.tordania.health.bean;

import java.io.Serializable;

public class WeightPlanParam implements Serializable {

    private String memberId;
    private String memberArchivesId;
    private int sex;
    private String birthday;
    private int height;
    private int hasGlycuresis;
    private double currentWeight;
    private double targetWeight;
    private double idealWeight;
    /**
     * The only boxed numeric field, so type is null until setType is called, while every int field
     * starts at 0.
     */
    private Integer type;
    private String workType;
    private int period;
    /**
     * mode and period have plain setters with no range check.
     */
    private int mode;

    public String getBirthday() {
        return birthday;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public int getHasGlycuresis() {
        return hasGlycuresis;
    }

    public int getHeight() {
        return height;
    }

    public double getIdealWeight() {
        return idealWeight;
    }

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getMode() {
        return mode;
    }

    public int getPeriod() {
        return period;
    }

    public int getSex() {
        return sex;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public Integer getType() {
        return type;
    }

    public String getWorkType() {
        return workType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setHasGlycuresis(int hasGlycuresis) {
        this.hasGlycuresis = hasGlycuresis;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdealWeight(double idealWeight) {
        this.idealWeight = idealWeight;
    }

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Builds the summary by string concatenation, so a null string prints as null. It includes ten
     * fields and leaves out memberArchivesId, type and mode.
     */
    @Override
    public String toString() {
        // The prefix RequestSaveWeightPlanBean and the key userId are literal text, so renaming
        // the class or the memberId field does not change them, and userId shows the memberId
        // value. birthday is wrapped in single quotes, so with birthday unset the text shows
        // birthday='null'. workType is not quoted.
        return "RequestSaveWeightPlanBean{" +
                "userId=" + memberId +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", height=" + height +
                ", hasGlycuresis=" + hasGlycuresis +
                ", currentWeight=" + currentWeight +
                ", targetWeight=" + targetWeight +
                ", idealWeight=" + idealWeight +
                ", workType=" + workType +
                ", period=" + period +
                '}';
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
