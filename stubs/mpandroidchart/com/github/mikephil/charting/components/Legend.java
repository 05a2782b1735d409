// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** How the legend looks and where it sits; the chart lists and draws its entries. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * This stub's enum has no PIECHART_CENTER, a value the library's LegendPosition includes.
     */
    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE,
        LEFT_OF_CHART, LEFT_OF_CHART_CENTER, LEFT_OF_CHART_INSIDE,
        BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER,
        ABOVE_CHART_LEFT, ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;
    private float mFormSize = Utils.convertDpToPixel(8f);

    public Legend() {
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(3f);
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float dp) {
        mFormSize = Utils.convertDpToPixel(dp);
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    /** Sets alignment, orientation and inside/outside together from one named position. */
    public void setPosition(LegendPosition position) {
        String n = position.name();
        if (n.startsWith("BELOW") || n.startsWith("ABOVE")) {
            mOrientation = LegendOrientation.HORIZONTAL;
            mVerticalAlignment = n.startsWith("BELOW") ? LegendVerticalAlignment.BOTTOM : LegendVerticalAlignment.TOP;
            mHorizontalAlignment = n.endsWith("LEFT") ? LegendHorizontalAlignment.LEFT
                    : n.endsWith("RIGHT") ? LegendHorizontalAlignment.RIGHT : LegendHorizontalAlignment.CENTER;
            mDrawInside = false;
        } else {
            mOrientation = LegendOrientation.VERTICAL;
            mHorizontalAlignment = n.startsWith("RIGHT") ? LegendHorizontalAlignment.RIGHT : LegendHorizontalAlignment.LEFT;
            mVerticalAlignment = n.endsWith("CENTER") ? LegendVerticalAlignment.CENTER : LegendVerticalAlignment.TOP;
            mDrawInside = n.endsWith("INSIDE");
        }
    }
}
