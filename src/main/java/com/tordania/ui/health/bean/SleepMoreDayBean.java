/*
 * Models a multi-day sleep summary: averages for day, work and night; the longest and shortest
 * night with their dates; nightEarliestSleepTime and nightLatestSleepTime strings; an idealDay
 * count; and sleepRecords with one entry per recordDate. Durations are numbers, while clock times
 * and dates are Strings, so no arithmetic or comparison on them happens here. The summary fields
 * and the records list are stored as set, and none is derived from the others.
 */
package com.tordania.ui.health.bean;

import java.util.List;

public class SleepMoreDayBean {

    /**
     * Unset double fields read as 0.0, so an absent average looks the same as a zero one.
     */
    private double dayAvgTime;
    private double nightLongestTime;
    /**
     * A String rather than a time type. Comparing earliest and latest needs parsing, since string
     * order matches time order only for fixed-width formats: "9:30" sorts after "10:00".
     */
    private String nightEarliestSleepTime;
    private double nightShortestTime;
    private String nightLongestDate;
    /**
     * An int count with no link to sleepRecords; nothing here recomputes it when the list changes.
     */
    private int idealDay;
    private String nightLatestSleepTime;
    private double workAvgTime;
    private double nightAvgTime;
    private String nightShortestDate;

    public String getNightShortestDate() {
        return nightShortestDate;
    }

    public void setNightShortestDate(String nightShortestDate) {
        this.nightShortestDate = nightShortestDate;
    }

    /**
     * Declared below the nightShortestDate accessors, but field position has no effect; it stays
     * null until setSleepRecords runs.
     */
    private List<SleepRecordsBean> sleepRecords;

    public double getDayAvgTime() {
        return dayAvgTime;
    }

    public void setDayAvgTime(double dayAvgTime) {
        this.dayAvgTime = dayAvgTime;
    }

    public double getNightLongestTime() {
        return nightLongestTime;
    }

    public void setNightLongestTime(double nightLongestTime) {
        this.nightLongestTime = nightLongestTime;
    }

    public String getNightEarliestSleepTime() {
        return nightEarliestSleepTime;
    }

    public void setNightEarliestSleepTime(String nightEarliestSleepTime) {
        this.nightEarliestSleepTime = nightEarliestSleepTime;
    }

    public double getNightShortestTime() {
        return nightShortestTime;
    }

    public void setNightShortestTime(double nightShortestTime) {
        this.nightShortestTime = nightShortestTime;
    }

    public String getNightLongestDate() {
        return nightLongestDate;
    }

    public void setNightLongestDate(String nightLongestDate) {
        this.nightLongestDate = nightLongestDate;
    }

    public int getIdealDay() {
        return idealDay;
    }

    public void setIdealDay(int idealDay) {
        this.idealDay = idealDay;
    }

    public String getNightLatestSleepTime() {
        return nightLatestSleepTime;
    }

    public void setNightLatestSleepTime(String nightLatestSleepTime) {
        this.nightLatestSleepTime = nightLatestSleepTime;
    }

    public double getWorkAvgTime() {
        return workAvgTime;
    }

    public void setWorkAvgTime(double workAvgTime) {
        this.workAvgTime = workAvgTime;
    }

    public double getNightAvgTime() {
        return nightAvgTime;
    }

    public void setNightAvgTime(double nightAvgTime) {
        this.nightAvgTime = nightAvgTime;
    }

    public List<SleepRecordsBean> getSleepRecords() {
        return sleepRecords;
    }

    public void setSleepRecords(List<SleepRecordsBean> sleepRecords) {
        this.sleepRecords = sleepRecords;
    }

    /**
     * One date's record. Its int durations and String times sit side by side with no check between
     * them.
     */
    public static class SleepRecordsBean {

        private int deepSleep;//深度睡眠时长
        private String wakeupTime;//醒来时间
        private int lightSleep;//轻度睡眠时长
        private String recordDate;
        /**
         * Paired with wakeupTime as Strings, and nothing ensures the start comes before the
         * wakeup.
         */
        private String sleepStartTime;
        private int sober;//清醒时长
        /**
         * Not recomputed from the parts: deepSleep 120, lightSleep 200 and sober 30 leave
         * sleepTotalTime at whatever setSleepTotalTime stored.
         */
        private int sleepTotalTime;//总睡眠时长

        public int getDeepSleep() {
            return deepSleep;
        }

        public void setDeepSleep(int deepSleep) {
            this.deepSleep = deepSleep;
        }

        public String getWakeupTime() {
            return wakeupTime;
        }

        public void setWakeupTime(String wakeupTime) {
            this.wakeupTime = wakeupTime;
        }

        public int getLightSleep() {
            return lightSleep;
        }

        public void setLightSleep(int lightSleep) {
            this.lightSleep = lightSleep;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getSleepStartTime() {
            return sleepStartTime;
        }

        public void setSleepStartTime(String sleepStartTime) {
            this.sleepStartTime = sleepStartTime;
        }

        public int getSober() {
            return sober;
        }

        public void setSober(int sober) {
            this.sober = sober;
        }

        public int getSleepTotalTime() {
            return sleepTotalTime;
        }

        public void setSleepTotalTime(int sleepTotalTime) {
            this.sleepTotalTime = sleepTotalTime;
        }
    }
}
