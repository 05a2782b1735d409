package com.tordania.widget.chart.model;

/**
 * One point of DKLineChart: x (an index or a time in milliseconds), y (NaN draws nothing) and the
 * bean it was made from.
 */
public class LineEntry {
    private long x;
    private float y;
    private Object o;

    public LineEntry(long x, float y) {
        this.x = x;
        this.y = y;
    }

    public LineEntry(long x, float y, Object o) {
        this(x, y);
        this.o = o;
    }

    public long getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getO() {
        return o;
    }

    public void setO(Object o) {
        this.o = o;
    }
}
