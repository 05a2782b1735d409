/*
 * Draws an Android range scatter chart in which each entry becomes two circles, at its min and max
 * Y, joined by a vertical line, with entries spaced evenly across the X axis by their index rather
 * than by their X value. setData stores the list, works out the Y bounds (rounded so every Y label
 * is a whole step), empties the cached hit boxes and flags an animation that onDraw then starts.
 * During that one-second animation the points rise from the X axis to their true heights, and only
 * after it ends are hit boxes cached for touch lookup. A touch-down that falls inside a box's X
 * span notifies the listener and draws a highlight line for one frame. The draw helpers share one
 * Paint and one Path, and each resets them when done so the next helper starts from defaults.
 */
package com.tordania.widget.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tordania.util.DisplayUtil;
import com.tordania.widget.chart.com.MyChartComparator;
import com.tordania.widget.chart.model.Point;
import com.tordania.widget.chart.model.ScatterRangeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The draw helpers run in a fixed order in onDraw: axes, labels, grid, scatter, then the highlight
 * line on top.
 */
public class DK7ScatterRangeChart extends View {


    //绘图
    private Paint mPaint;

    //画散点
    private Path mPath, mPath1, mPath2;

    /**
     * Entries in drawing order; the index in this list sets both the point's X position and its
     * hit-box key.
     */
    private List<ScatterRangeEntry> list;

    /**
     * Colours are ARGB ints; init sets defaults and the setters replace them, taking effect on the
     * next draw.
     */
    private int yAxisColor, xAxisColor, xAxisLabelTextColor, yAxisLabelTextColor, verGridLineColor, horGridLineColor, scatterMinColor, scatterMaxColor, scatterLineColor, highlightLineColor;
    private int yAxisWidth, xAxisWidth;
    private int yAxisLabelTextSize, xAxisLabelTextSize;
    private boolean isDrawXAxis = true, isDrawYAxis = true;

    /**
     * Gap between bars, read only by the bar start and stop calculations.
     */
    private int scatterSpace = 10;

    private boolean isDrawHorGridLine, isDrawVerGridLine, isDrawHorDashed, isDrawVerDashed;
    private int verGridLineWidth, horGridLineWidth;

    private int textXAxisPadding = 10;
    private int textYAxisPadding = 10;

    /**
     * Hit boxes keyed by entry index, filled lazily by drawScatter and read by
     * calculateTouchPoint.
     */
    private HashMap<Integer, Point> points;

    /**
     * When a flag is set, calculateMaxMin keeps the caller's bound instead of deriving it from the
     * data; the flags are never cleared.
     */
    private boolean isSetYMax, isSetYMin, isSetXMin, isSetXMax;
    private float yMax, yMin;
    private long xMax, xMin;

    private OnChartSelectClickListener listener;
    private OnXAxisLabelFormat xAxisLabelFormat;

    private int yLabelCount = 6;
    private int xLabelCount = 10;

    //视图padding
    private int viewLeftPadding = 50;
    private int viewRightPadding = 50;
    private int viewTopPadding = 20;
    private int viewBottomPadding = 10;

    /**
     * X of the highlight line; a negative value means nothing to draw, and drawHighlightLine sets
     * it back to -1 after each use.
     */
    private float downX;

    /**
     * View size at the last draw, compared in onDraw to notice a resize.
     */
    private float width;
    private float height;

    /**
     * Circle radius, which also sets the hit-box size: 2 * radius to each side horizontally and
     * radius past the range vertically.
     */
    private float radius = 10f;

    private boolean isDrawHighlightLine = true;
    private int highlightLineWidth = 5;


    //动画状态
    private boolean isOpenAnim = true;
    /**
     * Becomes true when the animator finishes; from then on animValue is pinned to 1 and hit boxes
     * may be cached.
     */
    private boolean isEndAnim = false;
    /**
     * Animation progress from 0 to 1, multiplied into each point's distance above yMin in
     * calculateDrawLineY.
     */
    private float animValue;
    private ValueAnimator animator;

    private boolean isXAxisLabelAlignBarCenter = true;

