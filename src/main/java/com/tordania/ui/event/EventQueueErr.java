/*
 * Carries one Exception in a public field, stored exactly as passed, possibly null.
 */
package com.tordania.ui.event;

public class EventQueueErr {

    public Exception e;

    public EventQueueErr(Exception e){
        this.e = e;
    }
}
