/*
 * Groups device and member identifiers with a list of readings, each holding a time string, a max
 * and a min value and optional stress, heartrate and hrv counts. Every value passes through its
 * getter and setter unchanged. The nested ListBean keeps its three optional counts boxed, so an
 * absent value stays null instead of reading as 0. toString prints a summary of the member, device
 * type and brand, source and list.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostBpParam {

    /**
     * Plain int, so it reads 0 until set; unlike PostBoParam there is no unset state that differs
     * from brand 0.
     */
    private int deviceBrand;
    private String deviceId;
    private int source;
    private String deviceMac;
    private int deviceType;
    private String memberId;
    private String organizationId;
    /**
     * Fixed at 1 for every instance: it is final and this class has no setter or getter for it.
     */
    private final int recordMode = 1;
    private String memberArchivesId;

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

    /**
     * Returns the stored reference, or null when setList was never called.
     */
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
        // Prints memberId as userId, and list=null if list was never set.
        // deviceId, deviceMac, organizationId and memberArchivesId are not printed.
        return "RequestPostBpBean{" +
                "userId=" + memberId +
                ", deviceType=" + deviceType +
                ", deviceBrand=" + deviceBrand +
                ", source=" + source +
                ", list=" + list +
                '}';
    }

    /**
     * Reading list, held by reference, so the caller's list and this object see each other's later
     * changes.
     */
    private List<ListBean> list;


    /**
     * One reading entry. The two doubles default to 0.0, while stress, heartrate and hrv stay null
     * until set.
     */
    public static class ListBean {

        private String recordTime;
        private double maxValue;
        private double minValue;
        /**
         * Boxed so a missing measurement can be told apart from a real 0; the getters then return
         * null, and unboxing that null into an int throws NullPointerException.
         */
        private Integer stress;
        private Integer heartrate ;
        private Integer hrv ;

        public Integer getHeartrate() {
            return heartrate;
        }

        public Integer getHrv() {
            return hrv;
        }

        public double getMaxValue() {
            return maxValue;
        }

        public double getMinValue() {
            return minValue;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public Integer getStress() {
            return stress;
        }

        public void setHeartrate(Integer heartrate) {
            this.heartrate = heartrate;
        }

        public void setHrv(Integer hrv) {
            this.hrv = hrv;
        }

        public void setMaxValue(double maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(double minValue) {
            this.minValue = minValue;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setStress(Integer stress) {
            this.stress = stress;
        }

        @Override
        public String toString() {
            // Prints every field of the entry; the Integer fields appear as null when unset, e.g.
            // stress=null, and an unset recordTime prints as recordTime='null'.
            return "ListBean{" +
                    "recordTime='" + recordTime + '\'' +
                    ", maxValue=" + maxValue +
                    ", minValue=" + minValue +
                    ", stress=" + stress +
                    ", heartrate=" + heartrate +
                    ", hrv=" + hrv +
                    '}';
        }
    }
}
