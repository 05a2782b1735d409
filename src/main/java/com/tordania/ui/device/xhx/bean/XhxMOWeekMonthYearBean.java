/*
 * Holds figures summarised over a span of days. These are averages, highest and lowest Hr and Spo
 * values each paired with a day string, event counts, and a list of per-entry chart points. It is
 * a plain data holder with getters and setters only. No field is computed from another, so an
 * average and the chart list can disagree unless whoever fills the bean keeps them matched. The
 * nested ChartsBean carries one point per entry.
 */
package com.tordania.ui.device.xhx.bean;

import java.util.List;

public class XhxMOWeekMonthYearBean {
    /**
     * The number of days as filled in. Nothing here checks it against the size of charts.
     */
    private int dayCount;
    /**
     * Averages are doubles, so fractional values survive, unlike the int sleep and proportion
     * figures in XhxMODayBean.
     */
    private double avgSleepTotal;
    private double avgDeepSleepProportion;
    private String avgDeepSleepProportionText;
    private double avgLightSleepProportion;
    private String avgLightSleepProportionText;
    private double avgHr;
    /**
     * Each extreme is paired with a String day naming when it occurred. The pair is set by two
     * separate setters, so updating one without the other leaves them mismatched.
     */
    private double maxHr;
    private String maxHrDay;
    private double minHr;
    private String minHrDay;
    private double avgSpo;
    private String avgSpoText;
    private double maxSpo;
    private String maxSpoDay;
    private double minSpo;
    private String minSpoDay;
    /**
     * This average is held as an int, unlike the double averages above, so a value of 2.6 cast to
     * int would read 2.
     */
    private int avgOverSpeed;
    private String avgOverSpeedText;
    /**
     * A single count with its own day string, stored apart from the average.
     */
    private int overSpeed;
    private String overSpeedDay;
    private int avgOverSlow;
    private String avgOverSlowText;
    private int overSlow;
    private String overSlowDay;
    /**
     * These fields have the same names and types as in XhxMODayBean, so the values can be copied
     * across field by field without conversion.
     */
    private double siMean;
    private String siMeanText;
    private double riMean;
    private String riMeanText;
    private int breathPauseCount;
    private String breathPauseCountTesxt;
    private int bodyMovement;
    private String bodyMovementText;
    /**
     * Null until set. The getter returns this same list, so changes made through it change the
     * bean.
     */
    private List<ChartsBean> charts;

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public double getAvgSleepTotal() {
        return avgSleepTotal;
    }

    public void setAvgSleepTotal(double avgSleepTotal) {
        this.avgSleepTotal = avgSleepTotal;
    }

    public double getAvgDeepSleepProportion() {
        return avgDeepSleepProportion;
    }

    public void setAvgDeepSleepProportion(double avgDeepSleepProportion) {
        this.avgDeepSleepProportion = avgDeepSleepProportion;
    }

    public String getAvgDeepSleepProportionText() {
        return avgDeepSleepProportionText;
    }

    public void setAvgDeepSleepProportionText(String avgDeepSleepProportionText) {
        this.avgDeepSleepProportionText = avgDeepSleepProportionText;
    }

    public double getAvgLightSleepProportion() {
        return avgLightSleepProportion;
    }

    public void setAvgLightSleepProportion(double avgLightSleepProportion) {
        this.avgLightSleepProportion = avgLightSleepProportion;
    }

    public String getAvgLightSleepProportionText() {
        return avgLightSleepProportionText;
    }

    public void setAvgLightSleepProportionText(String avgLightSleepProportionText) {
        this.avgLightSleepProportionText = avgLightSleepProportionText;
    }

    public double getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(double avgHr) {
        this.avgHr = avgHr;
    }

    public double getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(double maxHr) {
        this.maxHr = maxHr;
    }

    public String getMaxHrDay() {
        return maxHrDay;
    }

    public void setMaxHrDay(String maxHrDay) {
        this.maxHrDay = maxHrDay;
    }

    public double getMinHr() {
        return minHr;
    }

    public void setMinHr(double minHr) {
        this.minHr = minHr;
    }

    public String getMinHrDay() {
        return minHrDay;
    }

    public void setMinHrDay(String minHrDay) {
        this.minHrDay = minHrDay;
    }

    public double getAvgSpo() {
        return avgSpo;
    }

    public void setAvgSpo(double avgSpo) {
        this.avgSpo = avgSpo;
    }

    public String getAvgSpoText() {
        return avgSpoText;
    }

    public void setAvgSpoText(String avgSpoText) {
        this.avgSpoText = avgSpoText;
    }

    public double getMaxSpo() {
        return maxSpo;
    }

    public void setMaxSpo(double maxSpo) {
        this.maxSpo = maxSpo;
    }

    public String getMaxSpoDay() {
        return maxSpoDay;
    }

    public void setMaxSpoDay(String maxSpoDay) {
        this.maxSpoDay = maxSpoDay;
    }

    public double getMinSpo() {
        return minSpo;
    }

    public void setMinSpo(double minSpo) {
        this.minSpo = minSpo;
    }

