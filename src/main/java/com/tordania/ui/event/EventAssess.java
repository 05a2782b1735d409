/*
 * Carries one public int, which stays zero unless the one-argument constructor sets it.
 */
package com.tordania.ui.event;

public class EventAssess {
    public int alterBaseData;

    public EventAssess(int alterBaseData) {
        this.alterBaseData = alterBaseData;
    }

    public EventAssess(){
    }
}
