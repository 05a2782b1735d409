// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.data;

import java.util.List;

/** The bar data sets of a chart, and the bar width in x units. */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Bars reach half a bar width beyond their x on each side. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        if (getEntryCount() > 0) {
            mXMin -= mBarWidth / 2f;
            mXMax += mBarWidth / 2f;
        }
    }
}
