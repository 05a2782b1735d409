package com.tordania.widget.xhx;

import java.util.List;

/**
 * Holds the points, color and width of one line. The setter keeps the given list reference.
 */
public class LineData {
    private int lineColor;          //线条颜色
    private float lineWidth;        //线条宽度
    private List<Entry> entries;

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
    }
}
