/*
 * Groups device and member identifiers, an id, a remark, a mutable recordMode starting at 1 and a
 * list of readings, each a record time string with a temperature double. Values go through the
 * getters and setters unchanged, except deviceType and deviceBrand, which are boxed and read as 0
 * until set. toString summarises the member, device type and brand, source and list.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostTempParam {

    private String id;
    private String remark;
    private String organizationId;
    private String memberId;
    private String memberArchivesId;
    /**
     * deviceType and deviceBrand are boxed. Their getters return 0 while the fields are null,
     * until the int setters have been called. After that the fields cannot
     * become null again, because only int setters exist.
     */
    private Integer deviceType;
    private Integer deviceBrand;
    private int source;
    private String deviceMac;
    /**
     * Starts at 1 but, unlike most sibling classes, is not final: setRecordMode can change it and
     * getRecordMode reads it back.
     */
    private int recordMode = 1;
    /**
     * Held by reference; null until setList runs, and getList then returns that same object.
     */
    private List<ListBean> list;
    private String deviceId;

    public int getDeviceBrand() {
        return deviceBrand == null ? 0 : deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getDeviceType() {
        return deviceType == null ? 0 : deviceType;
    }

    public String getId() {
        return id;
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

    public int getRecordMode() {
        return recordMode;
    }

    public String getRemark() {
        return remark;
    }

    public int getSource() {
        return source;
    }

    /**
     * Boxes the int, so after setDeviceBrand(2) the field holds 2 and getDeviceBrand() returns 2
     * instead of the unset 0.
     */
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

    public void setId(String id) {
        this.id = id;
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

    @Override
    public String toString() {
        // Prints the boxed fields directly, so an unset deviceType shows as deviceType=null here
        // while getDeviceType() returns 0. id, remark, recordMode and the device MAC and id are
        // left out.
        return "RequestPostTemBean{" +
                "userId=" + memberId +
                ", deviceType=" + deviceType +
                ", deviceBrand=" + deviceBrand +
                ", source=" + source +
                ", list=" + list +
                '}';
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * One reading: a record time string and a temperature double, set through either constructor
     * or through the setters.
     */
    public static class ListBean {

        private String recordTime;
        private double temperature;

        /**
         * Leaves recordTime null and temperature 0.0 until the setters run.
         */
        public ListBean() {
        }

        public String getRecordTime() {
            return recordTime;
        }

        public double getTemperature() {
            return temperature;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }

        @Override
        public String toString() {
            // Quotes recordTime, so an unset one prints as recordTime='null'.
            return "ListBean{" +
                    "recordTime='" + recordTime + '\'' +
                    ", temperature=" + temperature +
                    '}';
        }

        /**
         * Sets both fields at once; recordTime is stored as given, with no parsing or format
         * check.
         */
        public ListBean(String recordTime, double temperature) {
            this.recordTime = recordTime;
            this.temperature = temperature;
        }
    }
}
