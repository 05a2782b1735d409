/*
 * Draws a time-based chart as an Android View, with numeric Y labels, hour:minute X labels, line
 * series and bar series laid along the bottom of the plot. setLineData and setBarData store the
 * lists and widen the axis ranges through calculateXYMaxValue; no setter redraws, so callers
 * follow changes with notifyDataSetChanged or another invalidate. onDraw works out the layout
 * again from the current size on each pass, then draws the axes, grid, labels, lines and bars. If
 * the last ACTION_DOWN x recorded by onTouchEvent lies inside the plot, onDraw also draws a
 * highlight line and maps that x back to a data value. It then reports the nearest line entry and
 * any covering bar entry to the listener.
 */
package com.tordania.widget.xhx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tordania.util.DateUtils;
import com.tordania.util.DisplayUtil;
import com.tordania.util.NumberUtil;

import java.util.List;

/**
 * onTouchEvent and onDraw share downX and lastDownX: the touch handler only records a position and
 * invalidates, and all hit-testing happens during drawing.
 */
public class CustomCombinedChart extends View {
    /**
     * One Paint is shared by every drawing step; each step resets it and sets every attribute it
     * needs, so steps do not depend on what came before.
     */
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * X axis line attribute
     */
    private int mXAxisLineColor;
    private float mXAxisLineWidth = 2;
    private boolean isDrawXAxisLine = true;
    /**
     * Y axis line attribute
     */
    private int mYAxisLineColor;
    private float mYAxisLineWidth = 2;
    private boolean isDrawYAxisLine = true;

    /**
     * X axis grid line attribute
     */
    private int mXAxisGridLineColor;
    private float mXAxisGridLineWidth = 2;
    private boolean isDrawXAxisGridLine = true;
    /**
     * Y axis grid line attribute
     */
    private int mYAxisGridLineColor;
    private float mYAxisGridLineWidth = 2;
    private boolean isDrawYAxisGridLine = true;

    /**
     * Y labels and horizontal grid lines run from the max downward, one per band. With max 6, min
     * 0 and count 6, the labels are 6, 5, 4, 3, 2, 1, and no label is drawn at the min.
     */
    private int mYLabelCount = 6;
    /**
     * Number of X intervals; labels go at each of the count interval ends plus a separate one at
     * the left edge, so 4 gives 5 time labels.
     */
    private int mXLabelCount = 4;

    /**
     * Default Y range; calculateXYMaxValue can raise the max but never touches the min.
     */
    private float mYAxisMaxValue = 6;
    private float mYAxisMinValue = 0;
    /**
     * X values are milliseconds, since labels format them with
     * DateUtils.getHourMinuteByMillisecond.
     */
    private long mXAxisMaxValue = 10;
    private long mXAxisMinValue = 0;

    private List<BarData> barDatas;
    private List<LineData> lineDatas;

    /**
     * Text sizes are in pixels here; the public setters convert from dp.
     */
    private float mYAxisTextSize = 28;
    private int mYAxisTextColor;
    private float mXAxisTextSize = 28;
    private int mXAxisTextColor;

    /**
     * mXAxisSpace is the vertical gap between the X axis and its label row, and mYAxisSpace is the
     * gap right of the Y label column.
     */
    private float mXAxisSpace = 10;
    private float mYAxisSpace = 10;
    /**
     * Horizontal inset applied on both sides of the plot; the chart width subtracts it twice.
     */
    private float mXAxisPadding = 20;

    /**
     * Radius of the dot drawn for an isolated line point.
     */
    private float arcRadius = 5;

    private boolean isDrawHighlightLine = true;
    private float mHighlightLineWidth = 1;
    private int mHighlightLineColor;


    /**
     * Plot size in pixels, recomputed on every onDraw and used for both data mapping and touch
     * mapping.
     */
    private int mChartWidth;
    private int mChartHeight;
    /**
     * downX is the x of the last ACTION_DOWN, with 0 meaning no selection. lastDownX holds the x
     * reported last, so repeated redraws do not repeat the callback.
     */
    private float downX = 0;
    private float lastDownX;

