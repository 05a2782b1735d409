/*
 * Groups device and member identifiers with a list of SleepBeansBean day records. Each record
 * holds a date, five int time fields and four lists of SleepDetailBean intervals, each interval a
 * start and an end long. Values pass through the setters and getters unchanged. toString walks
 * down this tree, calling toString on the outer list and on three of each record's interval lists,
 * so those must all be set before it is called.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostSleepParam {

    private int source;
    private String deviceMac;
    private int deviceBrand;
    private int deviceType;
    private String memberId;
    private String organizationId;
    /**
     * Fixed at 1 for every instance: final, with no setter or getter in this class.
     */
    private final int recordMode = 1;
    private String memberArchivesId ;
    private String deviceId;
    /**
     * Named sleepBeans rather than list, so its accessors are getSleepBeans and setSleepBeans.
     */
    private List<SleepBeansBean> sleepBeans;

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

    public String getMemberArchivesId() {
        return memberArchivesId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public List<SleepBeansBean> getSleepBeans() {
        return sleepBeans;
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

    public void setMemberArchivesId(String memberArchivesId) {
        this.memberArchivesId = memberArchivesId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setSleepBeans(List<SleepBeansBean> sleepBeans) {
        this.sleepBeans = sleepBeans;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Requires sleepBeans to be non-null, since it calls sleepBeans.toString() directly, and
        // that call runs each record's toString in turn. The field order differs from the sibling
        // classes: source comes first and userId fourth. The MAC, device id, organization and
        // archive fields are not printed.
        return "RequestPostSleepBean{" +
                "source=" + source +
                ", deviceBrand=" + deviceBrand +
                ", deviceType=" + deviceType +
                ", userId=" + memberId +
                ", sleepBeans=" + sleepBeans.toString() +
                '}';
    }

    /**
     * One day record. No code here ties sleepTime to the other four times; each is stored exactly
     * as set.
     */
    public static  class SleepBeansBean {

        private String date;
        private int deepSleepTime;
        private int lightSleepTime;
        private int sleepTime ;
        private int soberSleepTime ;
        private int rapidEyeTime ;
        private List<SleepDetailBean> deepSleeps;
        private List<SleepDetailBean> lightSleeps;
        private List<SleepDetailBean> soberSleeps;
        /**
         * Fourth interval list; like rapidEyeTime it has accessors but is not part of toString.
         */
        private List<SleepDetailBean> rapidEye;

        public String getDate() {
            return date;
        }

        public int getDeepSleepTime() {
            return deepSleepTime;
        }

        public List<SleepDetailBean> getDeepSleeps() {
            return deepSleeps;
        }

        public int getLightSleepTime() {
            return lightSleepTime;
        }

        public List<SleepDetailBean> getLightSleeps() {
            return lightSleeps;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public int getSoberSleepTime() {
            return soberSleepTime;
        }

        public List<SleepDetailBean> getSoberSleeps() {
            return soberSleeps;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDeepSleepTime(int deepSleepTime) {
            this.deepSleepTime = deepSleepTime;
        }

        public void setDeepSleeps(List<SleepDetailBean> deepSleeps) {
            this.deepSleeps = deepSleeps;
        }

        public void setLightSleepTime(int lightSleepTime) {
            this.lightSleepTime = lightSleepTime;
        }

        public void setLightSleeps(List<SleepDetailBean> lightSleeps) {
            this.lightSleeps = lightSleeps;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }

        public void setSoberSleepTime(int soberSleepTime) {
            this.soberSleepTime = soberSleepTime;
        }

        public void setSoberSleeps(List<SleepDetailBean> soberSleeps) {
            this.soberSleeps = soberSleeps;
        }

        public int getRapidEyeTime() {
            return rapidEyeTime;
        }

        public void setRapidEyeTime(int rapidEyeTime) {
            this.rapidEyeTime = rapidEyeTime;
        }

        public List<SleepDetailBean> getRapidEye() {
            return rapidEye;
        }

        public void setRapidEye(List<SleepDetailBean> rapidEye) {
            this.rapidEye = rapidEye;
        }

        @Override
        public String toString() {
            // Prints the date and four times, then calls toString on deepSleeps, lightSleeps and
            // soberSleeps, so all three must be non-null. rapidEyeTime and rapidEye are not
            // printed, so an unset rapidEye does not throw here.
            return "SleepBeansBean{" +
                    "date='" + date + '\'' +
                    ", deepSleepTime=" + deepSleepTime +
                    ", lightSleepTime=" + lightSleepTime +
                    ", sleepTime=" + sleepTime +
                    ", soberSleepTime=" + soberSleepTime +
                    ", deepSleeps=" + deepSleeps.toString() +
                    ", lightSleeps=" + lightSleeps.toString() +
                    ", soberSleeps=" + soberSleeps.toString() +
                    '}';
        }





        /**
         * One interval with startTime and endTime as longs; this class does not check that endTime
         * is at or after startTime and fixes no unit for either.
         */
        public static class SleepDetailBean {

            private long startTime;

            private long endTime;

            public long getEndTime() {
                return endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            @Override
            public String toString() {
                // Prints endTime before startTime, under the label DeepSleepsBean for every entry,
                // whichever of the four lists holds it.
                return "DeepSleepsBean{" +
                        "endTime=" + endTime +
                        ", startTime=" + startTime +
                        '}';
            }
        }
    }
}
