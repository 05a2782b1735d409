/*
 * Mutable pair of long bounds, minX and maxX; nothing checks that minX does not exceed maxX.
 */
package com.tordania.widget.xhx;

public class BarEntry {
    private long minX;
    private long maxX;

    public BarEntry(long minX, long maxX) {
        this.minX = minX;
        this.maxX = maxX;
    }

    public long getMinX() {
        return minX;
    }

    public long getMaxX() {
        return maxX;
    }

    public void setMinX(long minX) {
        this.minX = minX;
    }

    public void setMaxX(long maxX) {
        this.maxX = maxX;
    }

    /**
     * Renders, for example, BarEntry{minX=3, maxX=8}.
     */
    @Override
    public String toString() {
        return "BarEntry{" +
                "minX=" + minX +
                ", maxX=" + maxX +
                '}';
    }
}
