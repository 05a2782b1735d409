/*
 * Holds a list of family members as Serializable beans, each a flat set of identity, contact, role
 * and count fields with getters and setters that store values unchanged. Object fields start as
 * null and primitive ones at 0, so for sex, state, the counts and refreshTime an absent value and
 * a real 0 look the same.
 */
package com.tordania.bean.family;

import java.io.Serializable;
import java.util.List;

public class FamilyListBean implements Serializable {

    /**
     * Null until set; getFamilies hands back the stored list itself, so changes made through it
     * show in this bean.
     */
    private List<FamiliesBean> families;

    public List<FamiliesBean> getFamilies() {
        return families;
    }

    public void setFamilies(List<FamiliesBean> families) {
        this.families = families;
    }

    /**
     * One member; there is only the default constructor, so a new instance has every String null
     * and every number 0 until setters run.
     */
    public static class FamiliesBean implements Serializable {

        /**
         * A boxed Integer, so it can be null, unlike the int fields; it is separate from the
         * String id.
         */
        private Integer _id;
        private String id;
        private String uid;
        private String name;
        private String nickname;
        private String mobile;
        /**
         * authPhone and mobile are separate fields; nothing here relates them.
         */
        private String authPhone;
        private String email;
        private String address;
        private String birthday;
        private String company;
        private String occupation;
        private String idcardno;
        private String photoUrl;
        /**
         * sex is an int here, while UserDataBean keeps sex as a String.
         */
        private int sex;
        private int state;
        /**
         * roleId and roleName are stored side by side; no code here keeps them consistent.
         */
        private String roleId;
        private String roleName;
        /**
         * Each member carries its own token field, apart from UserDataBean's token.
         */
        private String token;
        /**
         * checkCount and healthCount share their names with the counts in
         * FamilyReportCountBean.ReportCountsBean; nothing here copies those in.
         */
        private int checkCount;
        private int healthCount;
        /**
         * The y-prefixed counts are separate ints kept next to the plain ones.
         */
        private int yCheckCount;
        private int yHealthCount;
        /**
         * Both percentages are text, so any arithmetic must parse them first; no format is
         * enforced.
         */
        private String percent;
        private String percent_2;
        private long refreshTime;

        /**
         * Returns null when _id was never set; unboxing that into an int throws
         * NullPointerException.
         */
        public Integer get_id() {
            return _id;
        }

        public void set_id(Integer _id) {
            this._id = _id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAuthPhone() {
            return authPhone;
        }

        public void setAuthPhone(String authPhone) {
            this.authPhone = authPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getIdcardno() {
            return idcardno;
        }

        public void setIdcardno(String idcardno) {
            this.idcardno = idcardno;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public int getHealthCount() {
            return healthCount;
        }

        public void setHealthCount(int healthCount) {
            this.healthCount = healthCount;
        }

        /**
         * The getter keeps the field name right after get, as getyCheckCount and getyHealthCount,
         * so callers must use that spelling.
         */
        public int getyCheckCount() {
            return yCheckCount;
        }

        public void setyCheckCount(int yCheckCount) {
            this.yCheckCount = yCheckCount;
        }

        public int getyHealthCount() {
            return yHealthCount;
        }

        public void setyHealthCount(int yHealthCount) {
            this.yHealthCount = yHealthCount;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getPercent_2() {
            return percent_2;
        }

        public void setPercent_2(String percent_2) {
            this.percent_2 = percent_2;
        }

        public long getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(long refreshTime) {
            this.refreshTime = refreshTime;
        }
    }
}
