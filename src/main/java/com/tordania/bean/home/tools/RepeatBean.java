/*
 * Pairs a day string with an int check flag. Both are stored as given: the day is null and the
 * flag 0 until set.
 */
package com.tordania.bean.home.tools;

import java.io.Serializable;

public class RepeatBean implements Serializable {

    private String day;
    private int isChecked;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
