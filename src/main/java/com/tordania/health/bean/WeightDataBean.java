/*
 * Holds one weight reading: weight, targetWeight, bmi and bodyFatRate as doubles, level-name
 * strings for bmi and body-fat rate, a recordTime string, an int source and a long weightId. Every
 * value is stored and returned as set, and bmi is not derived from weight here.
 */
package com.tordania.health.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can pass through Java serialization. All fields are
 * primitives or strings, which serialize directly.
 */
public class WeightDataBean implements Serializable {


    /**
     * The level names are stored separately from the numbers, so bmiLevelName does not change when
     * bmi changes, and the same holds for bfrLevelName and bodyFatRate.
     */
    private String bfrLevelName;
    private double bmi;
    private String bmiLevelName;
    private double bodyFatRate;
    private String recordTime;
    private int source;
    private double targetWeight;
    private double weight;
    private long weightId;

    public String getBfrLevelName() {
        return bfrLevelName;
    }

    public double getBmi() {
        return bmi;
    }

    public String getBmiLevelName() {
        return bmiLevelName;
    }

    public double getBodyFatRate() {
        return bodyFatRate;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public int getSource() {
        return source;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public double getWeight() {
        return weight;
    }

    public long getWeightId() {
        return weightId;
    }

    public void setBfrLevelName(String bfrLevelName) {
        this.bfrLevelName = bfrLevelName;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public void setBmiLevelName(String bmiLevelName) {
        this.bmiLevelName = bmiLevelName;
    }

    public void setBodyFatRate(double bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWeightId(long weightId) {
        this.weightId = weightId;
    }
}
