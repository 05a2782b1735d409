package com.tordania.widget.chart.model;

/** One pair of points of the scatter-range charts (e.g. diastolic and systolic) at x, with its bean. */
public class ScatterRangeEntry {
    private long x;
    private float minY;
    private float maxY;
    private Object o;

    public ScatterRangeEntry(long x, float minY, float maxY) {
        this.x = x;
        this.minY = minY;
        this.maxY = maxY;
    }

    public ScatterRangeEntry(long x, float minY, float maxY, Object o) {
        this(x, minY, maxY);
        this.o = o;
    }

    public long getX() {
        return x;
    }

    public float getMinY() {
        return minY;
    }

    public float getMaxY() {
        return maxY;
    }

    public Object getO() {
        return o;
    }
}
