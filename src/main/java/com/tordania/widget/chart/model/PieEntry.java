package com.tordania.widget.chart.model;

/** One slice of DKPieChart: its value and colour. */
public class PieEntry {
    private float value;
    private int color;

    public PieEntry(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
