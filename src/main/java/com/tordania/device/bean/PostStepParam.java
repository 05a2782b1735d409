/*
 * Groups device and member identifiers with a list of daily entries, each holding a date string, a
 * step count, a calories string, a distance and a duration. Getters and setters pass values
 * through unchanged. toString summarises the member, device type and brand, source and list
 * fields, and prints the entries through their own toString.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostStepParam {

    private String deviceMac;
    private int source;
    private int deviceType;
    private String memberId;
    private String organizationId;
    /**
     * Fixed at 1 for every instance: final, and this class has no accessor for it.
     */
    private final int recordMode = 1;
    private String memberArchivesId;
    private String deviceId;
    private int deviceBrand;
    /**
     * Held by reference; getList returns the object that setList received, or null before any
     * call.
     */
    private List<ListBean> list;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public int getSource() {
        return source;
    }

    public void setDeviceBrand(int deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Prints memberId as userId. Prints list=null when list is null.
        return "RequestPostStepBean{" +
                "userId=" + memberId +
                ", deviceType=" + deviceType +
                ", deviceBrand=" + deviceBrand +
                ", source=" + source +
                ", list=" + list +
                '}';
    }

    /**
     * One daily entry. Unlike the other fields, calories starts as an empty String rather than
     * null.
     */
    public static class ListBean {

        private String date;
        private int step;
        /**
         * Starts empty, so getCalories on a fresh entry returns an empty String; setCalories(null)
         * can still make it null.
         */
        private String calories = "";
        /**
         * A double while step and duration are ints; stored as given, with no unit conversion.
         */
        private double distance;
        private int duration;

        public String getCalories() {
            return calories;
        }

        public String getDate() {
            return date;
        }

        public double getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public int getStep() {
            return step;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStep(int step) {
            this.step = step;
        }

        @Override
        public String toString() {
            // Quotes date and calories, so a fresh entry prints calories='' while an unset date
            // prints date='null'.
            return "ListBean{" +
                    "date='" + date + '\'' +
                    ", step=" + step +
                    ", calories='" + calories + '\'' +
                    ", distance=" + distance +
                    ", duration=" + duration +
                    '}';
        }
    }
}
