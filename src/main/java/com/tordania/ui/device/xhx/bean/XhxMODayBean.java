/*
 * Holds one day's sleep and measurement figures as plain values with getters and setters and no
 * logic between them. Most numeric fields have a matching String field with separate text for the
 * same measure. The two are set independently, so nothing keeps them consistent. The lists hold
 * series of Long and Double values, and the getters hand back the stored reference itself, so a
 * caller changing a list changes the bean.
 */
package com.tordania.ui.device.xhx.bean;

import java.util.List;

public class XhxMODayBean {
    /**
     * Sleep durations are ints with no unit fixed in this class. The per-entry values in
     * XhxMOWeekMonthYearBean.ChartsBean use long for the same names.
     */
    private int sleepTotal;
    private int deepSleepDuration;
    private int lightSleepDuration;
    private int asleepDuration;
    /**
     * Proportions are ints here, while XhxMOWeekMonthYearBean holds its averages as doubles. A
     * value such as 24.7 cast to int would become 24.
     */
    private int deepSleepProportion;
    private String deepSleepProportionText;
    private int lightSleepProportion;
    private String lightSleepProportionText;
    /**
     * Averages stay doubles. Until set they read 0.0, just as every unset primitive field here
     * reads zero.
     */
    private double avgHr;
    private double avgSpo;
    private String avgSpoText;
    /**
     * Int counts paired with text fields. The text is not derived from the number anywhere in this
     * class.
     */
    private int overSpeed;
    private String overSpeedText;
    private int overSlow;
    private String overSlowText;
    private double siMean;
    private String siMeanText;
    private double riMean;
    private String riMeanText;
    private int breathPauseCount;
    /**
     * Unlike the other text fields, this name ends in Tesxt. The same spelling is used in
     * XhxMOWeekMonthYearBean, so the two beans keep matching accessor names.
     */
    private String breathPauseCountTesxt;
    private int bodyMovement;
    private String bodyMovementText;
    /**
     * Three series stored side by side. The class does not require them to have equal lengths or
     * to line up index by index.
     */
    private List<Long> outTimes;
    private List<Double> spoOuts;
    private List<Double> hrOuts;
    /**
     * Each inner list is one group of Long values. No inner length is checked, so readers must
     * handle any size, including empty, and a null outer list before it is set.
     */
    private List<List<Long>> deepSleepTimes;
    private List<List<Long>> lightSleepTimes;
    private List<List<Long>> asleepTimes;

    public int getSleepTotal() {
        return sleepTotal;
    }

    public void setSleepTotal(int sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public int getDeepSleepDuration() {
        return deepSleepDuration;
    }

    public void setDeepSleepDuration(int deepSleepDuration) {
        this.deepSleepDuration = deepSleepDuration;
    }

    public int getLightSleepDuration() {
        return lightSleepDuration;
    }

    public void setLightSleepDuration(int lightSleepDuration) {
        this.lightSleepDuration = lightSleepDuration;
    }

    public int getAsleepDuration() {
        return asleepDuration;
    }

    public void setAsleepDuration(int asleepDuration) {
        this.asleepDuration = asleepDuration;
    }

    public int getDeepSleepProportion() {
        return deepSleepProportion;
    }

    public void setDeepSleepProportion(int deepSleepProportion) {
        this.deepSleepProportion = deepSleepProportion;
    }

    public String getDeepSleepProportionText() {
        return deepSleepProportionText;
    }

    public void setDeepSleepProportionText(String deepSleepProportionText) {
        this.deepSleepProportionText = deepSleepProportionText;
    }

    public int getLightSleepProportion() {
        return lightSleepProportion;
    }

    public void setLightSleepProportion(int lightSleepProportion) {
        this.lightSleepProportion = lightSleepProportion;
    }

    public String getLightSleepProportionText() {
        return lightSleepProportionText;
    }

    public void setLightSleepProportionText(String lightSleepProportionText) {
        this.lightSleepProportionText = lightSleepProportionText;
    }

    public double getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(double avgHr) {
        this.avgHr = avgHr;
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

    public int getOverSpeed() {
        return overSpeed;
    }

    public void setOverSpeed(int overSpeed) {
        this.overSpeed = overSpeed;
    }

    public String getOverSpeedText() {
        return overSpeedText;
    }

    public void setOverSpeedText(String overSpeedText) {
        this.overSpeedText = overSpeedText;
    }

    public int getOverSlow() {
        return overSlow;
    }

    public void setOverSlow(int overSlow) {
        this.overSlow = overSlow;
    }

    public String getOverSlowText() {
        return overSlowText;
    }

    public void setOverSlowText(String overSlowText) {
        this.overSlowText = overSlowText;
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
     * Returns the stored list, or null if it was never set. No copy is made.
     */
    public List<Long> getOutTimes() {
        return outTimes;
    }

    /**
     * Stores the caller's list itself, so later changes made by the caller show through the bean.
     */
    public void setOutTimes(List<Long> outTimes) {
        this.outTimes = outTimes;
    }

    public List<Double> getSpoOuts() {
        return spoOuts;
    }

    public void setSpoOuts(List<Double> spoOuts) {
        this.spoOuts = spoOuts;
    }

    public List<Double> getHrOuts() {
        return hrOuts;
    }

    public void setHrOuts(List<Double> hrOuts) {
        this.hrOuts = hrOuts;
    }

    /**
     * The outer list is null until set, so readers need a null check before iterating.
     */
    public List<List<Long>> getDeepSleepTimes() {
        return deepSleepTimes;
    }

    public void setDeepSleepTimes(List<List<Long>> deepSleepTimes) {
        this.deepSleepTimes = deepSleepTimes;
    }

    public List<List<Long>> getLightSleepTimes() {
        return lightSleepTimes;
    }

    public void setLightSleepTimes(List<List<Long>> lightSleepTimes) {
        this.lightSleepTimes = lightSleepTimes;
    }

    public List<List<Long>> getAsleepTimes() {
        return asleepTimes;
    }

    public void setAsleepTimes(List<List<Long>> asleepTimes) {
        this.asleepTimes = asleepTimes;
    }
}
