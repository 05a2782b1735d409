// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels in the content area (and back), following the zoom and scroll. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns pairs of (x, y) values into pixel positions in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler v = mViewPortHandler;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = v.contentLeft() + (pts[i] - mXMin) / mXRange * v.contentWidth() * v.getScaleX() + v.getTransX();
            pts[i + 1] = v.contentBottom() - (pts[i + 1] - mYMin) / mYRange * v.contentHeight();
        }
    }

    /** Turns pairs of pixel positions into (x, y) values in place. */
    public void pixelsToValue(float[] pixels) {
        ViewPortHandler v = mViewPortHandler;
        float w = v.contentWidth() * v.getScaleX();
        float h = v.contentHeight();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = w == 0f ? mXMin : mXMin + (pixels[i] - v.contentLeft() - v.getTransX()) / w * mXRange;
            pixels[i + 1] = h == 0f ? mYMin : mYMin + (v.contentBottom() - pixels[i + 1]) / h * mYRange;
        }
    }
}
