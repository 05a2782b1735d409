/*
 * Groups device and member identifiers with a list of EcgBean entries, each holding a date string,
 * an ecgValue string and three int measurements. Accessors pass references and ints through
 * unchanged. deviceBrand and list are declared after toString but behave like the other fields.
 * toString prints a summary of the member, device type and brand, source and list.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostEcgParam {

    private String deviceId;
    private int source;
    private String deviceMac;
    private int deviceType;
    private String memberId;
    private String organizationId;
    /**
     * Fixed at 1 for every instance: final, with no setter or getter in this class.
     */
    private final int recordMode = 1;
    private String memberArchivesId;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Reads deviceBrand, declared further down; it returns 0 until setDeviceBrand runs.
     */
    public int getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the stored list reference, or null if setList was never called.
     */
    public List<EcgBean> getList() {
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

    public void setList(List<EcgBean> list) {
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
        // Unlike the sibling classes, the userId value is wrapped in single quotes here. A null
        // list prints as null.
        return "RequestEcgBean{" +
                "userId='" + memberId + '\'' +
                ", deviceType=" + deviceType +
                ", deviceBrand=" + deviceBrand +
                ", source=" + source +
                ", list=" + list +
                '}';
    }

    /**
     * Plain int, so an unset brand reads as 0 and cannot be told apart from brand 0.
     */
    private int deviceBrand;

    private List<EcgBean> list;


    /**
     * One entry. ecgValue is kept as an opaque String that this class neither parses nor checks;
     * the three ints default to 0 and date starts null.
     */
    public static class EcgBean {

        private String date;
        private String ecgValue;
        private int heartRate;
        private int ecgMoodValue;
        private int hrv;

        public String getDate() {
            return date;
        }

        public int getEcgMoodValue() {
            return ecgMoodValue;
        }

        public String getEcgValue() {
            return ecgValue;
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

        public void setEcgMoodValue(int ecgMoodValue) {
            this.ecgMoodValue = ecgMoodValue;
        }

        public void setEcgValue(String ecgValue) {
            this.ecgValue = ecgValue;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setHrv(int hrv) {
            this.hrv = hrv;
        }

        @Override
        public String toString() {
            // Prints ecgValue first and date second, both quoted, so a null string prints as
            // 'null' inside the quotes.
            return "EcgBean{" +
                    "ecgValue='" + ecgValue + '\'' +
                    ", date='" + date + '\'' +
                    ", heartRate=" + heartRate +
                    ", ecgMoodValue=" + ecgMoodValue +
                    ", hrv=" + hrv +
                    '}';
        }
    }
}
