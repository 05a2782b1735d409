/*
 * Holds one day's activity figures: step count, targetValue, calories and distance as numbers, the
 * display text and unit of each number as separate strings, and a measurementDate. The text fields
 * are not derived from the numbers, so setting calories leaves caloriesText unchanged, and both
 * must be set to keep them in step. Each field is read and written on its own.
 */
package com.tordania.health.bean;

public class DayStepDataBean {

    private String caloriesText;
    private String distanceText;
    private String caloriesUnit;
    private String distanceUnit;
    private String measurementDate;
    /**
     * Stored beside step with no comparison made here, so a step count above targetValue is kept
     * as is.
     */
    private int targetValue;
    private int step;
    private double calories;
    private double distance;

    public double getCalories() {
        return calories;
    }

    public String getCaloriesText() {
        return caloriesText;
    }

    public String getCaloriesUnit() {
        return caloriesUnit;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getMeasurementDate() {
        return measurementDate;
    }

    public int getStep() {
        return step;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setCaloriesText(String caloriesText) {
        this.caloriesText = caloriesText;
    }

    public void setCaloriesUnit(String caloriesUnit) {
        this.caloriesUnit = caloriesUnit;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setMeasurementDate(String measurementDate) {
        this.measurementDate = measurementDate;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }
}