    private static final int DEFAULT_Y_AXIS_LABEL_COUNT = 6;
    private static final int DEFAULT_X_AXIS_LABEL_COUNT = 10;


    public DK7ScatterRangeChart(Context context) {
        this(context, null);
    }

    public DK7ScatterRangeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DK7ScatterRangeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets default colours, sizes and flags, then builds a one-second linear animator from 0 to 1
     * whose updates store animValue and request a redraw.
     */
    private void init() {
        mPaint = new Paint();
        mPath = new Path();
        mPath1 = new Path();
        mPath2 = new Path();
        points = new HashMap<>();
        yAxisColor = Color.parseColor("#999999");
        xAxisColor = Color.parseColor("#999999");
        xAxisLabelTextColor = Color.parseColor("#000000");
        yAxisLabelTextColor = Color.parseColor("#999999");
        verGridLineColor = Color.parseColor("#999999");
        horGridLineColor = Color.parseColor("#999999");
        scatterMaxColor = Color.parseColor("#3700B3");
        scatterMinColor = Color.parseColor("#3700B3");
        scatterLineColor = Color.parseColor("#3700B3");
        highlightLineColor = Color.parseColor("#e3001c");
        yAxisWidth = 10;
        xAxisWidth = 10;
        yAxisLabelTextSize = 26;
        xAxisLabelTextSize = 26;
        isDrawXAxis = true;
        isDrawYAxis = true;
        isDrawHorGridLine = true;
        isDrawVerGridLine = true;
        isDrawHorDashed = true;
        isDrawVerDashed = true;
        verGridLineWidth = 2;
        horGridLineWidth = 2;

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animValue = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEndAnim = true;
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN runs the hit test; the result returned is the base View's.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            calculateTouchPoint(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, fifteen entries whose min and max are NaN are installed; drawScatter skips
        // them, so only axes, labels and grid show. setData also schedules the animation.
        if (list == null || list.isEmpty()) {
            setData(getSampleData());
        }
        // Size is read on every draw; when it changes, cached hit boxes are dropped so they are
        // rebuilt for the new size.
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
            points.clear();
        }
        // Clears any paint state a previous frame left behind before the first helper draws.
        mPaint.reset();

        if (isDrawYAxis) {
            drawYAxisLine(canvas);
        }
        if (isDrawXAxis) {
            drawXAxisLine(canvas);
        }

        drawXAxisLabel(canvas);
        drawYAxisLabel(canvas);
        if (isDrawHorGridLine) {
            drawHorGridLine(canvas);
        }
        if (isDrawVerGridLine) {
            drawVerGridLine(canvas);
        }

