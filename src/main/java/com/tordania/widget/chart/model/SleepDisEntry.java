package com.tordania.widget.chart.model;

/** One stretch of DKSleepDisChart, from minX to maxX (times in milliseconds), with its label. */
public class SleepDisEntry {
    private long minX;
    private long maxX;
    private String hint;

    public SleepDisEntry(long minX, long maxX) {
        this.minX = minX;
        this.maxX = maxX;
    }

    public SleepDisEntry(long minX, long maxX, String hint) {
        this(minX, maxX);
        this.hint = hint;
    }

    public long getMinX() {
        return minX;
    }

    public long getMaxX() {
        return maxX;
    }

    public String getHint() {
        return hint;
    }
}
