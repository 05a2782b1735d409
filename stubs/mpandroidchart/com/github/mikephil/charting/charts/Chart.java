// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: keeps the data, x axis, legend, description, marker, highlight and
 * listener; shows the no-data text while there is nothing to draw; runs the grow-in animations;
 * draws the legend and the description around what the subclass draws.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected boolean mLogEnabled;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Utils.init(context);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the data ranges after the data changed, then redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    /** Drops the data and the highlight; the no-data text shows again. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Extra space around the chart content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    /** Extra space below the chart content; set in dp, read in px. */
    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        if (marker instanceof MarkerView) ((MarkerView) marker).setChartView(this);
    }

    public void setMarkerView(IMarker marker) {
        setMarker(marker);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    /** Highlights the value (null clears) without telling the listener. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = null;
        if (highlight != null && mData != null) e = mData.getEntryForHighlight(highlight);
        mHighlight = e == null ? null : highlight;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, mHighlight);
        }
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, 0, Easing.getEasingFunctionFromOption(Easing.EasingOption.Linear));
    }

    public void animateY(int durationMillis) {
        animate(0, durationMillis, Easing.getEasingFunctionFromOption(Easing.EasingOption.Linear));
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        animate(0, durationMillis, Easing.getEasingFunctionFromOption(option));
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, durationMillisY, Easing.getEasingFunctionFromOption(Easing.EasingOption.Linear));
    }

    private void animate(int durationX, int durationY, TimeInterpolator easing) {
        if (durationX > 0) {
            mPhaseX = 0f;
            ValueAnimator ax = ValueAnimator.ofFloat(0f, 1f);
            ax.setDuration(durationX);
            ax.setInterpolator(easing);
            ax.addUpdateListener(a -> {
                mPhaseX = (Float) a.getAnimatedValue();
                postInvalidate();
            });
            ax.start();
        }
        if (durationY > 0) {
            mPhaseY = 0f;
            ValueAnimator ay = ValueAnimator.ofFloat(0f, 1f);
            ay.setDuration(durationY);
            ay.setInterpolator(easing);
            ay.addUpdateListener(a -> {
                mPhaseY = (Float) a.getAnimatedValue();
                postInvalidate();
            });
            ay.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        // Data with zero entries also shows the no-data text and skips all chart drawing here,
        // whereas the library shows it only when the data is null.
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                mTextPaint.setColor(mNoDataTextColor);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** Sizes the content area and draws the data, axes, highlight and marker. */
    protected abstract void drawChart(Canvas canvas);

    /** The legend's labels and colours, one per named data set (subclasses may list other things). */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        // Each data set with a non-empty label gets one legend entry in its first colour, and
        // unlabelled sets are skipped; the library adds a form for every colour of a set and puts
        // the set's label on the last one.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    /** The width and height the legend takes when drawn with a given maximum width. */
    protected float[] legendSize(float maxWidth) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (!mLegend.isEnabled() || labels.isEmpty()) return new float[]{0f, 0f};
        mTextPaint.setTextSize(mLegend.getTextSize());
        float line = Utils.getLineHeight(mTextPaint);
        float form = mLegend.getFormSize();
        float gap = Utils.convertDpToPixel(6f);
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float w = 0f;
            for (String l : labels) w = Math.max(w, form + gap / 2 + mTextPaint.measureText(l));
            return new float[]{w + mLegend.getXOffset(), labels.size() * line + mLegend.getYOffset()};
        }
        float x = 0f;
        float w = 0f;
        int rows = 1;
        for (String l : labels) {
            float item = form + gap / 2 + mTextPaint.measureText(l) + gap;
            if (mLegend.isWordWrapEnabled() && x > 0 && x + item > maxWidth) {
                rows++;
                x = 0f;
            }
            x += item;
            w = Math.max(w, x);
        }
        return new float[]{w, rows * line + mLegend.getYOffset()};
    }

    private void drawLegend(Canvas c) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (!mLegend.isEnabled() || labels.isEmpty()) return;
        float maxWidth = getWidth() - 2 * mLegend.getXOffset();
        float[] size = legendSize(maxWidth);
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float line = fm.descent - fm.ascent;
        float form = mLegend.getFormSize();
        float gap = Utils.convertDpToPixel(6f);
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                left = (getWidth() - size[0]) / 2f;
                break;
            case RIGHT:
                left = getWidth() - size[0] - mLegend.getXOffset();
                break;
            default:
                left = mLegend.getXOffset();
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = mLegend.getYOffset();
                break;
            case CENTER:
                top = (getHeight() - size[1]) / 2f;
                break;
            default:
                top = getHeight() - size[1];
        }
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            float textW = mTextPaint.measureText(labels.get(i));
            float item = form + gap / 2 + textW + gap;
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL
                    && mLegend.isWordWrapEnabled() && x > left && x + item > left + maxWidth) {
                x = left;
                y += line;
            }
            float cy = y + line / 2f;
            mRenderPaint.setColor(colors.get(i));
            mRenderPaint.setStyle(Paint.Style.FILL);
            switch (mLegend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case CIRCLE:
                    c.drawCircle(x + form / 2f, cy, form / 2f, mRenderPaint);
                    break;
                case LINE:
                    mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(3f));
                    c.drawLine(x, cy, x + form, cy, mRenderPaint);
                    break;
                default:
                    c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mRenderPaint);
            }
            mTextPaint.setColor(mLegend.getTextColor());
            c.drawText(labels.get(i), x + form + gap / 2, y - fm.ascent, mTextPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += line;
            } else {
                x += item;
            }
        }
    }

    private void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) return;
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // The text is anchored to the view's bottom-right corner minus the description offsets;
        // the library also subtracts the chart's content offsets from that corner.
        c.drawText(text, getWidth() - mDescription.getXOffset(), getHeight() - mDescription.getYOffset(), mTextPaint);
    }

    /** Draws the marker at the highlighted value, after the subclass stored where it drew it. */
    protected void drawMarker(Canvas c) {
        // Only the single stored highlight gets a marker, drawn at the coordinates it carries; the
        // library loops over every highlighted value and skips markers outside the content area.
        if (mMarker == null || mHighlight == null || mData == null) return;
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) return;
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(c, mHighlight.getDrawX(), mHighlight.getDrawY());
    }
}