        // The animator starts once per setData; its updates keep invalidating until it ends, after
        // which animValue is forced to 1 so later redraws show final heights.
        if (isOpenAnim) {
            isOpenAnim = false;
            isEndAnim = false;
            animator.start();
        } else if (isEndAnim) {
            animValue = 1;
        }
        drawScatter(canvas);
        if (isDrawHighlightLine) {
            drawHighlightLine(canvas);
        }


    }

    /**
     * Draws a vertical line from the top of the view down to the top of the X-axis band at the
     * selected point.
     */
    private void drawHighlightLine(Canvas canvas) {
        if (downX < 0)
            return;
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float y = height - textHeight - textXAxisPadding - xAxisWidth;
        mPaint.setColor(highlightLineColor);
        mPaint.setStrokeWidth(highlightLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);


        // Integer division of the stroke width shifts the line left by half of it; a width of 5
        // shifts it by 2 pixels.
        canvas.drawLine(downX - (highlightLineWidth / 2), 0,
                downX - (highlightLineWidth / 2), y, mPaint);
        // Resetting downX makes the highlight last one frame: any later redraw without a new touch
        // drops it.
        downX = -1;
        mPaint.reset();
    }

    /**
     * Adds every entry's two circles and connecting line to the shared paths, then strokes each
     * path once in its own colour.
     */
    private void drawScatter(Canvas canvas) {
        float finalY1, finalY2, x;
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        for (int i = 0; i < list.size(); i++) {
            x = calculateDrawPointX(list.get(i).getX(), i);
            finalY1 = calculateDrawLineY(list.get(i).getMinY());
            finalY2 = calculateDrawLineY(list.get(i).getMaxY());
            // An entry whose min and max are both NaN is skipped, so it draws nothing and gets no
            // hit box.
            if (Float.isNaN(finalY1) && Float.isNaN(finalY2)) {
                continue;
            }
            // Hit boxes are stored only once the animation has ended, because before that the Y
            // positions are still moving. Each box reaches 2 * radius to each side of x and radius
            // beyond the range above and below. setData and a size change empty the cache.
            if (isEndAnim && !points.containsKey(i)) {
                points.put(i, new Point(x - (2 * radius), x + (2 * radius),
                        Math.min(finalY2, finalY1) - radius,
                        Math.max(finalY2, finalY1) + radius, list.get(i)));
            }
            mPath1.addCircle(x, finalY1, radius, Path.Direction.CW);
            mPath2.addCircle(x, finalY2, radius, Path.Direction.CW);
            // In screen coordinates a larger Y is lower, so when minY is below maxY the line runs
            // from the top edge of the min circle to the bottom edge of the max circle and does
            // not cross either circle's inside.
            mPath.moveTo(x, finalY1 - radius);
            mPath.lineTo(x, finalY2 + radius);

        }
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(scatterMaxColor);
        canvas.drawPath(mPath2, mPaint);
        mPaint.setColor(scatterMinColor);
        canvas.drawPath(mPath1, mPaint);
        mPaint.setColor(scatterLineColor);
        canvas.drawPath(mPath, mPaint);

        // The paths are fields reused by other helpers, so they must be emptied before the next
        // draw step adds to them.
        mPath.reset();
        mPaint.reset();
        mPath1.reset();
        mPath2.reset();

    }

    /**
     * Draws one label per entry, centred under that entry's X position with its baseline at the
     * bottom edge of the view.
     */
    private void drawXAxisLabel(Canvas canvas) {
        // xLabelCount is replaced with the entry count on each draw, and drawVerGridLine relies on
        // that to draw one grid line per entry.
        xLabelCount = list.size();
        float y = height;
        for (int i = 0; i < xLabelCount; i++) {
            String label = "";
            if (xAxisLabelFormat != null) {
                // The formatter receives the entry index, not the entry's X value; with no
                // formatter the index itself is shown.
                label = xAxisLabelFormat.onXAxisLabelFormat(i);
            } else {
                label = String.valueOf(i);
            }
            float textWidth = calculateTxtWidth(mPaint, xAxisLabelTextSize, label);

            float x = calculateDrawPointX(list.get(i).getX(), i) - textWidth / 2;
            mPaint.setAntiAlias(true);
            mPaint.setColor(xAxisLabelTextColor);
            mPaint.setTextSize(xAxisLabelTextSize);
            canvas.drawText(label, x, y, mPaint);
        }
        mPaint.reset();

    }

    /**
     * Splits the plot height into yLabelCount bands and labels each grid row from the bottom up at
     * x 0. Example: yMin 0, yMax 18 and six labels give a step of 3 and labels 15, 12, 9, 6, 3, 0
     * from the top row down; the yMax row at the top gets no label.
     */
    private void drawYAxisLabel(Canvas canvas) {
        float step = Math.abs(yMax - yMin) / yLabelCount;
        //减去x轴label高度
        float h = (height - xAxisWidth - textXAxisPadding - calculateTxtHeight(mPaint, xAxisLabelTextSize)) - viewTopPadding;
        h = h / yLabelCount;
        mPaint.setTextSize(yAxisLabelTextSize);
        mPaint.setColor(yAxisLabelTextColor);
        mPaint.setAntiAlias(true);
        for (int i = yLabelCount; i > 0; i--) {
            String label = String.valueOf((int) (yMax - (step * i)));
            float textHeight = calculateTxtHeight(mPaint, yAxisLabelTextSize, label);
            // Adding half the text height to the row Y puts the label's vertical centre on the
            // grid line drawn by drawHorGridLine at the same row.
            canvas.drawText(label, 0, (i * h) + (textHeight / 2) + viewTopPadding, mPaint);
        }
        mPaint.reset();
    }


    /**
     * The axis sits just right of the Y labels, whose width is measured from the yMax label, and
     * runs from the top of the view to the X-axis label band.
     */
    private void drawYAxisLine(Canvas canvas) {
        //x1 = labelWidth + barPadding + 半个轴宽
        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + textYAxisPadding + yAxisWidth / 2f;
        float y1 = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(yAxisWidth);
        mPaint.setColor(yAxisColor);
        canvas.drawLine(x1, y1, x1, 0, mPaint);
        mPaint.reset();
    }

    /**
     * Half the stroke width is subtracted so the thick line sits fully above the label band; the
     * line runs from the right side of the Y axis to the right edge of the view.
     */
    private void drawXAxisLine(Canvas canvas) {

        //x1 = labelWidth + axisWidth + barPadding
        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + yAxisWidth + textYAxisPadding;
        float y1 = height - xAxisWidth / 2f - textXAxisPadding - calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float x2 = width;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(xAxisWidth);
        mPaint.setColor(xAxisColor);
        canvas.drawLine(x1, y1, x2, y1, mPaint);
        mPaint.reset();
    }

    /**
     * One vertical line per entry at the same X as its points, drawn from the top of the X axis to
     * the top of the view; dashes are 10 pixels on, 10 off.
     */
    private void drawVerGridLine(Canvas canvas) {
        //垂直网格线
        float barWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float y1 = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        mPaint.setColor(verGridLineColor);
        mPaint.setStrokeWidth(verGridLineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        if (isDrawVerDashed) {
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(dashPathEffect);
        }
        float startX;
        for (int i = 0; i < xLabelCount; i++) {
            startX = calculateDrawPointX(list.get(i).getX(), i) - (verGridLineWidth / 2f);
            mPath.moveTo(startX, y1);
            mPath.lineTo(startX, 0);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }


    /**
     * Draws one horizontal line per Y label row, rows yLabelCount down to 1, matching
     * drawYAxisLabel; the top row, where yMax sits, gets no line.
     */
    private void drawHorGridLine(Canvas canvas) {

        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + textYAxisPadding + yAxisWidth;
        float x2 = width;
        float h = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        //减去底部预留空间，和顶部视图的padding
        h -= viewTopPadding;
        h = h / yLabelCount;
        mPaint.setStrokeWidth(horGridLineWidth);
        mPaint.setColor(horGridLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        if (isDrawHorDashed) {
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(dashPathEffect);
        }
        for (int i = yLabelCount; i > 0; i--) {
            float y1 = (i * h) + viewTopPadding;
            mPath.moveTo(x1, y1);
            mPath.lineTo(x2, y1);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * Only flags the animation and requests a redraw; onDraw starts the animator so it begins on
     * the UI draw pass.
     */
    private void startAnim() {
        isOpenAnim = true;
        postInvalidate();
    }

    //////////////////view set && get//////////////////
    public void setData(List<ScatterRangeEntry> list) {
        // Setting new data empties the hit-box cache and recomputes bounds before the animation
        // restarts, because both depend on the entries.
        this.list = list;
        if (!points.isEmpty())
            points.clear();
        calculateMaxMin(this.list);
        startAnim();
    }

    public void setDrawHighlightLine(boolean drawHighlightLine) {
        isDrawHighlightLine = drawHighlightLine;
    }

    public void setHighlightLineWidth(int highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    public void setHighlightLineColor(int highlightLineColor) {
        this.highlightLineColor = highlightLineColor;
    }

    public void setXAxisColor(int xAxisColor) {
        this.xAxisColor = xAxisColor;
    }

    public void setXAxisWidth(int xAxisWidth) {
        this.xAxisWidth = xAxisWidth;
    }

    public void setDrawXAxis(boolean drawXAxis) {
        isDrawXAxis = drawXAxis;
    }

    public void setYAxisColor(int yAxisColor) {
        this.yAxisColor = yAxisColor;
    }

    public void setYAxisWidth(int yAxisWidth) {
        this.yAxisWidth = yAxisWidth;
    }

    public void setDrawYAxis(boolean drawYAxis) {
        isDrawYAxis = drawYAxis;
    }

    public void setDrawVerGridLine(boolean drawVerGridLine) {
        isDrawVerGridLine = drawVerGridLine;
    }

    public void setDrawHorGridLine(boolean drawHorGridLine) {
        isDrawHorGridLine = drawHorGridLine;
    }

    public void setVerGridLineColor(int verGridLineColor) {
        this.verGridLineColor = verGridLineColor;
    }

    public void setHorGridLineColor(int horGridLineColor) {
        this.horGridLineColor = horGridLineColor;
    }

    public void setVerGridLineWidth(int verGridLineWidth) {
        this.verGridLineWidth = verGridLineWidth;
    }

    public void setHorGridLineWidth(int horGridLineWidth) {
        this.horGridLineWidth = horGridLineWidth;
    }

    public void setDrawVerDashed(boolean drawVerDashed) {
        isDrawVerDashed = drawVerDashed;
    }

    public void setDrawHorDashed(boolean drawHorDashed) {
        isDrawHorDashed = drawHorDashed;
    }

    public void setXAxisLabelTextSize(int xAxisLabelTextSize) {
        // Stores the value returned by DisplayUtil.sp2px, whereas the default of 26 from init is
        // stored as it is.
        this.xAxisLabelTextSize = DisplayUtil.sp2px(getContext(), xAxisLabelTextSize);
    }

    public void setYAxisLabelTextSize(int yAxisLabelTextSize) {
        this.yAxisLabelTextSize = DisplayUtil.sp2px(getContext(), yAxisLabelTextSize);
    }

    public void setXAxisLabelTextColor(int xAxisLabelTextColor) {
        this.xAxisLabelTextColor = xAxisLabelTextColor;
    }

    public void setYAxisLabelTextColor(int yAxisLabelTextColor) {
        this.yAxisLabelTextColor = yAxisLabelTextColor;
    }

    public void setTextXAxisPadding(int textXAxisPadding) {
        this.textXAxisPadding = textXAxisPadding;
    }

    public void setTextYAxisPadding(int textYAxisPadding) {
        this.textYAxisPadding = textYAxisPadding;
    }

    /**
     * Despite the parameter name, this sets the gap between bars.
     */
    public void setScatterSpace(int scatterWidth) {
        this.scatterSpace = scatterWidth;
    }

    public void setYMax(float yMax) {
        // Bounds are only applied to the layout when calculateMaxMin runs, which happens in
        // setData, so set them before setting data; calculateYAxisMaxMin may still raise a fixed
        // yMax to fit whole steps.
        this.yMax = yMax;
        isSetYMax = true;
    }

    public void setYMin(float yMin) {
        this.yMin = yMin;
        isSetYMin = true;
    }

    public void setXMax(long xMax) {
        this.xMax = xMax;
        isSetXMax = true;
    }

    public void setXMin(long xMin) {
        this.xMin = xMin;
        isSetXMin = true;
    }

    public void setYLabelCount(int yLabelCount) {
        // The step size is computed in setData, so a new count only fits the labels after the next
        // setData.
        this.yLabelCount = yLabelCount;
    }

    public void setXLabelCount(int xLabelCount) {
        this.xLabelCount = xLabelCount;
    }

    public void setViewLeftPadding(int viewLeftPadding) {
        this.viewLeftPadding = viewLeftPadding;
    }

    public void setViewRightPadding(int viewRightPadding) {
        this.viewRightPadding = viewRightPadding;
    }

    public void setViewTopPadding(int viewTopPadding) {
        this.viewTopPadding = viewTopPadding;
    }

    public void setViewBottomPadding(int viewBottomPadding) {
        this.viewBottomPadding = viewBottomPadding;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setXAxisLabelAlignBarCenter(boolean XAxisLabelAlignBarCenter) {
        isXAxisLabelAlignBarCenter = XAxisLabelAlignBarCenter;
    }

    public void setScatterMaxColor(int scatterMaxColor) {
        this.scatterMaxColor = scatterMaxColor;
    }

    public void setScatterMinColor(int scatterMinColor) {
        this.scatterMinColor = scatterMinColor;
    }

    public void setScatterLineColor(int scatterLineColor) {
        this.scatterLineColor = scatterLineColor;
    }

    //////////////////util function//////////////////
    //最大值-最小值
    private void calculateMaxMin(List<ScatterRangeEntry> list) {
        // Null or empty data leaves the previous bounds unchanged.
        if (list == null || list.isEmpty())
            return;
        ScatterRangeEntry min, max;
        if (!isSetYMin) {
            min = Collections.min(list, new MyChartComparator(1, false));
            // The chosen entry's two Y values are compared again, so an entry whose min is larger
            // than its max still yields its lower value.
            yMin = Math.min(min.getMinY(), min.getMaxY());
        }
        if (!isSetYMax) {
            max = Collections.max(list, new MyChartComparator(1, true));
            yMax = Math.max(max.getMinY(), max.getMaxY());
        }
        if (!isSetXMin) {
            min = Collections.min(list, new MyChartComparator(2, false));
            xMin = min.getX();
        }
        if (!isSetXMax) {
            max = Collections.max(list, new MyChartComparator(2, true));
            xMax = max.getX();
        }
        // Y bounds are rounded to whole steps after both are known, whether derived or set by the
        // caller.
        calculateYAxisMaxMin();
    }

    //增大yMax，直到 (yMax - yMin) 能被 yLabelCount 整除且不为0
    private void calculateYAxisMaxMin() {
        // Example of the zero-range case: yMin 5, yMax 5 and six labels give a step of 1 and yMax
        // 11.
        float temp = Math.abs(yMax - yMin);
        // Raises yMax to the smallest whole step size that makes the range nonzero and split evenly
        // into yLabelCount steps, so each Y label is a whole step. Example: yMin 0, yMax 13 and six
        // labels give yMax 18 and a step of 3.
        float step = temp == 0 ? 1 : (float) Math.ceil(temp / yLabelCount);
        yMax = yMin + step * yLabelCount;
    }

    //根据传入的数计算坐标点的X
    private float calculateDrawPointX(float x) {
        // Maps a data X linearly between xMin and xMax onto the span starting after the Y labels,
        // padding, axis and left padding. Example: x1 100, width 800, right padding 50 gives a
        // span of 650; with xMin 0 and xMax 10, x 5 lands at 425.
        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float x2 = width - x1 - viewRightPadding;
        float radio = x2 / (xMax - xMin);

        return (x - xMin) * radio + x1;
    }

    /**
     * Ignores the X value and spaces entries by index, splitting the span into count + 1 gaps so
     * there is a gap before the first and after the last. Example: a span of 600 and five entries
     * give a gap of 100, placing index 0 at x1 + 100 and index 4 at x1 + 500.
     */
    private float calculateDrawPointX(float x, int index) {
        //X轴中一共有dataSize + 1份,中间包括了index = 0的item
        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float x2 = width - x1 - viewRightPadding;
        int count = list.size();
        float space = x2 / (count + 1);
        return x1 + (index + 1) * space;
    }


    //drawBar的x1
    private float calculateDrawBarStartX(long xValue, int index) {
        // Lays out equal-width bars separated by scatterSpace across the same span, with each
        // bar's start at x1 plus index times the bar width plus gap.
        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float x2 = width - x1 - viewRightPadding;
        int count = list.size();
        float singleBarWidth = x2 - (scatterSpace * count - 1);
        singleBarWidth = singleBarWidth / count;
        return x1 + (singleBarWidth + scatterSpace) * index;
    }

    //drawBar的x2
    private float calculateDrawBarStopX(long xValue, int index) {
        float x1 = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float x2 = width - x1 - viewRightPadding;
        int count = list.size();
        float singleBarWidth = x2 - (scatterSpace * count - 1);
        singleBarWidth = singleBarWidth / count;
        float startX = calculateDrawBarStartX(xValue, index);
        return startX + singleBarWidth;
    }


    /**
     * Maps a Y value into the plot, with yMax at viewTopPadding and yMin at the top of the X-axis
     * band, scaling the height above yMin by animValue. Example: yMin 0, yMax 18, plot from 20 to
     * 380 gives 20 pixels per unit; y 9 lands at 200 when animValue is 1 and at 380, on the axis,
     * when it is 0.
     */
    private float calculateDrawLineY(float y) {
        float xAxisBottomPadding = calculateTxtHeight(mPaint, xAxisLabelTextSize) + textXAxisPadding + xAxisWidth;
        float currentHeight = height - xAxisBottomPadding;
        float y1 = viewTopPadding;
        float y2 = currentHeight;
        float radio = (y2 - y1) / (yMax - yMin);
        return (yMax - yMin - ((y - yMin) * animValue)) * radio + y1;
    }

    /**
     * Full line height from ascent to descent, the same for any text; it changes the paint's text
     * size as a side effect, which is why helpers set or reset the size afterwards.
     */
    private float calculateTxtHeight(Paint mPaint, float size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (fm.descent - fm.ascent);
    }

    /**
     * Height above the baseline of the actual glyphs of str, used to centre a Y label on its grid
     * row.
     */
    private float calculateTxtHeight(Paint mPaint, float size, String str) {
        mPaint.setTextSize(size);
        Rect r = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), r);
        return Math.abs(r.top);
    }

    /**
     * Distance from the top of the line to the baseline for the given size.
     */
    private float calculateTxtBaseLine(Paint mPaint, float size) {
        mPaint.setTextSize(size);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return 0 - fm.ascent;
    }

    /**
     * Sets the text size on the paint, then returns the advance width of the whole string.
     */
    private float calculateTxtWidth(Paint mPaint, float size, String str) {
        mPaint.setTextSize(size);
        return mPaint.measureText(str, 0, str.length());
    }


    /**
     * Checks each cached box's X span only, so a touch anywhere in the column selects the entry.
     * Before the first animation ends the cache is empty and no touch matches.
     */
    private void calculateTouchPoint(MotionEvent event) {
        Iterator<Integer> it = points.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            Point point = points.get(key);
            if (point == null)
                continue;
            // HashMap order is not index order, so if boxes overlap, which happens when entries
            // are closer than 4 * radius, the one selected is not tied to its index.
            if ((event.getX() >= point.getMinX()) &&
                    (event.getX() <= point.getMaxX())) {
                // The radius terms cancel, giving the box centre, which is the entry's X: minX 80
                // and maxX 120 give 100.
                downX = (point.getMinX() + 2 * radius + point.getMaxX() - 2 * radius) / 2;
                if (listener != null) {
                    listener.onSelected(key, point.getScatterRangeEntry());
                }
                break;
            }
        }
        // The listener is called even when highlighting is off; only the redraw depends on the
        // flag.
        if (isDrawHighlightLine) {
            postInvalidate();
        }
    }


    /**
     * Fifteen entries with NaN ranges, so the chart shows axes and grid but no points.
     */
    private List<ScatterRangeEntry> getSampleData() {
        List<ScatterRangeEntry> list = new ArrayList<>();
        for (int i = 0; i < 15; i++)
            list.add(new ScatterRangeEntry(i, Float.NaN, Float.NaN));
        return list;
    }

    public void setListener(OnChartSelectClickListener listener) {
        this.listener = listener;
    }

    public void setXAxisLabelFormat(OnXAxisLabelFormat xAxisLabelFormat) {
        this.xAxisLabelFormat = xAxisLabelFormat;
    }


    /**
     * Clamps alpha times 255 to the range 0 to 255 and moves it into the top byte over the
     * colour's RGB bits; because the two parts share no bits, adding them gives the same result as
     * OR. Example: alpha 0.5 gives 127, which becomes the alpha byte 0x7F.
     */
    public int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Called on touch-down with the index of the matched entry and that entry.
     */
    public interface OnChartSelectClickListener {
        /**
         * @param index x index
         * @param scatterEntry entry
         */
        public void onSelected(int index, ScatterRangeEntry scatterEntry);
    }

    /**
     * Called on each draw once per entry with its index; the returned text is drawn centred under
     * that entry.
     */
    public interface OnXAxisLabelFormat {
        /**
         * @param index x index
         */
        public String onXAxisLabelFormat(long index);
    }
}
