/*
 * Serializable holder for one weight record: its id, measured and target weight, body-fat rate and
 * BMI with a level label for each, an integer source and a record time kept as text. Every field
 * is private behind a plain getter and setter with no checks, so any value, including nulls or
 * negatives, passes through unchanged.
 */
package com.tordania.ui.health.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the serial form is tied to this class's exact field layout.
 */
public class Weight7Bean implements Serializable {
    private long weightId;
    private double weight;
    private double targetWeight;
    private double bodyFatRate;
    private double bmi;
    private String bfrLevelName;
    private String bmiLevelName;
    private int source;
    /**
     * The time stays a String; no format is enforced here, so parsing is left to readers.
     */
    private String recordTime;

    public long getWeightId() {
        return weightId;
    }

    public void setWeightId(long weightId) {
        this.weightId = weightId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getBodyFatRate() {
        return bodyFatRate;
    }

    public void setBodyFatRate(double bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public String getBfrLevelName() {
        return bfrLevelName;
    }

    public void setBfrLevelName(String bfrLevelName) {
        this.bfrLevelName = bfrLevelName;
    }

    public String getBmiLevelName() {
        return bmiLevelName;
    }

    public void setBmiLevelName(String bmiLevelName) {
        this.bmiLevelName = bmiLevelName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
