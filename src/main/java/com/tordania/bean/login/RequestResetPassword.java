/*
 * Carries a password and a verification code. Unlike the registration bean it has no mobile field,
 * and both values stay null until set.
 */
package com.tordania.bean.login;

import java.io.Serializable;

/**
 * 找回密码请求
 */
public class RequestResetPassword implements Serializable {
    private String pwd;
    private String verifyCode;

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
