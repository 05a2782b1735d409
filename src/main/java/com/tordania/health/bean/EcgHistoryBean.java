/*
 * Holds one ECG history entry with a string id, a date, heartRate and hrv as ints, an ecgMoodValue
 * and the ecgValue sample string. Every field is a plain value with no parsing, and ecgValue stays
 * one string that is not split into samples here.
 */
package com.tordania.health.bean;

public class EcgHistoryBean {

    private String id;
    private String date;
    private int heartRate;
    private int hrv;
    private int ecgMoodValue;
    /**
     * 心电采样值，逗号分隔
     */
    private String ecgValue;

    public int getEcgMoodValue() {
        return ecgMoodValue;
    }

    public String getEcgValue() {
        return ecgValue;
    }

    public String getDate() {
        return date;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHrv() {
        return hrv;
    }

    public String getId() {
        return id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public void setId(String id) {
        this.id = id;
    }
}
