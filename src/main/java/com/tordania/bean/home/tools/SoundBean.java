/*
 * Holds a sound string and an int selection flag, stored without checks. The flag reads 0 until
 * set, the value the field's own comment uses for unselected.
 */
package com.tordania.bean.home.tools;

import java.io.Serializable;

/**
 * 闹钟铃声
 */
public class SoundBean implements Serializable {
    private String sound;
    //是否选中 0 否 1 是
    private int isChecked;

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
