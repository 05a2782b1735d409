/*
 * Carries the five text values of a bind request as a mutable bean, with one getter and setter per
 * field and no checks or formatting. Any field that is never set reads as null. Unlike most beans
 * here it does not implement Serializable, so it cannot go through Java serialization as it
 * stands.
 */
package com.tordania.bean.home.health;

public class RequestBindReportBean {

    private String memberId;
    private String mobile;
    private String realname;
    private String roleId;
    private String verifyCode;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
