/*
 * Request body for real-name verification. memberId and peopleId identify who is verifying. The
 * name and ID card number are the identity to check, and the mobile number and code prove control
 * of that phone. Every field is a plain string with no validation here. Emptiness and format are
 * not checked by this class, and unset fields stay null.
 */
package com.tordania.ui.document.bean;

/**
 * 实名认证请求
 */
public class RequestAuthBean {
    private String memberId;
    private String peopleId;
    private String realname;//真实姓名
    private String idcardno;//身份证号
    private String mobile;//手机号
    private String verifycode;//验证码

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
