package com.tordania.widget.chart.model;

import java.util.List;

/** One kind of sleep in DKSleepDisChart: its colour, its bar height (0..1) and its stretches. */
public class SleepData {
    private int color;
    private float scale;
    private List<SleepDisEntry> list;

    public SleepData(int color, float scale, List<SleepDisEntry> list) {
        this.color = color;
        this.scale = scale;
        this.list = list;
    }

    public int getColor() {
        return color;
    }

    public float getScale() {
        return scale;
    }

    public List<SleepDisEntry> getList() {
        return list;
    }
}
