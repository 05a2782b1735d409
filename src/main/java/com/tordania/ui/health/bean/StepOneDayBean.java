/*
 * Stores one day's step record: the step count and targetValue, numeric distance and calories, and
 * for each of those two a display text and a unit String. The numeric values and their text forms
 * are separate fields set independently.
 */
package com.tordania.ui.health.bean;

public class StepOneDayBean {

    private String measurementDate;
    /**
     * Not generated from distance and distanceUnit. If distance changes, distanceText has to be
     * set again, or it keeps showing the old value.
     */
    private String distanceText;
    private double calories;
    private double distance;
    private String distanceUnit;
    private int step;
    private String caloriesText;
    /**
     * No progress is computed here: step 8000 and targetValue 10000 are simply stored, and no
     * ratio is derived from them.
     */
    private int targetValue;
    private String caloriesUnit;


    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getCaloriesUnit() {
        return caloriesUnit;
    }

    public void setCaloriesUnit(String caloriesUnit) {
        this.caloriesUnit = caloriesUnit;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }


    public String getDistanceText() {
        return distanceText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getMeasurementDate() {
        return measurementDate;
    }

    public void setMeasurementDate(String measurementDate) {
        this.measurementDate = measurementDate;
    }

    public String getCaloriesText() {
        return caloriesText;
    }

    public void setCaloriesText(String caloriesText) {
        this.caloriesText = caloriesText;
    }
}
