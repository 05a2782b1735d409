/*
 * Holds one plan entry as a time string, an item name and an int type, with no checks, so the time
 * stays in whatever text format the caller supplied.
 */
package com.tordania.health.bean;

public class HealthPlanBean {

    private String time;
    private String itemName;
    private int type;

    public String getTime() {
        return time;
    }

    public String getItemName() {
        return itemName;
    }

    public int getType() {
        return type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
