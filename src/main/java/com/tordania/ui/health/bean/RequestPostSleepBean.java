/*
 * Carries a batch of sleep records for one userId, along with int source, deviceBrand and
 * deviceType values. Each SleepBeansBean holds one date's durations for deep, light, total and
 * sober sleep, plus three lists of start/end intervals, one list per kind. The toString methods
 * nest: the outer one calls toString on sleepBeans, which prints each SleepBeansBean, which in
 * turn prints its three interval lists. Nothing here checks that the durations match the intervals
 * or that the intervals are ordered.
 */
package com.tordania.ui.health.bean;

import java.util.List;

/**
 * 睡眠状态汇总bean
 */
public class RequestPostSleepBean {
    private int source;//来源
    private int deviceBrand;//设备品牌
    private int deviceType;//设备类型
    private long userId;//用户ID
    /**
     * Null until setSleepBeans is called. toString dereferences it directly, so it must be set
     * before the bean is printed or logged.
     */
    private List<SleepBeansBean> sleepBeans;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(int deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<SleepBeansBean> getSleepBeans() {
        return sleepBeans;
    }

    public void setSleepBeans(List<SleepBeansBean> sleepBeans) {
        this.sleepBeans = sleepBeans;
    }

    /**
     * Builds a one-line dump in which sleepBeans renders as [..] through each element's toString.
     * For example, source 1, userId 7 and an empty list yield RequestPostSleepBean{source=1,
     * deviceBrand=0, deviceType=0, userId=7, sleepBeans=[]}.
     */
    @Override
    public String toString() {
        return "RequestPostSleepBean{" +
                "source=" + source +
                ", deviceBrand=" + deviceBrand +
                ", deviceType=" + deviceType +
                ", userId=" + userId +
                ", sleepBeans=" + sleepBeans.toString() +
                '}';
    }

    /**
     * One date's record. The three int totals and the three interval lists are independent fields,
     * so updating a list does not change deepSleepTime, lightSleepTime, soberSleepTime or
     * sleepTime.
     */
    public static  class SleepBeansBean{

        /**
         * A String, so its format is up to whoever fills it; this class neither parses nor
         * validates it.
         */
        private String date;
        private int deepSleepTime;
        private int lightSleepTime;
        /**
         * Stored as given rather than summed: with deep 90, light 210 and sober 20, sleepTime
         * still holds whatever setSleepTime received.
         */
        private int sleepTime;
        private int soberSleepTime;
        private List<DeepSleepsBean> deepSleeps;
        private List<LightSleepsBean> lightSleeps;
        private List<SoberSleepsBean> soberSleeps;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDeepSleepTime() {
            return deepSleepTime;
        }

        public void setDeepSleepTime(int deepSleepTime) {
            this.deepSleepTime = deepSleepTime;
        }

        public int getLightSleepTime() {
            return lightSleepTime;
        }

        public void setLightSleepTime(int lightSleepTime) {
            this.lightSleepTime = lightSleepTime;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }

        public int getSoberSleepTime() {
            return soberSleepTime;
        }

        public void setSoberSleepTime(int soberSleepTime) {
            this.soberSleepTime = soberSleepTime;
        }

        public List<DeepSleepsBean> getDeepSleeps() {
            return deepSleeps;
        }

        public void setDeepSleeps(List<DeepSleepsBean> deepSleeps) {
            this.deepSleeps = deepSleeps;
        }

        public List<LightSleepsBean> getLightSleeps() {
            return lightSleeps;
        }

        public void setLightSleeps(List<LightSleepsBean> lightSleeps) {
            this.lightSleeps = lightSleeps;
        }

        public List<SoberSleepsBean> getSoberSleeps() {
            return soberSleeps;
        }

        public void setSoberSleeps(List<SoberSleepsBean> soberSleeps) {
            this.soberSleeps = soberSleeps;
        }

        /**
         * All three interval lists are dereferenced here, so each must be non-null before this is
         * called; an empty list prints [].
         */
        @Override
        public String toString() {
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
         * SoberSleepsBean, LightSleepsBean and DeepSleepsBean have identical fields but are
         * separate types, so the compiler rejects adding a deep interval to lightSleeps or
         * soberSleeps.
         */
        public static class SoberSleepsBean {

            /**
             * Longs, so values beyond the int range fit; nothing checks that startTime is not
             * after endTime.
             */
            private long endTime;
            private long startTime;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            /**
             * Prints endTime before startTime, so startTime 100 and endTime 160 give
             * SoberSleepsBean{endTime=160, startTime=100}.
             */
            @Override
            public String toString() {
                return "SoberSleepsBean{" +
                        "endTime=" + endTime +
                        ", startTime=" + startTime +
                        '}';
            }
        }

        public static class LightSleepsBean {

            private long endTime;
            private long startTime;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            @Override
            public String toString() {
                return "LightSleepsBean{" +
                        "endTime=" + endTime +
                        ", startTime=" + startTime +
                        '}';
            }
        }

        public static class DeepSleepsBean {

            private long endTime;
            private long startTime;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            @Override
            public String toString() {
                return "DeepSleepsBean{" +
                        "endTime=" + endTime +
                        ", startTime=" + startTime +
                        '}';
            }
        }
    }

}
