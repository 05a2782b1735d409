// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size, the content area inside its offsets, and the horizontal zoom and scroll. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    /**
     * Only horizontal zoom and scroll are kept here, whereas the library's handler also holds a
     * vertical scale and translation and works through a touch matrix; nothing in this stub ever
     * zooms or scrolls vertically.
     */
    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    private float mTransX = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        clampTranslation();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    /** The least horizontal zoom allowed, e.g. to show at most a given x range at once. */
    public void setMinimumScaleX(float minScaleX) {
        mMinScaleX = Math.max(1f, minScaleX);
        if (mScaleX < mMinScaleX) mScaleX = mMinScaleX;
        clampTranslation();
    }

    public void fitScreen() {
        mMinScaleX = 1f;
        mScaleX = 1f;
        mTransX = 0f;
    }

    public void translateX(float dx) {
        mTransX += dx;
        clampTranslation();
    }

    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left - 1f && x <= mContentRect.right + 1f;
    }

    private void clampTranslation() {
        float maxTrans = mContentRect.width() * (mScaleX - 1f);
        if (mTransX < -maxTrans) mTransX = -maxTrans;
        if (mTransX > 0f) mTransX = 0f;
    }
}
