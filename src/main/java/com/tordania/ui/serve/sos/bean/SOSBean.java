/*
 * Holds a name and a phone number as mutable strings; each getter and setter reads or writes its
 * field with no checks.
 */
package com.tordania.ui.serve.sos.bean;

/**
 * SOS紧急联系人
 */
public class SOSBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
