/*
 * Holds one night's sleep report: a sleepComment, a sleepLevel, three label strings and three
 * durations for the clear, light and deep phases, a sleepTotalTime and a list of timed segments.
 * Every value is stored as set. Nothing here checks that sleepTotalTime equals cleaDuration plus
 * lightSleepDuration plus deepSleepDuration, or that the segment times match the durations. The
 * durations are ints, and this class states no unit for them.
 */
package com.tordania.health.bean;

import java.util.List;

public class DaySleepDataBean {

    private String sleepComment;
    /**
     * The three label strings are set independently of the durations; the class never builds a
     * label from a duration.
     */
    private String clearLabel;
    private String lightSleepLabel;
    private String deepSleepLabel;
    private int cleaDuration;
    private int deepSleepDuration;
    private int lightSleepDuration;
    private int sleepTotalTime;
    /**
     * An int code stored as given; the class defines no range or named values for it.
     */
    private int sleepLevel;
    private List<DetailListBean> detailList;

    public String getSleepComment() {
        return sleepComment;
    }

    public String getClearLabel() {
        return clearLabel;
    }

    public String getLightSleepLabel() {
        return lightSleepLabel;
    }

    public String getDeepSleepLabel() {
        return deepSleepLabel;
    }

    public int getCleaDuration() {
        return cleaDuration;
    }

    public int getDeepSleepDuration() {
        return deepSleepDuration;
    }

    public int getLightSleepDuration() {
        return lightSleepDuration;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public int getSleepLevel() {
        return sleepLevel;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setSleepComment(String sleepComment) {
        this.sleepComment = sleepComment;
    }

    public void setClearLabel(String clearLabel) {
        this.clearLabel = clearLabel;
    }

    public void setLightSleepLabel(String lightSleepLabel) {
        this.lightSleepLabel = lightSleepLabel;
    }

    public void setDeepSleepLabel(String deepSleepLabel) {
        this.deepSleepLabel = deepSleepLabel;
    }

    public void setCleaDuration(int cleaDuration) {
        this.cleaDuration = cleaDuration;
    }

    public void setDeepSleepDuration(int deepSleepDuration) {
        this.deepSleepDuration = deepSleepDuration;
    }

    public void setLightSleepDuration(int lightSleepDuration) {
        this.lightSleepDuration = lightSleepDuration;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }

    public void setSleepLevel(int sleepLevel) {
        this.sleepLevel = sleepLevel;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One sleep segment from startTime to endTime, both strings, with an int sleepType code;
     * nothing checks that endTime follows startTime or that segments do not overlap.
     */
    public static class DetailListBean {

        private String endTime;
        private int sleepType;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public int getSleepType() {
            return sleepType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSleepType(int sleepType) {
            this.sleepType = sleepType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
