/*
 * Holds one day's health summary as plain fields: step count and step target, calorie figures,
 * drink amounts and a list of display cards, plus two nested holder types. Every member is a
 * getter or a setter with no computation, so no field is derived from another here. Primitive
 * fields start at 0, and cardList is null until setCardList is called, so readers must handle a
 * null list. EcgBean is declared here, but no field of the outer class stores one.
 */
package com.tordania.health.bean;

import java.util.List;

public class HealthDataBean {

    private int step;
    private int targetStep;
    private double standardCalorie;
    private double intakeCalorie;
    private double consumeCalorie;
    /**
     * Set on its own through setRemainCalorie; nothing here keeps it consistent with
     * standardCalorie, intakeCalorie or consumeCalorie, so whoever fills the bean must supply a
     * matching value.
     */
    private double remainCalorie;
    private double currentDrink;
    private double targetDrink;

    /**
     * The simple name CardBean resolves to the nested class of this type, not the one in
     * HealthItemListParam. The getter returns this same list reference, so changes made through it
     * are seen by the bean.
     */
    private List<CardBean> cardList;

    public int getStep() {
        return step;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public double getStandardCalorie() {
        return standardCalorie;
    }

    public double getIntakeCalorie() {
        return intakeCalorie;
    }

    public double getConsumeCalorie() {
        return consumeCalorie;
    }

    public double getRemainCalorie() {
        return remainCalorie;
    }

    public double getCurrentDrink() {
        return currentDrink;
    }

    public double getTargetDrink() {
        return targetDrink;
    }

    public List<CardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardBean> cardList) {
        this.cardList = cardList;
    }

    public void setConsumeCalorie(double consumeCalorie) {
        this.consumeCalorie = consumeCalorie;
    }

    public void setRemainCalorie(double remainCalorie) {
        this.remainCalorie = remainCalorie;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public void setStandardCalorie(double standardCalorie) {
        this.standardCalorie = standardCalorie;
    }

    public void setIntakeCalorie(double intakeCalorie) {
        this.intakeCalorie = intakeCalorie;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setCurrentDrink(double currentDrink) {
        this.currentDrink = currentDrink;
    }

    public void setTargetDrink(double targetDrink) {
        this.targetDrink = targetDrink;
    }

    /**
     * Overload taking an int: the value widens to double before it is stored, so
     * setConsumeCalorie(250) leaves the same 250.0 as setConsumeCalorie(250.0). An int, short,
     * byte or char argument picks this overload, while a long or float argument widens to double
     * and goes to the other one.
     */
    public void setConsumeCalorie(int consumeCalorie) {
        this.consumeCalorie = consumeCalorie;
    }

    /**
     * Groups three int readings; it is a standalone holder, and none of the outer class's fields
     * refer to it.
     */
    public static class EcgBean {

        private int heartRate;
        private int hrv;
        private int ecgMoodValue;

        public int getHeartRate() {
            return heartRate;
        }

        public int getHrv() {
            return hrv;
        }

        public int getEcgMoodValue() {
            return ecgMoodValue;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setHrv(int hrv) {
            this.hrv = hrv;
        }

        public void setEcgMoodValue(int ecgMoodValue) {
            this.ecgMoodValue = ecgMoodValue;
        }
    }

    /**
     * One entry of cardList. type, sequence, cardId and showed are int codes, while value is kept
     * as a String beside its unit, so any arithmetic on value needs parsing first.
     */
    public static class CardBean {

        private int type;
        private String source;
        private int sequence;
        private String userId;
        private String unit;
        private int cardId;
        private String cardName;
        /**
         * lastTime and latestTime are two independent strings with no format checked, and neither
         * setter touches the other.
         */
        private String lastTime;
        private String latestTime;
        private int showed;
        private String value;

        public int getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public int getSequence() {
            return sequence;
        }

        public String getUserId() {
            return userId;
        }

        public String getUnit() {
            return unit;
        }

        public int getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public int getShowed() {
            return showed;
        }

        public String getValue() {
            return value;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public void setShowed(int showed) {
            this.showed = showed;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
