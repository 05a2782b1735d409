/*
 * An event carrying one int flag; the no-argument constructor leaves flag at 0.
 */
package com.tordania.bean.event;

public class EventHomeFamily {

    private int flag;

    public EventHomeFamily() {
    }

    public EventHomeFamily(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