    public String getMinSpoDay() {
        return minSpoDay;
    }

    public void setMinSpoDay(String minSpoDay) {
        this.minSpoDay = minSpoDay;
    }

    public int getAvgOverSpeed() {
        return avgOverSpeed;
    }

    public void setAvgOverSpeed(int avgOverSpeed) {
        this.avgOverSpeed = avgOverSpeed;
    }

    public String getAvgOverSpeedText() {
        return avgOverSpeedText;
    }

    public void setAvgOverSpeedText(String avgOverSpeedText) {
        this.avgOverSpeedText = avgOverSpeedText;
    }

    public int getOverSpeed() {
        return overSpeed;
    }

    public void setOverSpeed(int overSpeed) {
        this.overSpeed = overSpeed;
    }

    public String getOverSpeedDay() {
        return overSpeedDay;
    }

    public void setOverSpeedDay(String overSpeedDay) {
        this.overSpeedDay = overSpeedDay;
    }

    public int getAvgOverSlow() {
        return avgOverSlow;
    }

    public void setAvgOverSlow(int avgOverSlow) {
        this.avgOverSlow = avgOverSlow;
    }

    public String getAvgOverSlowText() {
        return avgOverSlowText;
    }

    public void setAvgOverSlowText(String avgOverSlowText) {
        this.avgOverSlowText = avgOverSlowText;
    }

    public int getOverSlow() {
        return overSlow;
    }

    public void setOverSlow(int overSlow) {
        this.overSlow = overSlow;
    }

    public String getOverSlowDay() {
        return overSlowDay;
    }

    public void setOverSlowDay(String overSlowDay) {
        this.overSlowDay = overSlowDay;
    }

    public double getSiMean() {
        return siMean;
    }

    public void setSiMean(double siMean) {
        this.siMean = siMean;
    }

    public String getSiMeanText() {
        return siMeanText;
    }

    public void setSiMeanText(String siMeanText) {
        this.siMeanText = siMeanText;
    }

    public double getRiMean() {
        return riMean;
    }

    public void setRiMean(double riMean) {
        this.riMean = riMean;
    }

    public String getRiMeanText() {
        return riMeanText;
    }

    public void setRiMeanText(String riMeanText) {
        this.riMeanText = riMeanText;
    }

    public int getBreathPauseCount() {
        return breathPauseCount;
    }

    public void setBreathPauseCount(int breathPauseCount) {
        this.breathPauseCount = breathPauseCount;
    }

    public String getBreathPauseCountTesxt() {
        return breathPauseCountTesxt;
    }

    public void setBreathPauseCountTesxt(String breathPauseCountTesxt) {
        this.breathPauseCountTesxt = breathPauseCountTesxt;
    }

    public int getBodyMovement() {
        return bodyMovement;
    }

    public void setBodyMovement(int bodyMovement) {
        this.bodyMovement = bodyMovement;
    }

    public String getBodyMovementText() {
        return bodyMovementText;
    }

    public void setBodyMovementText(String bodyMovementText) {
        this.bodyMovementText = bodyMovementText;
    }

    /**
     * Returns the stored list or null, so callers iterating it need a null check.
     */
    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    /**
     * One point of the chart series. Its day and month fields are set separately and are never
     * checked against each other.
     */
    public static class ChartsBean {
        private String day;
        private double meanSpo;
        private double meanHr;
        /**
         * Sleep durations are longs here but ints in XhxMODayBean. Moving a value from here to
         * there needs an explicit narrowing cast, which drops the high bits of any value above
         * 2147483647.
         */
        private long sleepTotal;
        private long deepSleepDuration;
        private long lightSleepDuration;
        private long asleepDuration;
        /**
         * An int month with no range check, so any value is accepted. An unset month reads 0.
         */
        private int month;
        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * Returned exactly as stored. The class neither parses nor validates the text.
         */
        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        /**
         * Mean values are doubles and read 0.0 until set, which cannot be told apart from a real
         * zero reading.
         */
        public double getMeanSpo() {
            return meanSpo;
        }

        public void setMeanSpo(double meanSpo) {
            this.meanSpo = meanSpo;
        }

        public double getMeanHr() {
            return meanHr;
        }

        public void setMeanHr(double meanHr) {
            this.meanHr = meanHr;
        }

        /**
         * Reads 0 when never set, as do the other three sleep durations.
         */
        public long getSleepTotal() {
            return sleepTotal;
        }

        public void setSleepTotal(long sleepTotal) {
            this.sleepTotal = sleepTotal;
        }

        public long getDeepSleepDuration() {
            return deepSleepDuration;
        }

        public void setDeepSleepDuration(long deepSleepDuration) {
            this.deepSleepDuration = deepSleepDuration;
        }

        public long getLightSleepDuration() {
            return lightSleepDuration;
        }

        public void setLightSleepDuration(long lightSleepDuration) {
            this.lightSleepDuration = lightSleepDuration;
        }

        public long getAsleepDuration() {
            return asleepDuration;
        }

        public void setAsleepDuration(long asleepDuration) {
            this.asleepDuration = asleepDuration;
        }
    }
}
