/*
 * Holds a multi-day step summary: total calories and total distance, each both as a number and as
 * preformatted text, the maximum, minimum and average step counts, a reach count, and a list of
 * per-date LxDailyStepNumbersBean entries. Each numeric total and its text partner are separate
 * fields, so setting totalDistance does not update totalDistanceText, and the two can differ. No
 * value is computed here, and the list is null until setLxDailyStepNumbers runs.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDayStepDataBean {

    private double totalCalories;
    private int max;
    /**
     * An int count with no link here to a step target; HealthDataBean keeps its own targetStep.
     */
    private int reachCount;
    private String totalDistanceText;
    private double totalDistance;
    private String totalCaloriesText;
    private int min;
    /**
     * avgStep is an int while the totals are doubles, so an average such as 7533.5 steps must be
     * rounded before it is stored.
     */
    private int avgStep;
    private List<LxDailyStepNumbersBean> lxDailyStepNumbers;

    public double getTotalCalories() {
        return totalCalories;
    }

    public int getMax() {
        return max;
    }

    public int getReachCount() {
        return reachCount;
    }

    public String getTotalDistanceText() {
        return totalDistanceText;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public String getTotalCaloriesText() {
        return totalCaloriesText;
    }

    public int getMin() {
        return min;
    }

    public int getAvgStep() {
        return avgStep;
    }

    public List<LxDailyStepNumbersBean> getLxDailyStepNumbers() {
        return lxDailyStepNumbers;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setReachCount(int reachCount) {
        this.reachCount = reachCount;
    }

    public void setTotalDistanceText(String totalDistanceText) {
        this.totalDistanceText = totalDistanceText;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalCaloriesText(String totalCaloriesText) {
        this.totalCaloriesText = totalCaloriesText;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setAvgStep(int avgStep) {
        this.avgStep = avgStep;
    }

    public void setLxDailyStepNumbers(List<LxDailyStepNumbersBean> lxDailyStepNumbers) {
        this.lxDailyStepNumbers = lxDailyStepNumbers;
    }

    /**
     * One date's steps, calories and distance. Calories and distance again come as a double and a
     * text form that are set independently, and measurementDate is plain text.
     */
    public static class LxDailyStepNumbersBean {

        private int step;
        private double calories;
        private double distance;
        private String distanceText;
        private String measurementDate;
        private String caloriesText;

        public int getStep() {
            return step;
        }

        public double getCalories() {
            return calories;
        }

        public double getDistance() {
            return distance;
        }

        public String getDistanceText() {
            return distanceText;
        }

        public String getMeasurementDate() {
            return measurementDate;
        }

        public String getCaloriesText() {
            return caloriesText;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setCalories(double calories) {
            this.calories = calories;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDistanceText(String distanceText) {
            this.distanceText = distanceText;
        }

        public void setMeasurementDate(String measurementDate) {
            this.measurementDate = measurementDate;
        }

        public void setCaloriesText(String caloriesText) {
            this.caloriesText = caloriesText;
        }
    }
}
