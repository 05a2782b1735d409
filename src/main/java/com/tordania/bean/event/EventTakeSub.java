/*
 * Carries mid and sid as public fields; the one-argument constructor leaves mid null, and no
 * constructor sets title.
 */
package com.tordania.bean.event;

public class EventTakeSub {
    public EventTakeSub(String mid, String sid) {
        this.mid = mid;
        this.sid = sid;
    }

    public EventTakeSub(String sid) {
        this.sid = sid;
    }

    public String mid;
    public String sid;
    public String title;
}
