// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * A chart with an x axis and a left and right y axis: it sizes the axes from the data (or the
 * caller's limits), lays out the content area, draws grid, limit lines, data, axis labels,
 * highlight and marker, scrolls horizontally when zoomed in, and highlights the value nearest to
 * a tap.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private boolean mDragXEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mHighlightPerDragEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchStartX, mLastTouchX;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Shows at most this much of the x range at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Undoes zoom and scroll, showing the whole x range. */
    public void fitScreen() {
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        mViewPortHandler.fitScreen();
        invalidate();
    }

    /** The data parts drawn by this chart; a combined chart has one per type. */
    protected List<ChartData<?>> dataParts() {
        if (mData instanceof CombinedData) return ((CombinedData) mData).getAllData();
        return Collections.<ChartData<?>>singletonList(mData);
    }

    /** Draws the data inside the content area (clipped to it). */
    protected abstract void drawData(Canvas c);

    @Override
    protected void drawChart(Canvas c) {
        mData.calcMinMax();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        float range = mXAxis.mAxisRange;
        mViewPortHandler.setMinimumScaleX(mVisibleXRangeMaximum < range ? range / mVisibleXRangeMaximum : 1f);

        // The grid background is always this grey, with no setter; in MPAndroidChart this is only
        // the default, and setGridBackgroundColor changes it.
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mViewPortHandler.getContentRect(), mRenderPaint);
        }
        mXAxisRenderer.renderGridLines(c);
        drawYGrid(c, mAxisLeft);
        drawYGrid(c, mAxisRight);
        // Limit lines are always drawn under the data, whereas MPAndroidChart draws them over the
        // data unless setDrawLimitLinesBehindData(true) is set on the axis.
        drawLimitLines(c);

        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        drawData(c);
        drawHighlight(c);
        c.restoreToCount(save);

        // Border colour and width are fixed here; MPAndroidChart uses the same black 1 dp by
        // default but lets setBorderColor and setBorderWidth change them.
        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            c.drawRect(mViewPortHandler.getContentRect(), mLinePaint);
        }
        mXAxisRenderer.renderAxisLine(c);
        drawYAxisLine(c, mAxisLeft);
        drawYAxisLine(c, mAxisRight);
        mXAxisRenderer.renderAxisLabels(c);
        drawYLabels(c, mAxisLeft);
        drawYLabels(c, mAxisRight);
        drawMarker(c);
    }

    private void calculateOffsets() {
        float left = 0f, top = 0f, right = 0f, bottom = 0f;
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float[] size = legendSize(getWidth() * 0.95f);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += size[0];
                else right += size[0];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += size[1];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += size[1];
            }
        }
        left += yAxisWidth(mAxisLeft);
        right += yAxisWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            float h = Utils.getLineHeight(mTextPaint) + mXAxis.getYOffset();
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        // The smallest side offset is fixed at 10 dp here, while MPAndroidChart defaults to 15 dp
        // and can change it with setMinOffset.
        float min = Utils.convertDpToPixel(10f);
        mViewPortHandler.restrainViewPort(Math.max(min, left + mExtraLeftOffset), Math.max(min, top + mExtraTopOffset),
                Math.max(min, right + mExtraRightOffset), Math.max(min, bottom + mExtraBottomOffset));
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mTextPaint.setTextSize(axis.getTextSize());
        return mTextPaint.measureText(axis.getLongestLabel()) + axis.getXOffset() * 2f + Utils.convertDpToPixel(2f);
    }

    private float yPixel(YAxis axis, float value) {
        float[] pts = {0f, value};
        getTransformer(axis.getAxisDependency()).pointValuesToPixel(pts);
        return pts[1];
    }

    private void drawYGrid(Canvas c, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(axis.getGridLineWidth());
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = yPixel(axis, axis.mEntries[i]);
            Path p = new Path();
            p.moveTo(mViewPortHandler.contentLeft(), y);
            p.lineTo(mViewPortHandler.contentRight(), y);
            c.drawPath(p, mLinePaint);
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawYAxisLine(Canvas c, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(axis.getAxisLineColor());
        mLinePaint.setStrokeWidth(axis.getAxisLineWidth());
        float x = axis == mAxisLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
    }

    private void drawYLabels(Canvas c, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        boolean left = axis == mAxisLeft;
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = axis.getXOffset() + Utils.convertDpToPixel(2f);
        float x = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        float half = Utils.calcTextHeight(mTextPaint, "8") / 2f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            c.drawText(axis.getFormattedLabel(i), x, yPixel(axis, axis.mEntries[i]) + half, mTextPaint);
        }
    }

    private void drawLimitLines(Canvas c) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() && axis == mAxisRight) continue;
            for (LimitLine l : axis.getLimitLines()) {
                if (!l.isEnabled()) continue;
                float y = yPixel(axis, l.getLimit());
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setColor(l.getLineColor());
                mLinePaint.setStrokeWidth(l.getLineWidth());
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
                if (l.getLabel() != null && !l.getLabel().isEmpty()) {
                    mTextPaint.setTextSize(l.getTextSize());
                    mTextPaint.setColor(l.getTextColor());
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(l.getLabel(), mViewPortHandler.contentRight() - l.getXOffset(),
                            y - l.getLineWidth() - l.getYOffset(), mTextPaint);
                }
            }
        }
        // X limit lines get only their line here, with no label and no dash, whereas
        // MPAndroidChart also draws the limit line's label.
        for (LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            float[] pts = {l.getLimit(), 0f};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            mLinePaint.setColor(l.getLineColor());
            mLinePaint.setStrokeWidth(l.getLineWidth());
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    /** Draws the bars of one bar data part. */
    protected void drawBarData(Canvas c, BarData data) {
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.isVisible()) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.isStacked()) {
                    float pos = 0f, neg = 0f;
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        float from = vals[k] >= 0 ? pos : neg;
                        float to = from + vals[k];
                        if (vals[k] >= 0) pos = to;
                        else neg = to;
                        drawBar(c, t, e.getX() - half, to, e.getX() + half, from, set.getColor(k));
                    }
                } else {
                    drawBar(c, t, e.getX() - half, e.getY(), e.getX() + half, 0f, set.getColor(i));
                }
                if (set.isDrawValuesEnabled()) {
                    // A bar's value always goes 4 dp above its y: the total for a stacked bar, and
                    // even for a negative bar. MPAndroidChart puts a negative bar's value below
                    // the bar and labels each stack segment on its own.
                    float[] p = {e.getX(), e.getY() * mPhaseY};
                    t.pointValuesToPixel(p);
                    drawValue(c, set, s, e, i, p[0], p[1] - Utils.convertDpToPixel(4f));
                }
            }
        }
    }

    private void drawBar(Canvas c, Transformer t, float left, float top, float right, float bottom, int color) {
        float[] r = {left, top * mPhaseY, right, bottom * mPhaseY};
        t.pointValuesToPixel(r);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(color);
        c.drawRect(Math.min(r[0], r[2]), Math.min(r[1], r[3]), Math.max(r[0], r[2]), Math.max(r[1], r[3]), mRenderPaint);
    }

    /** Draws the lines (with fill, circles and values) of one line data part. */
    protected void drawLineData(Canvas c, LineData data) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            int n = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[i * 2] = e.getX();
                pts[i * 2 + 1] = e.getY() * mPhaseY;
            }
            t.pointValuesToPixel(pts);
            Path path = linePath(set, pts, n);
            if (set.isDrawFilledEnabled()) {
                YAxis axis = getAxis(set.getAxisDependency());
                float fillValue = set.getFillFormatter() == null ? axis.getAxisMinimum()
                        : set.getFillFormatter().getFillLinePosition(set, this instanceof LineDataProvider ? (LineDataProvider) this : null);
                float fillY = yPixel(axis, fillValue);
                Path fill = new Path(path);
                fill.lineTo(pts[(n - 1) * 2], fillY);
                fill.lineTo(pts[0], fillY);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                float x = pts[i * 2], y = pts[i * 2 + 1];
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getCircleColor(i));
                    c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        c.drawCircle(x, y, set.getCircleHoleRadius(), mRenderPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
                    drawValue(c, set, s, set.getEntryForIndex(i), i, x, y - lift);
                }
            }
        }
    }

    private Path linePath(ILineDataSet set, float[] pts, int n) {
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        float intensity = set.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            float px = pts[(i - 1) * 2], py = pts[(i - 1) * 2 + 1];
            float cx = pts[i * 2], cy = pts[i * 2 + 1];
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(cx, py);
                    path.lineTo(cx, cy);
                    break;
                case CUBIC_BEZIER: {
                    int pp = Math.max(i - 2, 0);
                    int nx = Math.min(i + 1, n - 1);
                    float d1x = (cx - pts[pp * 2]) * intensity, d1y = (cy - pts[pp * 2 + 1]) * intensity;
                    float d2x = (pts[nx * 2] - px) * intensity, d2y = (pts[nx * 2 + 1] - py) * intensity;
                    path.cubicTo(px + d1x, py + d1y, cx - d2x, cy - d2y, cx, cy);
                    break;
                }
                case HORIZONTAL_BEZIER: {
                    float mx = (px + cx) / 2f;
                    path.cubicTo(mx, py, mx, cy, cx, cy);
                    break;
                }
                default:
                    path.lineTo(cx, cy);
            }
        }
        return path;
    }

    private void drawValue(Canvas c, IDataSet<?> set, int setIndex, Entry e, int i, float x, float y) {
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, mViewPortHandler);
        if (text == null) return;
        mTextPaint.setTextSize(set.getValueTextSize());
        mTextPaint.setColor(set.getValueTextColor(i));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText(text, x, y, mTextPaint);
    }

    private void drawHighlight(Canvas c) {
        if (mHighlight == null) return;
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) return;
        List<ChartData<?>> parts = dataParts();
        int part = mHighlight.getDataIndex() < 0 ? 0 : mHighlight.getDataIndex();
        if (part >= parts.size()) return;
        IDataSet<?> set = parts.get(part).getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) return;
        float[] p = {e.getX(), e.getY() * mPhaseY};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
        mHighlight.setDraw(p[0], p[1]);
        if (set instanceof ILineDataSet) {
            ILineDataSet line = (ILineDataSet) set;
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(line.getHighLightColor());
            mLinePaint.setStrokeWidth(line.getHighlightLineWidth());
            if (line.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mLinePaint);
            }
            if (line.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mLinePaint);
            }
        } else if (parts.get(part) instanceof BarData) {
            float half = ((BarData) parts.get(part)).getBarWidth() / 2f;
            // Bar highlights are always black at alpha 120, and the data set's own highlight
            // colour and alpha are not read; in MPAndroidChart these are only the defaults, which
            // setHighLightColor and setHighLightAlpha change.
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.BLACK);
            mRenderPaint.setAlpha(120);
            float[] r = {e.getX() - half, e.getY() * mPhaseY, e.getX() + half, 0f};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(r);
            c.drawRect(Math.min(r[0], r[2]), Math.min(r[1], r[3]), Math.max(r[0], r[2]), Math.max(r[1], r[3]), mRenderPaint);
        }
    }

    /** The value nearest to a touch point: nearest in x first, then in y. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // There is no limit on how far the tap may be from the chosen value, whereas
        // MPAndroidChart returns no highlight beyond getMaxHighlightDistance().
        if (isEmpty()) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<ChartData<?>> parts = dataParts();
        for (int pi = 0; pi < parts.size(); pi++) {
            ChartData<?> part = parts.get(pi);
            for (int si = 0; si < part.getDataSetCount(); si++) {
                IDataSet<?> set = part.getDataSetByIndex(si);
                if (!set.isHighlightEnabled() || !set.isVisible()) continue;
                Transformer t = getTransformer(set.getAxisDependency());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] p = {e.getX(), e.getY()};
                    t.pointValuesToPixel(p);
                    float dx = Math.abs(p[0] - x), dy = Math.abs(p[1] - y);
                    if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                        bestDx = dx;
                        bestDy = dy;
                        best = new Highlight(e.getX(), e.getY(), si, mData instanceof CombinedData ? pi : -1);
                    }
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only taps, highlight-per-drag and horizontal scrolling of an already zoomed chart are
        // handled. The scale, pinch-zoom, double-tap and y-drag flags are stored, but nothing here
        // acts on them, and there is no fling; MPAndroidChart's touch listener zooms and drags on
        // both axes.
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = x;
                mLastTouchX = x;
                mDragging = false;
                if (getParent() != null && mDragXEnabled && mViewPortHandler.getScaleX() > 1f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging) {
                    if (mDragXEnabled && mViewPortHandler.getScaleX() > 1f) {
                        mViewPortHandler.translateX(x - mLastTouchX);
                        invalidate();
                    } else if (mHighlightPerDragEnabled) {
                        Highlight h = getHighlightByTouchPoint(x, ev.getY());
                        if (h != null && !h.equalTo(mHighlight)) highlightValue(h, true);
                    }
                }
                mLastTouchX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mHighlightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(x, ev.getY());
                        highlightValue(h == null || h.equalTo(mHighlight) ? null : h, true);
                    }
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
