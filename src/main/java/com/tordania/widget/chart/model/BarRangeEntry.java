package com.tordania.widget.chart.model;

/**
 * One bar of DKBarRangeChart, from minY to maxY at x (an index or a time in milliseconds); NaN
 * bounds draw nothing. color 0 leaves the chart's own bar colour.
 */
public class BarRangeEntry {
    private long x;
    private float minY;
    private float maxY;
    private int color;
    private Object o;

    public BarRangeEntry(long x, float minY, float maxY) {
        this.x = x;
        this.minY = minY;
        this.maxY = maxY;
    }

    public BarRangeEntry(long x, float minY, float maxY, int color, Object o) {
        this(x, minY, maxY);
        this.color = color;
        this.o = o;
    }

    public long getX() {
        return x;
    }

    public float getMinY() {
        return minY;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Object getO() {
        return o;
    }

    public void setO(Object o) {
        this.o = o;
    }
}
