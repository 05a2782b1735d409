/*
 * Carries one family member id as a serializable value; it is null until setmId is called.
 */
package com.tordania.bean.event;

import java.io.Serializable;

public class EventFamily implements Serializable {
    //选中的家庭成员id
    private String mId;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
