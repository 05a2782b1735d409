/*
 * Carries a phone and a password as plain Strings, both null until set. Nothing here checks or
 * transforms either value.
 */
package com.tordania.ui.login.bean;

/**
 * 接口数据（ApiService的请求/返回类型；字段随使用它的界面补充）
 */
public class RequestUnregisterAccountBean {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
