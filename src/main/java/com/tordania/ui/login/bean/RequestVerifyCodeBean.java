/*
 * Carries a mobile String, a long factor and a secretKey String. The two Strings stay null until
 * set, while factor is a primitive that reads 0 until its setter runs, so an unset factor cannot
 * be told apart from zero.
 */
package com.tordania.ui.login.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class RequestVerifyCodeBean {
    private String mobile;
    private long factor;
    private String secretKey;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getFactor() {
        return factor;
    }

    public void setFactor(long factor) {
        this.factor = factor;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
