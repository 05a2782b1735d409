/*
 * A plain Serializable bean of String, int and double fields, each with a getter and setter that
 * store and return it unchanged; nothing validates or converts values. toString is the only other
 * behaviour.
 */
package com.tordania.bean;

import java.io.Serializable;

/**
 * 登录用户信息：登录返回 uid、token，用户信息接口返回其余字段
 */
public class UserDataBean implements Serializable {
    /**
     * uid, userId and id are separate fields; no code here keeps them equal or derives one from
     * another.
     */
    private String uid;
    /**
     * Stored as given; getToken returns null until setToken runs.
     */
    private String token;
    //登录手机号
    private String userPhone;
    //会员id
    private String id;
    private String workType;
    private String userId;
    //档案id
    private String peopleId;
    private String name;
    private String nickname;
    //0 男 1 女
    private String sex;
    /**
     * Kept as text; DateUtils.parse with the matching pattern turns it into a Date and returns
     * null when the text does not fit.
     */
    private String birthday;
    private String mobile;
    private String idcardno;
    private String address;
    private String company;
    private String email;
    private String occupation;
    private String photoUrl;
    /**
     * photoUrl and headImgUrl are two independent URL fields; nothing here picks one over the
     * other.
     */
    private String headImgUrl;
    //认证状态 20 已认证
    private int state;
    /**
     * height and weight start at 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int height;
    /**
     * Weight is a double while height is an int, so height holds whole units only.
     */
    private double weight;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Override
    public String toString() {
        // Prints only uid, id, peopleId and name; a null field appears as the text null, and the
        // token, phone numbers and other fields are left out.
        return "UserDataBean{uid='" + uid + "', id='" + id + "', peopleId='" + peopleId + "', name='" + name + "'}";
    }
}
