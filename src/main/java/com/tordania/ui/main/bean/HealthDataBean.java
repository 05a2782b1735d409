/*
 * Holds the figures for one health summary: three calorie values, a step count with its target,
 * and a list of HealthCardBean cards. Each sits behind a plain getter and setter with no checks,
 * and remainCalorie is stored as given, never derived from the other two calorie fields. A nested
 * static EcgBean separately holds three int readings.
 */
package com.tordania.ui.main.bean;

import com.tordania.health.bean.HealthCardBean;

import java.util.List;

public class HealthDataBean {

    private double intakeCalorie; // 摄入的热量
    private double remainCalorie; // 剩余卡路里
    private double consumeCalorie; // 消耗的热量
    private int step;
    private int targetStep;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getCardList; null is stored as given.
     */
    private List<HealthCardBean> cardList;

    public double getIntakeCalorie() {
        return intakeCalorie;
    }

    public void setIntakeCalorie(double intakeCalorie) {
        this.intakeCalorie = intakeCalorie;
    }

    public double getRemainCalorie() {
        return remainCalorie;
    }

    public void setRemainCalorie(double remainCalorie) {
        this.remainCalorie = remainCalorie;
    }

    public double getConsumeCalorie() {
        return consumeCalorie;
    }

    public void setConsumeCalorie(int consumeCalorie) {
        this.consumeCalorie = consumeCalorie;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public List<HealthCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<HealthCardBean> cardList) {
        this.cardList = cardList;
    }

    /**
     * Nested static, so it can be created without a HealthDataBean; the outer class keeps no
     * EcgBean field.
     */
    public static class EcgBean {
        private int heartRate;
        private int ecgMoodValue;
        private int hrv;

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public int getEcgMoodValue() {
            return ecgMoodValue;
        }

        public void setEcgMoodValue(int ecgMoodValue) {
            this.ecgMoodValue = ecgMoodValue;
        }

        public int getHrv() {
            return hrv;
        }

        public void setHrv(int hrv) {
            this.hrv = hrv;
        }
    }
}
