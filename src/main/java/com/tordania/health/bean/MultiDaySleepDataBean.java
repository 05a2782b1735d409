/*
 * Holds a multi-day sleep summary: earliest and latest night sleep times, average durations for
 * night, day and work, an ideal-day count, the longest and shortest night with their dates, and a
 * list of per-date SleepRecordsBean entries. Every member just stores or returns a value, so no
 * summary field is worked out from the records here. Each longest or shortest duration has a
 * separate date field set through its own call, so a caller that updates one should update its
 * partner too.
 */
package com.tordania.health.bean;

import java.util.List;

public class MultiDaySleepDataBean {

    /**
     * Clock times are kept as text, so comparing the earliest and latest values needs parsing, and
     * no order between them is checked.
     */
    private String nightEarliestSleepTime;
    private String nightLatestSleepTime;
    /**
     * Summary durations are doubles while each record's durations are ints, so an average can
     * carry a fraction that no single record holds; this code does not fix the unit.
     */
    private double nightAvgTime;
    private double dayAvgTime;
    private double workAvgTime;
    /**
     * An int count, with no bound here tied to the size of sleepRecords.
     */
    private int idealDay;
    private double nightLongestTime;
    private String nightLongestDate;
    private double nightShortestTime;
    private String nightShortestDate;
    private List<SleepRecordsBean> sleepRecords;

    public String getNightEarliestSleepTime() {
        return nightEarliestSleepTime;
    }

    public String getNightLatestSleepTime() {
        return nightLatestSleepTime;
    }

    public double getNightAvgTime() {
        return nightAvgTime;
    }

    public double getDayAvgTime() {
        return dayAvgTime;
    }

    public double getWorkAvgTime() {
        return workAvgTime;
    }

    public int getIdealDay() {
        return idealDay;
    }

    public double getNightLongestTime() {
        return nightLongestTime;
    }

    public String getNightLongestDate() {
        return nightLongestDate;
    }

    public double getNightShortestTime() {
        return nightShortestTime;
    }

    public String getNightShortestDate() {
        return nightShortestDate;
    }

    public List<SleepRecordsBean> getSleepRecords() {
        return sleepRecords;
    }

    public void setNightEarliestSleepTime(String nightEarliestSleepTime) {
        this.nightEarliestSleepTime = nightEarliestSleepTime;
    }

    public void setNightLatestSleepTime(String nightLatestSleepTime) {
        this.nightLatestSleepTime = nightLatestSleepTime;
    }

    public void setNightAvgTime(double nightAvgTime) {
        this.nightAvgTime = nightAvgTime;
    }

    public void setDayAvgTime(double dayAvgTime) {
        this.dayAvgTime = dayAvgTime;
    }

    public void setWorkAvgTime(double workAvgTime) {
        this.workAvgTime = workAvgTime;
    }

    public void setIdealDay(int idealDay) {
        this.idealDay = idealDay;
    }

    public void setNightLongestTime(double nightLongestTime) {
        this.nightLongestTime = nightLongestTime;
    }

    public void setNightLongestDate(String nightLongestDate) {
        this.nightLongestDate = nightLongestDate;
    }

    public void setNightShortestTime(double nightShortestTime) {
        this.nightShortestTime = nightShortestTime;
    }

    public void setNightShortestDate(String nightShortestDate) {
        this.nightShortestDate = nightShortestDate;
    }

    public void setSleepRecords(List<SleepRecordsBean> sleepRecords) {
        this.sleepRecords = sleepRecords;
    }

    /**
     * One date's sleep. sleepTotalTime is stored separately from lightSleep, sober and deepSleep,
     * and nothing here checks that the parts add up to it: parts of 120, 30 and 90 with a total of
     * 250 would be kept as given.
     */
    public static class SleepRecordsBean {

        private int sleepTotalTime;
        private String recordDate;
        /**
         * sleepStartTime and wakeupTime are independent strings; nothing keeps the start before
         * the wake-up.
         */
        private String sleepStartTime;
        private String wakeupTime;
        private int lightSleep;
        private int sober;
        private int deepSleep;

        public int getSleepTotalTime() {
            return sleepTotalTime;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getSleepStartTime() {
            return sleepStartTime;
        }

        public String getWakeupTime() {
            return wakeupTime;
        }

        public int getLightSleep() {
            return lightSleep;
        }

        public int getSober() {
            return sober;
        }

        public int getDeepSleep() {
            return deepSleep;
        }

        public void setSleepTotalTime(int sleepTotalTime) {
            this.sleepTotalTime = sleepTotalTime;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setSleepStartTime(String sleepStartTime) {
            this.sleepStartTime = sleepStartTime;
        }

        public void setWakeupTime(String wakeupTime) {
            this.wakeupTime = wakeupTime;
        }

        public void setLightSleep(int lightSleep) {
            this.lightSleep = lightSleep;
        }

        public void setSober(int sober) {
            this.sober = sober;
        }

        public void setDeepSleep(int deepSleep) {
            this.deepSleep = deepSleep;
        }
    }
}
