/*
 * Carries login request fields as strings: mobile, password, device identifier, and system version
 * and vendor. Setters store values as given, with no trimming, format checks or hashing. Any field
 * left unset stays null.
 */
package com.tordania.bean.login;

import java.io.Serializable;

/**
 * 登录请求
 */
public class RequestLoginBean implements Serializable {
    private String mobile;
    private String pwd;
    //手机识别码
    private String ieme;
    private String systemVersion;
    private String systemVendor;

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

    public String getIeme() {
        return ieme;
    }

    public void setIeme(String ieme) {
        this.ieme = ieme;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getSystemVendor() {
        return systemVendor;
    }

    public void setSystemVendor(String systemVendor) {
        this.systemVendor = systemVendor;
    }
}
