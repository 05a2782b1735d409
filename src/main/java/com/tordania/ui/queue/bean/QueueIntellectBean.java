/*
 * Holds queue information for a checkup visit: one AppUserDetailBean with the checkup number,
 * center, personal details, employer, queue state and guide image. Only the inner class implements
 * Serializable, so the detail object can be serialized on its own, but the outer wrapper cannot
 * be.
 */
package com.tordania.ui.queue.bean;

import java.io.Serializable;

/**
 * 智能导检排队信息
 */
public class QueueIntellectBean {
    /**
     * Null until set; check getAppUserDetail() before reading any detail field.
     */
    private AppUserDetailBean appUserDetail;

    public AppUserDetailBean getAppUserDetail() {
        return appUserDetail;
    }

    public void setAppUserDetail(AppUserDetailBean appUserDetail) {
        this.appUserDetail = appUserDetail;
    }

    public static class AppUserDetailBean implements Serializable {
        private String yyid; // 体检号
        private String centerId;
        private String centerName;
        private String name;
        /**
         * Free text; this class fixes no set of values for it.
         */
        private String sex;
        /**
         * An int, so a missing age reads as 0, not null.
         */
        private int age;
        /**
         * Kept as a String, so leading zeros and a leading plus sign survive.
         */
        private String mobile;
        private String org; // 单位
        /**
         * Text with no fixed values here, so compare it with equals().
         */
        private String line; // 排队状态
        private String lineImg; // 导检图

        public String getYyid() {
            return yyid;
        }

        public void setYyid(String yyid) {
            this.yyid = yyid;
        }

        public String getCenterId() {
            return centerId;
        }

        public void setCenterId(String centerId) {
            this.centerId = centerId;
        }

        public String getCenterName() {
            return centerName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getLineImg() {
            return lineImg;
        }

        public void setLineImg(String lineImg) {
            this.lineImg = lineImg;
        }
    }
}
