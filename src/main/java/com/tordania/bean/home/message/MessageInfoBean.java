/*
 * Wraps one list of PushBean entries; serializing it succeeds only if the list and every PushBean
 * in it are serializable.
 */
package com.tordania.bean.home.message;

import java.io.Serializable;
import java.util.List;

public class MessageInfoBean implements Serializable {

    private List<PushBean> list;

    public List<PushBean> getList() {
        return list;
    }

    public void setList(List<PushBean> list) {
        this.list = list;
    }
}
