/*
 * Holds one ECG result: a date, heartRate, hrv, ECGMoodValue and ECGBreathValue as ints, and the
 * samples as a list of Float. It implements Serializable, so an instance can go through Java
 * serialization. That also writes the ecgData list and fails if the list assigned is not itself
 * serializable.
 */
package com.tordania.health.bean;

import java.io.Serializable;
import java.util.List;

public class EcgResultBean implements Serializable {
    private String date;
    private int ECGMoodValue;
    private int hrv;
    private int heartRate;
    private int ECGBreathValue;
    /**
     * Unlike EcgHistoryBean.ecgValue, which keeps its samples as one string, this keeps them as
     * boxed Float values, one list element per sample.
     */
    private List<Float> ecgData;

    public String getDate() {
        return date;
    }

    public int getECGBreathValue() {
        return ECGBreathValue;
    }

    public int getECGMoodValue() {
        return ECGMoodValue;
    }

    public List<Float> getEcgData() {
        return ecgData;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHrv() {
        return hrv;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setECGBreathValue(int ECGBreathValue) {
        this.ECGBreathValue = ECGBreathValue;
    }

    public void setECGMoodValue(int ECGMoodValue) {
        this.ECGMoodValue = ECGMoodValue;
    }

    public void setEcgData(List<Float> ecgData) {
        this.ecgData = ecgData;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }
}
