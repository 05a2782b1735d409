package com.tordania.widget.xhx;

/**
 * One point of a line in CustomCombinedChart: x is a time in milliseconds, y the value drawn.
 */
public class Entry {
    private long x;
    private float y;

    public Entry(long x, float y) {
        this.x = x;
        this.y = y;
    }

    public long getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
