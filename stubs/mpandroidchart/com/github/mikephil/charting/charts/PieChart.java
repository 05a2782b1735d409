// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A pie (or ring, with a hole) of slices, clockwise from the top; values (optionally as
 * percentages of the sum) and entry labels drawn inside the slices or outside on leader lines,
 * and a centre text.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = Utils.convertDpToPixel(13f);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Utils.convertDpToPixel(size);
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        // Slices without a label get no legend entry here, and the data set's own label is never
        // added; the library lists every slice and appends the set label as an extra entry with no
        // colour.
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas c) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set == null || total <= 0f) return;

        float left = mExtraLeftOffset, top = mExtraTopOffset;
        float right = getWidth() - mExtraRightOffset, bottom = getHeight() - mExtraBottomOffset;
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float[] size = legendSize(getWidth() * 0.95f);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += size[0];
                else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) right -= size[0];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += size[1];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom -= size[1];
            }
        }
        mViewPortHandler.restrainViewPort(left, top, getWidth() - right, getHeight() - bottom);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - Utils.convertDpToPixel(4f));
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        if (outside) {
            // Leave room beside the pie for the leader lines and the widest outside text.
            float textWidth = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                mTextPaint.setTextSize(set.getValueTextSize());
                float v = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
                String value = set.getValueFormatter().getFormattedValue(v, e, 0, mViewPortHandler);
                if (value != null) textWidth = Math.max(textWidth, mTextPaint.measureText(value));
                mTextPaint.setTextSize(mEntryLabelTextSize);
                if (mDrawEntryLabels && e.getLabel() != null) textWidth = Math.max(textWidth, mTextPaint.measureText(e.getLabel()));
            }
            float lines = 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length() * 0.5f;
            float side = ((right - left) / 2f - textWidth - Utils.convertDpToPixel(4f)) / lines;
            float vertical = ((bottom - top) / 2f - Utils.convertDpToPixel(16f)) / (1f + set.getValueLinePart1Length());
            radius = Math.max(0f, Math.min(radius, Math.min(side, vertical)));
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            float hole = radius * mHoleRadiusPercent / 100f;
            float ring = radius * mTransparentCircleRadiusPercent / 100f;
            if (ring > hole) {
                mRenderPaint.setColor(mHoleColor);
                mRenderPaint.setAlpha(100);
                c.drawCircle(cx, cy, ring, mRenderPaint);
            }
            mRenderPaint.setColor(mHoleColor);
            c.drawCircle(cx, cy, hole, mRenderPaint);
            // The centre text is drawn only when the hole is enabled; the library draws it
            // whenever centre text is enabled, with or without a hole.
            if (mCenterText.length() > 0) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(mCenterTextSize);
                mTextPaint.setColor(mCenterTextColor);
                // Lines break only at "\n" and are never wrapped to the hole's width, unlike the
                // library, which lays the text out to fit inside the hole.
                String[] lines = mCenterText.toString().split("\n");
                float lh = Utils.getLineHeight(mTextPaint);
                float y = cy - lh * (lines.length - 1) / 2f + Utils.calcTextHeight(mTextPaint, "8") / 2f;
                for (String line : lines) {
                    c.drawText(line, cx, y, mTextPaint);
                    y += lh;
                }
            }
        }
        drawSliceTexts(c, set, total, cx, cy, radius);
    }

    private void drawSliceTexts(Canvas c, PieDataSet set, float total, float cx, float cy, float radius) {
        float angle = 270f;
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
            String valueText = set.isDrawValuesEnabled()
                    ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler) : null;
            String labelText = mDrawEntryLabels ? e.getLabel() : null;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);

            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            if ((valueOut && valueText != null) || (labelOut && labelText != null)) {
                float r1 = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + r1 * cos, y1 = cy + r1 * sin;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length() * 0.5f;
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                mRenderPaint.setColor(set.getColor(i));
                c.drawLine(cx + radius * cos, cy + radius * sin, x1, y1, mRenderPaint);
                c.drawLine(x1, y1, x2, y1, mRenderPaint);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x2 + (cos >= 0 ? 1 : -1) * Utils.convertDpToPixel(2f);
                drawTexts(c, valueOut ? valueText : null, labelOut ? labelText : null, set, i, tx, y1);
            }
            String inValue = valueOut ? null : valueText;
            String inLabel = labelOut ? null : labelText;
            if (inValue != null || inLabel != null) {
                float r = inner + (radius - inner) / 2f;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                drawTexts(c, inValue, inLabel, set, i, cx + r * cos, cy + r * sin);
            }
        }
    }

    /** Draws a value and an entry label stacked around y (the value on top). */
    private void drawTexts(Canvas c, String value, String label, PieDataSet set, int i, float x, float y) {
        if (value != null) {
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setColor(set.getValueTextColor(i));
            c.drawText(value, x, label != null ? y : y + Utils.calcTextHeight(mTextPaint, "8") / 2f, mTextPaint);
        }
        if (label != null) {
            mTextPaint.setTextSize(mEntryLabelTextSize);
            mTextPaint.setColor(mEntryLabelColor);
            float h = Utils.calcTextHeight(mTextPaint, "8");
            c.drawText(label, x, value != null ? y + h + Utils.convertDpToPixel(3f) : y + h / 2f, mTextPaint);
        }
    }
}
