/*
 * Carries a registration request: mobile, password and verification code, all strings stored
 * exactly as set. Nothing here checks that any of them is present, so unset fields stay null.
 */
package com.tordania.bean.login;

import java.io.Serializable;

/**
 * 注册请求
 */
public class RequestRegisterBean implements Serializable {
    private String mobile;
    private String pwd;
    private String verifyCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
