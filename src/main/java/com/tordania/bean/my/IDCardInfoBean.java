/*
 * Wraps one IDCardReturnBean under member. It is null until set, so readers must check it.
 */
package com.tordania.bean.my;

public class IDCardInfoBean {

    private IDCardReturnBean member;

    public IDCardReturnBean getMember() {
        return member;
    }

    public void setMember(IDCardReturnBean member) {
        this.member = member;
    }
}
