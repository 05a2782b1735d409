/*
 * Gathers one person's health record for upload: identity and vital readings as strings, drink and
 * sleep as small nested holders, and four meal lists plus a sports list of id-and-amount pairs.
 * All members are private fields behind plain getters and setters that store references without
 * checks or copies. The four meal classes have the same two int fields but stay separate types, so
 * a list of one meal cannot be passed where another is expected. Unset lists and holders are null
 * and unset ints are zero.
 */
package com.tordania.ui.service.bean;

import java.util.List;

/**
 * 上传健康记录数据
 */
public class RequestPostServiceDataBean {
    /**
     * Ties the record to a person; stored as given, with no format check.
     */
    private String peopleId;
    /**
     * Readings are kept as strings, so units and number formats are whatever the caller puts in;
     * unset ones stay null rather than zero.
     */
    private String weight;
    private String highSugar;
    private String lowSugar;
    private String highPress;
    private String lowPress;
    private String heartRate;
    /**
     * A null holder means no drink entry, while a holder with amount zero means an entry of zero.
     */
    private DrinkBean drink;
    private SleepBean sleep;
    /**
     * Each meal list holds food-id and amount pairs; it is null when unset, and repeated food ids
     * stay as separate entries because the list is stored with no merging.
     */
    private List<BreakfastBean> breakfast;
    private List<LunchBean> lunch;
    private List<DinnerBean> dinner;
    private List<ExtraBean> extra;
    private List<SportsBean> sports;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHighSugar() {
        return highSugar;
    }

    public void setHighSugar(String highSugar) {
        this.highSugar = highSugar;
    }

    public String getLowSugar() {
        return lowSugar;
    }

    public void setLowSugar(String lowSugar) {
        this.lowSugar = lowSugar;
    }

    public String getHighPress() {
        return highPress;
    }

    public void setHighPress(String highPress) {
        this.highPress = highPress;
    }

    public String getLowPress() {
        return lowPress;
    }

    public void setLowPress(String lowPress) {
        this.lowPress = lowPress;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public DrinkBean getDrink() {
        return drink;
    }

    public void setDrink(DrinkBean drink) {
        this.drink = drink;
    }

    public SleepBean getSleep() {
        return sleep;
    }

    public void setSleep(SleepBean sleep) {
        this.sleep = sleep;
    }

    public List<BreakfastBean> getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(List<BreakfastBean> breakfast) {
        this.breakfast = breakfast;
    }

    public List<LunchBean> getLunch() {
        return lunch;
    }

    public void setLunch(List<LunchBean> lunch) {
        this.lunch = lunch;
    }

    public List<DinnerBean> getDinner() {
        return dinner;
    }

    public void setDinner(List<DinnerBean> dinner) {
        this.dinner = dinner;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    public void setExtra(List<ExtraBean> extra) {
        this.extra = extra;
    }

    public List<SportsBean> getSports() {
        return sports;
    }

    public void setSports(List<SportsBean> sports) {
        this.sports = sports;
    }

    public static class DrinkBean {
        private int amount; // 饮水量ml

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * Start and end are free strings; nothing here checks their format or that end comes after
     * start.
     */
    public static class SleepBean {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Food id and amount are ints that both read zero when unset, so a zero id cannot be told
     * apart from a missing one.
     */
    public static class BreakfastBean {
        private int foodId;
        private int amount;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    public static class LunchBean {
        private int foodId;
        private int amount;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    public static class DinnerBean {
        private int foodId;
        private int amount;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    public static class ExtraBean {
        private int foodId;
        private int amount;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * Built like the meal entries but keyed by sportId; this class fixes no unit for the duration
     * held in amount.
     */
    public static class SportsBean {
        private int sportId;
        private int amount; // 运动时长

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
