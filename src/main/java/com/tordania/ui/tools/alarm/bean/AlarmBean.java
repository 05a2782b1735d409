/*
 * Serializable record of one alarm's settings, with plain accessors and a toString that prints
 * every field. The int flags use 1 for yes, and AlarmAdapter reads isOpenAlarm, isRepeatEveryDay,
 * isRepeat, weekList and dayName in that order of priority to build a row.
 */
package com.tordania.ui.tools.alarm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ describe 闹钟实体
 */
public class AlarmBean implements Serializable {

    /**
     * Boxed, so unlike the other numeric fields it can be null; toString then prints "null".
     */
    private Integer _id;//id

    private int alarmId;//闹钟id

    /**
     * AlarmAdapter treats only 1 as on; 0 or any other value shows the alarm as off.
     */
    private int isOpenAlarm;//是否开启闹钟 1为开启闹钟

    /**
     * Read by AlarmAdapter only when isRepeatEveryDay is not 1.
     */
    private int isRepeat;//是否重复 1为重复

    private int isRepeatEveryDay;//是否每天重复 1为每天重复

    private int isVibration;//是否需要震动

    /**
     * AlarmAdapter shows the time from alarmTimeOfH and alarmTimeOfM, not from this field.
     */
    private long alarmTime;//闹钟的时间

    /**
     * No range check is applied; AlarmAdapter zero-pads the value when it is below 10.
     */
    private int alarmTimeOfH;//闹钟的小时

    private int alarmTimeOfM;//闹钟的分钟

    private String alarmName;//闹钟名称

    private String alarmSound;//闹钟铃声

    /**
     * Shown only when neither isRepeatEveryDay nor isRepeat is 1.
     */
    private String dayName;

    /**
     * Day codes 1..7 for Sunday..Saturday, as AlarmAdapter renders them; read only for weekly
     * repeats.
     */
    private List<Integer> weekList;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getIsOpenAlarm() {
        return isOpenAlarm;
    }

    public void setIsOpenAlarm(int isOpenAlarm) {
        this.isOpenAlarm = isOpenAlarm;
    }

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public int getIsRepeatEveryDay() {
        return isRepeatEveryDay;
    }

    public void setIsRepeatEveryDay(int isRepeatEveryDay) {
        this.isRepeatEveryDay = isRepeatEveryDay;
    }

    public int getIsVibration() {
        return isVibration;
    }

    public void setIsVibration(int isVibration) {
        this.isVibration = isVibration;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getAlarmTimeOfH() {
        return alarmTimeOfH;
    }

    public void setAlarmTimeOfH(int alarmTimeOfH) {
        this.alarmTimeOfH = alarmTimeOfH;
    }

    public int getAlarmTimeOfM() {
        return alarmTimeOfM;
    }

    public void setAlarmTimeOfM(int alarmTimeOfM) {
        this.alarmTimeOfM = alarmTimeOfM;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmSound() {
        return alarmSound;
    }

    public void setAlarmSound(String alarmSound) {
        this.alarmSound = alarmSound;
    }


    public List<Integer> getWeekList() {
        return weekList;
    }

    /**
     * Stores the given reference, so later changes to that list are seen through this bean.
     */
    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes; null values print as "null".
        return "AlarmBean{" +
                "_id=" + _id +
                ", alarmId=" + alarmId +
                ", isOpenAlarm=" + isOpenAlarm +
                ", isRepeat=" + isRepeat +
                ", isRepeatEveryDay=" + isRepeatEveryDay +
                ", isVibration=" + isVibration +
                ", alarmTime=" + alarmTime +
                ", alarmTimeOfH=" + alarmTimeOfH +
                ", alarmTimeOfM=" + alarmTimeOfM +
                ", alarmName='" + alarmName + '\'' +
                ", alarmSound='" + alarmSound + '\'' +
                ", dayName='" + dayName + '\'' +
                ", weekList=" + weekList +
                '}';
    }
}
