/*
 * Holds a water target and a glass capacity as two ints, each zero until set through its setter.
 */
package com.tordania.health.bean;

public class WaterTargetBean {

    private int target;
    private int glassCapacity;

    public int getGlassCapacity() {
        return glassCapacity;
    }

    public int getTarget() {
        return target;
    }

    public void setGlassCapacity(int glassCapacity) {
        this.glassCapacity = glassCapacity;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