    private OnChartSelectedValueListener listener;

    public void setListener(OnChartSelectedValueListener listener) {
        this.listener = listener;
    }

    public CustomCombinedChart(Context context) {
        this(context, null);
    }

    public CustomCombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets the default colour for every axis, grid, text and highlight element; sizes keep their
     * field initialisers.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mXAxisLineColor = Color.parseColor("#333333");
        mYAxisLineColor = Color.parseColor("#333333");
        mXAxisGridLineColor = Color.parseColor("#333333");
        mYAxisGridLineColor = Color.parseColor("#333333");
        mYAxisTextColor = Color.parseColor("#333333");
        mXAxisTextColor = Color.parseColor("#333333");
        mHighlightLineColor = Color.parseColor("#333333");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read on every draw, so a later resize takes effect.
        mHeight = getHeight();
        mWidth = getWidth();

        /**
         * Calculation of Y Axis Text Size
         */
        float strWidth_Y = 0;
        float strHeight_Y = 0;
        {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setTextSize(mYAxisTextSize);
            // Y labels are integer values no larger than the max, so the max's string width is
            // taken as the label column width that every horizontal offset below builds on.
            String sValue = String.valueOf((int) mYAxisMaxValue);
            strWidth_Y = mPaint.measureText(sValue, 0, sValue.length());
            Paint.FontMetrics fontMetric = mPaint.getFontMetrics();
            // Half of ascent minus descent; it is used as a vertical unit, and the X label row is
            // reserved as 2 * strHeight_X tall.
            strHeight_Y = (Math.abs(fontMetric.ascent) - fontMetric.descent) / 2;
        }
        /**
         * Calculation of X Axis Text Size
         */
        float strWidth_X = 0;
        float strHeight_X = 0;
        {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setTextSize(mXAxisTextSize);
            String sValue = String.valueOf(mXAxisMaxValue);
            strWidth_X = mPaint.measureText(sValue, 0, sValue.length());
            Paint.FontMetrics fontMetric = mPaint.getFontMetrics();
            strHeight_X = (Math.abs(fontMetric.ascent) - fontMetric.descent) / 2;
        }
        /**
         * Drawing Y-axis line
         */
        if (isDrawYAxisLine) {
            mPaint.setStrokeWidth(mYAxisLineWidth);
            mPaint.setColor(mYAxisLineColor);
            // Places the Y axis just right of the label column, gap and padding, shifted by half
            // the stroke so the stroke edge starts there. It runs from the top down to the top of
            // the X label row.
            canvas.drawLine(mYAxisLineWidth / 2 + strWidth_Y + mYAxisSpace + mXAxisPadding, 0, mYAxisLineWidth / 2 + strWidth_Y + mYAxisSpace + mXAxisPadding, mHeight - 2 * strHeight_X - mXAxisSpace, mPaint);
        }
        /**
         * Drawing X axis line
         */
        if (isDrawXAxisLine) {
            mPaint.setStrokeWidth(mXAxisLineWidth);
            mPaint.setColor(mXAxisLineColor);
            // The X axis sits above the label row and gap, moved up by half its stroke, and spans
            // from the label column to the right edge.
            canvas.drawLine(strWidth_Y + mYAxisSpace, mHeight - mXAxisLineWidth / 2 - 2 * strHeight_X - mXAxisSpace, mWidth, mHeight - mXAxisLineWidth / 2 - 2 * strHeight_X - mXAxisSpace, mPaint);
        }
        /**
         * Calculate the length and height of the chart
         */
        mChartWidth = (int) (mWidth - strWidth_Y - mYAxisSpace - mYAxisLineWidth - 2 * mXAxisPadding);
        mChartHeight = (int) (mHeight - 2 * strHeight_X - mXAxisSpace - mXAxisLineWidth);

