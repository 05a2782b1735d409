/*
 * Request parameters for adding a family member. They hold the current user's uid, the relative's
 * phone number with the code sent to it, and the chosen relation kind. roleId is a primitive int,
 * so it is 0 rather than null when never set.
 */
package com.tordania.ui.family.bean;

/**
 * 添加家人的请求参数
 */
public class RequestAddFamilyBean {
    private String uid;
    private String mobile; // 家人的手机号
    private int roleId; // 关系 id
    private String verifycode; // 验证码

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
