/*
 * Describes one reminder alarm: on/off, repeat, vibration and sound settings, plus lists of days,
 * times of day, request codes and pill amounts. Days and TimeInterval each carry an int requestId,
 * and Days.getRequestId(int) derives one code per time slot from its day's base id by adding 1001
 * for each later slot, so a day with several times yields several codes. requestIds is a separate
 * list of Integers, and nothing in this class fills it or keeps it in step with the ids inside the
 * nested entries. Every type here implements Serializable, so an alarm and its lists can be stored
 * in one piece.
 */
package com.tordania.bean.home.tools;

import java.io.Serializable;
import java.util.List;

public class AlarmBean implements Serializable {

    /**
     * Boxed, so null until assigned.
     */
    private Integer _id;
    private String alarmId;
    private String alarmName;
    /**
     * closeOrOpen, repeat, everyDay and vibration are ints that start at 0, and this class gives
     * them no named values or range checks.
     */
    private int closeOrOpen;
    private int repeat;
    private int everyDay;
    private int vibration;
    private String sound;
    /**
     * Held as a string with no check on its content.
     */
    private String isTodayOrTom;
    /**
     * Null until set; these values are not derived from daysList or list here.
     */
    private List<Integer> requestIds;
    private List<Days> daysList;
    /**
     * getList and setList below refer to these TimeInterval entries.
     */
    private List<TimeInterval> list;
    /**
     * Null until set; its length is not tied to the length of list.
     */
    private List<TakePillsNumbers> takePillsNumbersList;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public int getCloseOrOpen() {
        return closeOrOpen;
    }

    public void setCloseOrOpen(int closeOrOpen) {
        this.closeOrOpen = closeOrOpen;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getEveryDay() {
        return everyDay;
    }

    public void setEveryDay(int everyDay) {
        this.everyDay = everyDay;
    }

    public int getVibration() {
        return vibration;
    }

    public void setVibration(int vibration) {
        this.vibration = vibration;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getIsTodayOrTom() {
        return isTodayOrTom;
    }

    public void setIsTodayOrTom(String isTodayOrTom) {
        this.isTodayOrTom = isTodayOrTom;
    }

    public List<Integer> getRequestIds() {
        return requestIds;
    }

    public void setRequestIds(List<Integer> requestIds) {
        this.requestIds = requestIds;
    }

    public List<Days> getDaysList() {
        return daysList;
    }

    public void setDaysList(List<Days> daysList) {
        this.daysList = daysList;
    }

    public List<TimeInterval> getList() {
        return list;
    }

    public void setList(List<TimeInterval> list) {
        this.list = list;
    }

    public List<TakePillsNumbers> getTakePillsNumbersList() {
        return takePillsNumbersList;
    }

    public void setTakePillsNumbersList(List<TakePillsNumbers> takePillsNumbersList) {
        this.takePillsNumbersList = takePillsNumbersList;
    }

    /**
     * One day entry: a dayS label plus the base request code from which each time slot's code is
     * derived.
     */
    public static class Days implements Serializable {

        private String dayS;
        /**
         * The base code: getRequestId() returns it unchanged, and getRequestId(int) offsets it.
         */
        private int requestId;

        public String getDayS() {
            return dayS;
        }

        public void setDayS(String dayS) {
            this.dayS = dayS;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        /**
         * The request code of this day's alarm for the time at index. Time 0 keeps the day's own
         * id; later times step past the 0..1000 range the ids are drawn from, so they clash with
         * no other alarm.
         */
        public int getRequestId(int index) {
            // For base 37, index 0 gives 37, index 1 gives 1038 and index 2 gives 2039. The field
            // is not changed, so calls can be repeated in any order. A base of 1001 or more at
            // index 0 collides with a smaller base at a later index, for example 1038 at index 0
            // equals 37 at index 1. The int product wraps once index exceeds 2145338.
            return requestId + 1001 * index;
        }
    }

    /**
     * One time of day for the alarm.
     */
    public static class TimeInterval implements Serializable {

        /**
         * Hour and minute are ints and timeS is text; the setters neither keep the three in
         * agreement nor check their ranges.
         */
        private int timeH;
        private int timeM;
        private String timeS;
        /**
         * A request code of its own, separate from the day codes derived in Days.
         */
        private int requestId;
        /**
         * A long kept exactly as set; this class does no time arithmetic on it.
         */
        private long mills;

        public int getTimeH() {
            return timeH;
        }

        public void setTimeH(int timeH) {
            this.timeH = timeH;
        }

        public int getTimeM() {
            return timeM;
        }

        public void setTimeM(int timeM) {
            this.timeM = timeM;
        }

        public String getTimeS() {
            return timeS;
        }

        public void setTimeS(String timeS) {
            this.timeS = timeS;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public long getMills() {
            return mills;
        }

        public void setMills(long mills) {
            this.mills = mills;
        }
    }

    /**
     * Wraps one takePills string; the amount is kept as text and is not parsed.
     */
    public static class TakePillsNumbers implements Serializable {

        private String takePills;

        public String getTakePills() {
            return takePills;
        }

        public void setTakePills(String takePills) {
            this.takePills = takePills;
        }
    }
}
