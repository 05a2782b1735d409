/*
 * Holds the horizontal extent (minX, maxX) and the vertical extent (minY, maxY) of one chart item,
 * along with the entry object it was built from. Each constructor sets one entry kind and leaves
 * the other entry fields null, so a reader must check which getter returns non-null. Fields a
 * constructor does not take keep their float default of 0: x is set only by the six-argument
 * LineEntry constructor or by setX. minY and maxY stay 0 for the SleepDisEntry constructor and the
 * three-argument BarEntry constructor. The setters can attach more than one entry to the same
 * point.
 */
package com.tordania.widget.chart.model;

import com.tordania.widget.xhx.BarEntry;

public class Point {
    private float x ;//在坐标中的x轴
    /**
     * Horizontal span the item covers, as passed by the caller.
     */
    private float minX;
    private float maxX;

    private float minY;
    private float maxY;

    /**
     * Each constructor fills exactly one of these five references.
     */
    private BarEntry barEntry;
    private LineEntry lineEntry;
    private BarRangeEntry barRangeEntry;
    private ScatterRangeEntry scatterRangeEntry;
    private SleepDisEntry sleepEntry;

    public Point(float minX, float maxX, float minY, float maxY, ScatterRangeEntry scatterRangeEntry) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.scatterRangeEntry = scatterRangeEntry;
    }
    public Point(float minX, float maxX, float minY, float maxY, BarRangeEntry barRangeEntry) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.barRangeEntry = barRangeEntry;
    }

    /**
     * No Y bounds here, so minY and maxY read back as 0.
     */
    public Point(float minX, float maxX, SleepDisEntry sleepEntry) {
        this.minX = minX;
        this.maxX = maxX;
        this.sleepEntry = sleepEntry;
    }
    public Point(float minX, float maxX, BarEntry barEntry) {
        this.minX = minX;
        this.maxX = maxX;
        this.barEntry = barEntry;
    }

    public Point(float minX, float maxX, float minY, float maxY, LineEntry lineEntry) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.lineEntry = lineEntry;
    }
    /**
     * The only constructor that sets x.
     */
    public Point(float x,float minX, float maxX, float minY, float maxY, LineEntry lineEntry) {
        this.x = x;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.lineEntry = lineEntry;
    }
    /**
     * Unlike the three-argument BarEntry constructor, this one also records Y bounds.
     */
    public Point(float minX, float maxX, float minY, float maxY, BarEntry barEntry) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.barEntry = barEntry;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getMinX() {
        return minX;
    }

    public void setMinX(float minX) {
        this.minX = minX;
    }

    public float getMaxX() {
        return maxX;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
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

    public BarEntry getBarEntry() {
        return barEntry;
    }

    public void setBarEntry(BarEntry barEntry) {
        this.barEntry = barEntry;
    }

    public LineEntry getLineEntry() {
        return lineEntry;
    }

    public void setLineEntry(LineEntry lineEntry) {
        this.lineEntry = lineEntry;
    }

    public BarRangeEntry getBarRangeEntry() {
        return barRangeEntry;
    }

    public void setBarRangeEntry(BarRangeEntry barRangeEntry) {
        this.barRangeEntry = barRangeEntry;
    }

    public ScatterRangeEntry getScatterRangeEntry() {
        return scatterRangeEntry;
    }

    public void setScatterRangeEntry(ScatterRangeEntry scatterRangeEntry) {
        this.scatterRangeEntry = scatterRangeEntry;
    }

    public SleepDisEntry getSleepEntry() {
        return sleepEntry;
    }

    public void setSleepEntry(SleepDisEntry sleepEntry) {
        this.sleepEntry = sleepEntry;
    }

    /**
     * Leaves out x and the entry references, so two points built from different entries can print
     * alike.
     */
    @Override
    public String toString() {
        return "Point{" +
                "minX=" + minX +
                ", maxX=" + maxX +
                ", minY=" + minY +
                ", maxY=" + maxY +
                '}';
    }
}