        // yRates is pixels per Y unit. xRates is the inverse, X units per pixel, with the range
        // clamped to at least 1 so it stays positive when min equals max. Example: 0..3,600,000 ms
        // over 918 px gives about 3921.6 ms per pixel.
        float yRates = (float) (mChartHeight) / (mYAxisMaxValue - mYAxisMinValue);
        float xRates = Math.max(mXAxisMaxValue - mXAxisMinValue, 1L) / (float) (mChartWidth);
        float yInterval = mChartHeight / (float) (mYLabelCount);


        /**
         * Draw Y-axis scale
         */
        for (int i = 0; i < mYLabelCount; i++) {
            // Grid lines go from the top downward, offset by half the stroke so the top line is
            // fully visible; the bottom band edge is left to the X axis.
            float startY = yInterval * i + mYAxisGridLineWidth / 2;
            /**
             * Drawing Y axis grid line
             */
            if (isDrawYAxisGridLine) {
                mPaint.reset();
                mPaint.setStrokeWidth(mYAxisGridLineWidth);
                mPaint.setColor(mYAxisGridLineColor);
                mPaint.setAntiAlias(true);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(strWidth_Y + mYAxisLineWidth + mXAxisSpace, startY, mWidth, startY, mPaint);
            }

            // The top label is pushed down a full text height so it is not clipped at the top
            // edge; the others are roughly centred on their grid line.
            if (i == 0) {
                startY = startY + 2 * strHeight_Y;
            } else {
                startY = startY + strHeight_Y;
            }

            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mYAxisTextSize);
            mPaint.setColor(mYAxisTextColor);
            // Example with max 6, min 0 and count 6: the step is 1, so i = 2 gives label 4. Values
            // are truncated to int.
            String sValue = String.valueOf((int) (mYAxisMaxValue - (mYAxisMaxValue - mYAxisMinValue) / mYLabelCount * i));
            float strWidth = mPaint.measureText(sValue, 0, sValue.length());
            // Right-aligns each label inside the column measured from the max's label.
            canvas.drawText(sValue, strWidth_Y - strWidth, startY, mPaint);
        }


        /**
         * Draw X-axis scale, labels are times between the minimum and maximum X values
         */
        float xInterval = mChartWidth / (float) (mXLabelCount);
        // Loops from the rightmost interval leftward and stops at 1; the label at the min is drawn
        // separately after the loop.
        float xValueInterval = (mXAxisMaxValue - mXAxisMinValue) / (float) (mXLabelCount);
        for (int i = mXLabelCount; i > 0; i--) {
            float startX = xInterval * i + strWidth_Y + mYAxisLineWidth + mYAxisSpace + mXAxisPadding;
            /**
             * Drawing X axis grid line
             */
            if (isDrawXAxisGridLine) {
                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxisGridLineColor);
                mPaint.setStrokeWidth(mXAxisGridLineWidth);
                canvas.drawLine(startX, mYAxisGridLineWidth, startX, mHeight - mXAxisLineWidth - 2 * strHeight_X - mXAxisSpace, mPaint);
            }
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxisTextColor);
            mPaint.setTextSize(mXAxisTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);

            // The step is truncated to long before multiplying. Example: range 0..3,600,000 with 4
            // labels gives a step of 900,000, so i = 2 shows the time for 1,800,000 + min.
            String sValue = DateUtils.getHourMinuteByMillisecond((long) xValueInterval * i + mXAxisMinValue);
            // Labels are centred on their grid line with the baseline at the view's bottom edge.
            canvas.drawText(sValue, startX, mHeight, mPaint);
        }

        {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxisTextColor);
            mPaint.setTextSize(mXAxisTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            String sValue = DateUtils.getHourMinuteByMillisecond(mXAxisMinValue);
            // Left-edge label at the plot's start, matching where an entry with x equal to the min
            // is mapped.
            canvas.drawText(sValue, strWidth_Y + mYAxisLineWidth + mYAxisSpace + mXAxisPadding, mHeight, mPaint);
        }
        /**
         * Draw line data
         */
        if (lineDatas != null && !lineDatas.isEmpty()) {
            for (int index = 0; index < lineDatas.size(); index++) {
                Path linePath = new Path();
                linePath.setFillType(Path.FillType.WINDING);
                for (int i = 0; i < lineDatas.get(index).getEntries().size(); i++) {

                    Entry entry = lineDatas.get(index).getEntries().get(i);
                    // Y maps so the min sits at the plot bottom. Example: height 500, range 0..6
                    // gives yRates about 83.3, so y 3 lands at 250.
                    float yValue = mChartHeight - ((entry.getY() - mYAxisMinValue) * yRates);
                    float xValue = (entry.getX() - mXAxisMinValue) / xRates + mYAxisLineWidth + strWidth_Y + mYAxisSpace + mXAxisPadding;

                    // At either end the missing neighbour falls back to the entry's own x, so that
                    // side's gap is 0 and never counts as a break.
                    float beforeX = entry.getX();
                    float afterX = entry.getX();
                    if (i < lineDatas.get(index).getEntries().size() - 1) {
                        afterX = lineDatas.get(index).getEntries().get(i + 1).getX();
                    }
                    if (i > 0) {
                        beforeX = lineDatas.get(index).getEntries().get(i - 1).getX();
                    }

                    // A gap of at least intervalTime between neighbours breaks the line. A point
                    // far from every neighbour it has gets a dot and starts a new subpath, so it
                    // shows. A single-entry series matches none of the dot cases and only gets
                    // moveTo, so nothing visible is drawn.
                    if (i == 0 && Math.abs(entry.getX() - afterX) >= intervalTime()) {
                        linePath.moveTo(xValue, yValue);
                        drawPoint(xValue, yValue, lineDatas.get(index).getLineColor(), lineDatas.get(index).getLineWidth(), canvas);
                    } else if (i == lineDatas.get(index).getEntries().size() - 1 && Math.abs(entry.getX() - beforeX) >= intervalTime()) {
                        linePath.moveTo(xValue, yValue);
                        drawPoint(xValue, yValue, lineDatas.get(index).getLineColor(), lineDatas.get(index).getLineWidth(), canvas);
                    } else if (Math.abs(entry.getX() - beforeX) >= intervalTime() && Math.abs(entry.getX() - afterX) >= intervalTime()) {
                        linePath.moveTo(xValue, yValue);
                        drawPoint(xValue, yValue, lineDatas.get(index).getLineColor(), lineDatas.get(index).getLineWidth(), canvas);
                    } else if (i == 0 || Math.abs(entry.getX() - beforeX) >= intervalTime()) {
                        linePath.moveTo(xValue, yValue);
                    } else {
                        linePath.lineTo(xValue, yValue);
                    }
                }
                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(lineDatas.get(index).getLineColor());
                mPaint.setStrokeWidth(lineDatas.get(index).getLineWidth());
                // The stroked path is drawn after the loop, so it lies over any dots drawn for
                // this series.
                canvas.drawPath(linePath, mPaint);
            }
        }

        /**
         * Draw bar chart data
         */
        if (barDatas != null && !barDatas.isEmpty()) {
            for (int index = 0; index < barDatas.size(); index++) {
                mPaint.reset();
                // Each bar is a horizontal stroke whose width is the bar height, placed half its
                // height above the X axis so it rests on top of the axis.
                mPaint.setStrokeWidth(barDatas.get(index).getBarHeight());
                mPaint.setColor(barDatas.get(index).getBarColor());
                mPaint.setAntiAlias(true);
                mPaint.setStyle(Paint.Style.STROKE);
                for (int i = 0; i < barDatas.get(index).getBarEntries().size(); i++) {
                    BarEntry entry = barDatas.get(index).getBarEntries().get(i);
                    // Bar ends use the same X mapping as line points.
                    float startMinX = (entry.getMinX() - mXAxisMinValue) / xRates + mYAxisLineWidth + strWidth_Y + mYAxisSpace + mXAxisPadding;
                    float startMaxX = (entry.getMaxX() - mXAxisMinValue) / xRates + mYAxisLineWidth + strWidth_Y + mYAxisSpace + mXAxisPadding;
                    canvas.drawLine(startMinX, mHeight - mXAxisLineWidth - 2 * strHeight_X - mXAxisSpace - barDatas.get(index).getBarHeight() / 2, startMaxX, mHeight - mXAxisLineWidth - 2 * strHeight_X - mXAxisSpace - barDatas.get(index).getBarHeight() / 2, mPaint);
                }
            }
        }

        // The highlight shows while the last touch lies strictly inside the plot area. The
        // listener is called only when the touch position differs from the last highlighted one.
        if (isDrawHighlightLine && downX > 0 && downX > (strWidth_Y + mYAxisLineWidth + mYAxisSpace + mXAxisPadding) && downX < (mWidth - mXAxisPadding)) {
            mPaint.reset();
            mPaint.setStrokeWidth(mHighlightLineWidth);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mHighlightLineColor);
            // The highlight runs from the top of the view down to mChartHeight.
            canvas.drawLine(downX, 0, downX, mChartHeight, mPaint);

            // The comparison must use the old lastDownX, so it is taken before the update.
            boolean isNewTouch = lastDownX != downX;
            lastDownX = downX;
            // Inverts the X mapping. Example: downX 500, left offset 62 and xRates 3921.6 give
            // about 438 * 3921.6 ≈ 1,717,660, plus the min.
            long xValue = (long) ((lastDownX - strWidth_Y - mYAxisLineWidth - mYAxisSpace - mXAxisPadding) * xRates + mXAxisMinValue);
            Log.d("callback", "xValue->" + xValue);

            int lineValueIndex = -1;
            int barIndex = -1;
            BarEntry barEntry = null;

            if (lineDatas != null && !lineDatas.isEmpty()) {
                // Only the first line series is searched. The first entry past the touch value and
                // the entry before it compete on distance. Example: entries at 0, 1.8M and 3.6M
                // with value 2.0M pick index 1. If no entry lies past the value, the index stays
                // -1.
                for (int i = 0; i < lineDatas.get(0).getEntries().size(); i++) {
                    Entry entry = lineDatas.get(0).getEntries().get(i);
                    if ((float) xValue < entry.getX()) {

                        float maxX = lineDatas.get(0).getEntries().get(i).getX();
                        float maxBeforeX = 0;
                        // For the first entry there is no previous one, so the distance is
                        // measured against 0, and a value nearer 0 gives index -1.
                        if (i > 0) {
                            maxBeforeX = lineDatas.get(0).getEntries().get(i - 1).getX();
                        }
                        if (Math.abs(xValue - maxX) > Math.abs(xValue - maxBeforeX)) {
                            lineValueIndex = i - 1;
                        } else {
                            lineValueIndex = i;
                        }
                        break;
                    }
                }
            }

            // Takes the first bar entry in any series whose inclusive [minX, maxX] covers the
            // value. barIndex records the series position, not the entry position.
            if (barDatas != null && !barDatas.isEmpty()) {
                for (int i = 0; i < barDatas.size(); i++) {
                    for (int j = 0; j < barDatas.get(i).getBarEntries().size(); j++) {
                        BarEntry entry = barDatas.get(i).getBarEntries().get(j);
                        if (xValue >= entry.getMinX() && xValue <= entry.getMaxX()) {
                            barIndex = i;
                            barEntry = entry;
                            break;
                        }
                    }
                    if (barIndex != -1) {
                        break;
                    }
                }
            }

            // Fires once per new touch position, with -1 or null for whatever was not found.
            if (listener != null && isNewTouch) {
                listener.onSelectedValue(lineValueIndex, barIndex, barEntry);
            }
        } else {
            // Clearing lastDownX lets a later touch at the same x be reported again.
            lastDownX = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded, so dragging does not move the highlight. The base View
        // result is returned, so whether later events of the gesture arrive depends on the view's
        // clickable state.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Like every setter below, this only stores the value; it takes effect on the next draw.
     */
    public void setXAxisLineColor(int xAxisLineColor) {
        this.mXAxisLineColor = xAxisLineColor;
    }

    public void setYAxisLineColor(int yAxisLineColor) {
        this.mYAxisLineColor = yAxisLineColor;
    }

    public void setXAxisLineWidth(float xAxisLineWidth) {
        this.mXAxisLineWidth = xAxisLineWidth;
    }

    public void setYAxisLineWidth(float yAxisLineWidth) {
        this.mYAxisLineWidth = yAxisLineWidth;
    }

    public void setDrawXAxisLine(boolean isDrawXAxisLine) {
        this.isDrawXAxisLine = isDrawXAxisLine;
    }

    public void setDrawYAxisLine(boolean isDrawYAxisLine) {
        this.isDrawYAxisLine = isDrawYAxisLine;
    }

    public void setXAxisGridLineColor(int xAxisGridLineColor) {
        this.mXAxisGridLineColor = xAxisGridLineColor;
    }

    public void setYAxisGridLineColor(int yAxisGridLineColor) {
        this.mYAxisGridLineColor = yAxisGridLineColor;
    }

    public void setXAxisGridLineWidth(float xAxisGridLineWidth) {
        this.mXAxisGridLineWidth = xAxisGridLineWidth;
    }

    public void setYAxisGridLineWidth(float yAxisGridLineWidth) {
        this.mYAxisGridLineWidth = yAxisGridLineWidth;
    }

    public void setDrawXAxisGridLine(boolean isDrawXAxisGridLine) {
        this.isDrawXAxisGridLine = isDrawXAxisGridLine;
    }

    public void setDrawYAxisGridLine(boolean isDrawYAxisGridLine) {
        this.isDrawYAxisGridLine = isDrawYAxisGridLine;
    }

    public void setYLabelCount(int mYLabelCount) {
        this.mYLabelCount = mYLabelCount;
    }

    public void setXLabelCount(int mXLabelCount) {
        this.mXLabelCount = mXLabelCount;
    }

    /**
     * A later setLineData raises this again if any line y exceeds it.
     */
    public void setYAxisMaxValue(float yAxisMaxValue) {
        this.mYAxisMaxValue = yAxisMaxValue;
    }

    public void setYAxisMinValue(float yAxisMinValue) {
        this.mYAxisMinValue = yAxisMinValue;
    }

    public void setXAxisMaxValue(long xAxisMaxValue) {
        this.mXAxisMaxValue = xAxisMaxValue;
    }

    /**
     * setLineData overwrites this with the first entry of the first line series before lowering it
     * further.
     */
    public void setXAxisMinValue(long xAxisMinValue) {
        this.mXAxisMinValue = xAxisMinValue;
    }

    public void setYAxisTextSize(float yAxisTextSize) {
        // The argument is in dp and is stored in pixels.
        this.mYAxisTextSize = DisplayUtil.dip2px(getContext(), yAxisTextSize);
    }

    public void setYAxisTextColor(int yAxisTextColor) {
        this.mYAxisTextColor = yAxisTextColor;
    }

    public void setXAxisTextSize(float xAxisTextSize) {
        this.mXAxisTextSize = DisplayUtil.dip2px(getContext(), xAxisTextSize);
    }

    public void setXAxisTextColor(int xAxisTextColor) {
        this.mXAxisTextColor = xAxisTextColor;
    }

    public void setXAxisSpace(float xAxisSpace) {
        this.mXAxisSpace = xAxisSpace;
    }

    public void setYAxisSpace(float yAxisSpace) {
        this.mYAxisSpace = yAxisSpace;
    }

    public void setXAxisPadding(float xAxisPadding) {
        this.mXAxisPadding = xAxisPadding;
    }

    public void setHighlightLineColor(int mHighlightLineColor) {
        this.mHighlightLineColor = mHighlightLineColor;
    }

    public void setDrawHighlightLine(boolean drawHighlightLine) {
        isDrawHighlightLine = drawHighlightLine;
    }

    public void setHighlightLineWidth(float mHighlightLineWidth) {
        this.mHighlightLineWidth = mHighlightLineWidth;
    }

    /**
     * Keeps the caller's list reference and widens the axis ranges from the current values; it
     * does not redraw.
     */
    public void setLineData(List<LineData> lineDatas) {
        this.lineDatas = lineDatas;
        calculateXYMaxValue();
    }

    public void setBarData(List<BarData> barDatas) {
        this.barDatas = barDatas;
        calculateXYMaxValue();
    }

    /**
     * Restores the default ranges and empties the stored lists in place, which are the lists the
     * callers passed in. It does not redraw.
     */
    public void clearData() {
        mYAxisMaxValue = 6;
        mYAxisMinValue = 0;
        mXAxisMaxValue = 10;
        mXAxisMinValue = 0;
        if (lineDatas != null) {
            lineDatas.clear();
        }
        if (barDatas != null) {
            barDatas.clear();
        }
    }

    public void notifyDataSetChanged() {
        // The selection belongs to the old data, so its highlight is dropped.
        downX = 0;
        invalidate();
    }

    /**
     * maximum and minimum values for calculating X Y values
     */
    private void calculateXYMaxValue() {
        if (lineDatas != null && !lineDatas.isEmpty()) {
            for (int i = 0; i < lineDatas.size(); i++) {
                if (i == 0 && lineDatas.get(i).getEntries() != null && !lineDatas.get(i).getEntries().isEmpty()) {
                    // Resetting to the first entry of the first series drops any earlier, smaller
                    // min, so the loops below can only lower it from there.
                    mXAxisMinValue = lineDatas.get(i).getEntries().get(0).getX();
                }

                for (int j = 0; j < lineDatas.get(i).getEntries().size(); j++) {
                    float yValue = lineDatas.get(i).getEntries().get(j).getY();
                    long xValue = lineDatas.get(i).getEntries().get(j).getX();
                    if (yValue > mYAxisMaxValue) {
                        // The Y max is raised only, to the integer NumberUtil.format2Integer
                        // produces for the value.
                        mYAxisMaxValue = Integer.parseInt(NumberUtil.format2Integer(yValue));
                    }
                    if (xValue > mXAxisMaxValue) {
                        mXAxisMaxValue = xValue;
                    }
                    if (xValue < mXAxisMinValue) {
                        mXAxisMinValue = xValue;
                    }
                }
            }
        }

        if (barDatas != null && !barDatas.isEmpty()) {
            for (int i = 0; i < barDatas.size(); i++) {
                for (int j = 0; j < barDatas.get(i).getBarEntries().size(); j++) {
                    long xValueMin = barDatas.get(i).getBarEntries().get(j).getMinX();
                    long xValueMax = barDatas.get(i).getBarEntries().get(j).getMaxX();
                    // Bars widen X from both ends of each entry's span and leave the Y range
                    // untouched.
                    if (xValueMax > mXAxisMaxValue) {
                        mXAxisMaxValue = xValueMax;
                    }
                    if (xValueMin < mXAxisMinValue) {
                        mXAxisMinValue = xValueMin;
                    }
                }
            }
        }
    }

    /**
     * Drawing coordinate points
     *
     * @param x      X axis coordinate point
     * @param y      Y axis coordinate point
     * @param color  color
     * @param width  width
     * @param canvas canvas
     */
    private void drawPoint(float x, float y, int color, float width, Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        Path mArcPath = new Path();
        mArcPath.moveTo(x, y);
        mArcPath.addCircle(x, y, arcRadius, Path.Direction.CW);
        canvas.drawPath(mArcPath, mPaint);
    }

    /**
     * Gap threshold in X units for breaking a line; since X is milliseconds, 1800000 is thirty
     * minutes.
     */
    public long intervalTime() {
        return 1800000;
    }

    /**
     * lineValueIndex indexes the first line series' entries, barValueIndex indexes the bar series
     * list, and entry is the covering bar entry. Each is -1 or null when nothing matched.
     */
    public interface OnChartSelectedValueListener {
        void onSelectedValue(int lineValueIndex, int barValueIndex, BarEntry entry);
    }
}
