/*
 * Holds a user id and that user's list of contacts, each a name, phone and wx string behind plain
 * getters and setters.
 */
package com.tordania.ui.tools.bean;

import java.util.List;

/**
 * 紧急联系人，保存在本地
 */
public class SosContactsBean {

    /**
     * Keys the list to a user; stored as given with no check.
     */
    private String uid;
    /**
     * Null until set; repeated contacts stay as given, since the list is stored without checks.
     */
    private List<ContactsBean> list;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<ContactsBean> getList() {
        return list;
    }

    public void setList(List<ContactsBean> list) {
        this.list = list;
    }

    public static class ContactsBean {

        private String name;
        private String phone;
        private String wx;//微信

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

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }
    }
}
