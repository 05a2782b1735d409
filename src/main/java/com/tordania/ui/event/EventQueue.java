/*
 * Mutable holder of four int values, each with a plain getter and setter. The setters do no
 * checking. Every value starts at zero until it is set, and any int, negative ones included, is
 * stored exactly as given.
 */
package com.tordania.ui.event;

public class EventQueue {

    private int state;

    private int currBusinessNum;

    private int meNum;

    private int meNumState;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCurrBusinessNum() {
        return currBusinessNum;
    }

    public void setCurrBusinessNum(int currBusinessNum) {
        this.currBusinessNum = currBusinessNum;
    }

    public int getMeNum() {
        return meNum;
    }

    public void setMeNum(int meNum) {
        this.meNum = meNum;
    }

    public int getMeNumState() {
        return meNumState;
    }

    public void setMeNumState(int meNumState) {
        this.meNumState = meNumState;
    }
}
