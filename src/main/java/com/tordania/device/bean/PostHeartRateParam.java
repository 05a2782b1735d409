/*
 * Groups device and member identifiers with a list of entries, each pairing a record time string
 * with a list of Integer values. Getters and setters store and return values unchanged, list
 * references included. deviceBrand and list are declared after toString but work like the other
 * fields.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostHeartRateParam {

    private String deviceId;
    private int source;
    private String deviceMac;
    private int deviceType;
    private String memberId;
    private String organizationId;
    /**
     * Fixed at 1 for every instance: final, and no setter or getter here reaches it.
     */
    private final int recordMode = 1;
    private String memberArchivesId;

    /**
     * Reads deviceBrand, declared below; it returns 0 until setDeviceBrand runs.
     */
    public int getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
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

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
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
        return "RequestPostHeartBean{" +
                "userId=" + memberId +
                ", deviceType=" + deviceType +
                ", deviceBrand=" + deviceBrand +
                ", source=" + source +
                ", list=" + list +
                '}';
    }

    /**
     * Plain int, so an unset brand reads as 0.
     */
    private int deviceBrand;
    /**
     * Held by reference; getList returns the same object that setList received, or null before
     * that.
     */
    private List<ListBean> list;


    /**
     * One entry: a record time string with a list of Integer values; neither field is checked on
     * the way in.
     */
    public static class ListBean {

        private String recordTime;
        /**
         * Being a List<Integer>, it can hold null elements; the list's own toString prints those
         * as null.
         */
        private List<Integer> heartrateDetails;

        public List<Integer> getHeartrateDetails() {
            return heartrateDetails;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setHeartrateDetails(List<Integer> heartrateDetails) {
            this.heartrateDetails = heartrateDetails;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        @Override
        public String toString() {
            // Requires heartrateDetails to be set: it calls toString on the list directly, so a
            // null list throws NullPointerException here.
            return "ListBean{" +
                    "recordTime='" + recordTime + '\'' +
                    ", heartrateDetails=" + heartrateDetails.toString() +
                    '}';
        }
    }
}
