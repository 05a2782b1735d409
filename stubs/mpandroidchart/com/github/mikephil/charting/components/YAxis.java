// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.components;

/** A vertical axis on the left or right; it leaves 10% room above and below the data by default. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
        mXOffset = 0f;
        mSpaceTopFraction = 0.1f;
        mSpaceBottomFraction = 0.1f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setSpaceTop(float percent) {
        mSpaceTopFraction = percent / 100f;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottomFraction = percent / 100f;
    }
}
