// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bars; for stacked entries colour i paints stack part i. */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Bars grow from zero, so zero is always inside the y range. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        if (getEntryCount() > 0) {
            mYMin = Math.min(mYMin, 0f);
            mYMax = Math.max(mYMax, 0f);
        }
    }
}
