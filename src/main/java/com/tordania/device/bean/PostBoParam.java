/*
 * Holds the values for one request as a plain data holder: device fields (type, brand, MAC, id),
 * member and organization identifiers, a record mode, a source code and a list of readings in the
 * nested ListBean, each a time string with a concentration. Getters and setters pass values
 * through with no checks. deviceType and deviceBrand are boxed so they can stay unset, and their
 * getters turn that unset state into 0. toString prints a short summary that leaves out the
 * organization, archive, MAC, device id and record mode fields.
 */
package com.tordania.device.bean;

import java.util.List;

public class PostBoParam {

    /**
     * Stored and returned as given; unlike most sibling classes this recordMode is mutable through
     * setRecordMode and readable through getRecordMode.
     */
    private int recordMode;
    private int source;
    private String organizationId;
    private String memberId;
    /**
     * Boxed, so it stays null until a setter runs, and setDeviceType(Integer) can put null back.
     */
    private Integer deviceType;
    private Integer deviceBrand;
    private String deviceMac;
    private String memberArchivesId;

    private String deviceId;
    /**
     * Held by reference: getList returns the same list object that setList received, so later
     * changes made through either side are shared.
     */
    private List<ListBean> list;

    /**
     * deviceBrand is an Integer; this getter returns 0 while it is null. getDeviceType behaves
     * the same way.
     */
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

    public int getSource() {
        return source;
    }


    /**
     * Overload resolution: an int argument such as setDeviceBrand(3) binds here and is boxed to 3,
     * while an Integer variable or a literal null binds to the Integer overload below.
     */
    public void setDeviceBrand(int deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    /**
     * Accepts null, which returns the field to its unset state; getDeviceBrand then gives 0 while
     * toString prints deviceBrand=null.
     */
    public void setDeviceBrand(Integer deviceBrand) {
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

    /**
     * Same null handling as setDeviceBrand(Integer): after setDeviceType(null), getDeviceType()
     * returns 0 but toString shows deviceType=null.
     */
    public void setDeviceType(Integer deviceType) {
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

    @Override
    public String toString() {
        // Prints memberId under the label userId. A null list prints as null.
        return "RequestPostBoBean{" +
                "userId=" + memberId +
                ", deviceType=" + deviceType +
                ", deviceBrand=" + deviceBrand +
                ", source=" + source +
                ", list=" + list +
                '}';
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * One reading. Its recordMode is its own field and is not kept in step with the outer object's
     * recordMode.
     */
    public static class ListBean {

        private String recordTime;
        private double concentration;
        private int recordMode;
        private String remark;

        /**
         * Leaves recordTime and remark null, concentration 0.0 and recordMode 0 until the setters
         * run.
         */
        public ListBean() {
        }

        public double getConcentration() {
            return concentration;
        }

        public int getRecordMode() {
            return recordMode;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setConcentration(double concentration) {
            this.concentration = concentration;
        }

        public void setRecordMode(int recordMode) {
            this.recordMode = recordMode;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String toString() {
            // Prints only recordTime and concentration; recordMode and remark are left out, and an
            // unset recordTime prints as recordTime='null'.
            return "ListBean{" +
                    "recordTime='" + recordTime + '\'' +
                    ", concentration=" + concentration +
                    '}';
        }

        /**
         * Sets all four fields in one call; recordTime is kept as a String with no format check.
         */
        public ListBean(String recordTime, double concentration, int recordMode, String remark) {
            this.recordTime = recordTime;
            this.concentration = concentration;
            this.recordMode = recordMode;
            this.remark = remark;
        }
    }
}
