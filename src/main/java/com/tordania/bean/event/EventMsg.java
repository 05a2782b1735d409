/*
 * An event carrying a count held as a String, null until set.
 */
package com.tordania.bean.event;

public class EventMsg {

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
