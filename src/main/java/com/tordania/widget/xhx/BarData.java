/*
 * Plain holder for one bar's content height, color and list of BarEntry ranges; setters store
 * values without checks, so fields stay 0 or null until set.
 */
package com.tordania.widget.xhx;

import java.util.List;

public class BarData {
    private float barHeight;        //显示条内容高度
    private int barColor;           //显示条颜色
    private List<BarEntry> barEntries;


    public float getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public List<BarEntry> getBarEntries() {
        return barEntries;
    }

    /**
     * The list is kept by reference, so later changes to it show through getBarEntries.
     */
    public void setBarEntries(List<BarEntry> barEntries) {
        this.barEntries = barEntries;
    }
}
