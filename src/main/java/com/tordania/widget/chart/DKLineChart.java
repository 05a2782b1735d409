/*
 * Draws a line chart of LineEntry values: axes, axis labels, optional dashed grid lines, the data
 * line with a dot per entry, a gradient fill under the line, and a vertical highlight line at a
 * tapped dot. setData stores the list, derives the x and y ranges unless setters fixed them, and
 * arms a one-shot animation that raises every point from the bottom to its height. onDraw calls
 * the drawing helpers in a fixed order, and they share one Paint and one Path that each helper
 * resets when done. Entries with a NaN y split the line into separate segments. Once the animation
 * ends, drawPoint caches a hit box per dot, and ACTION_DOWN matches against those boxes to set the
 * highlight and notify the listeners.
 */
package com.tordania.widget.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tordania.util.DisplayUtil;
import com.tordania.widget.chart.com.MyChartComparator;
import com.tordania.widget.chart.model.LineEntry;
import com.tordania.widget.chart.model.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The plot's left edge is the width of the yMax label text plus textYAxisPadding plus yAxisWidth,
 * and data adds viewLeftPadding to that. Its bottom edge is height minus the x label text height,
 * textXAxisPadding and xAxisWidth, and every helper below recomputes these edges the same way.
 */
public class DKLineChart extends View {


    /**
     * X轴线颜色
     */
    private int xAxisColor;
    /**
     * Y轴线颜色
     */
    private int yAxisColor;
    /**
     * X轴label颜色
     */
    private int xAxisLabelTextColor;
    /**
     * Y轴label颜色
     */
    private int yAxisLabelTextColor;
    /**
     * X轴label大小
     */
    private int xAxisLabelTextSize;
    /**
     * Y轴label大小
     */
    private int yAxisLabelTextSize;
    /**
     * X轴线高度
     */
    private int xAxisWidth;
    /**
     * Y轴线宽度
     */
    private int yAxisWidth;
    /**
     * 是否画X轴线
     */
    private boolean isDrawXAxis = true;
    /**
     * 是否画Y轴线
     */
    private boolean isDrawYAxis = true;
    /**
     * X轴label离X轴线距离
     */
    private int textXAxisPadding = 10;
    /**
     * Y轴label离Y轴线距离
     */
    private int textYAxisPadding = 10;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 竖向格子线颜色
     */
    private int verGridLineColor;
    /**
     * 横向格子线颜色
     */
    private int horGridLineColor;
    /**
     * 竖向格子线宽度
     */
    private int verGridLineWidth;
    /**
     * 横向格子线体宽度
     */
    private int horGridLineWidth;
    /**
     * 是否画竖向格子线
     */
    private boolean isDrawVerGridLine;
    /**
     * 是否画横向格子线
     */
    private boolean isDrawHorGridLine;
    /**
     * 是否画竖向虚线
     */
    private boolean isDrawVerDashed;
    /**
     * 是否画横向虚线
     */
    private boolean isDrawHorDashed;
    /**
     * X轴label个数
     */
    private int xLabelCount;
    /**
     * Y轴label个数
     */
    private int yLabelCount = 6;
    /**
     * 最大值
     */
    private float yMax;
    /**
     * 最小值
     */
    private float yMin;
    /**
     * 最大值
     */
    private long xMax;
    /**
     * 最小值
     */
    private long xMin;
    /**
     * 线条颜色
     */
    private int lineColor;
    /**
     * 焦点颜色
     */
    private int pointColor;
    /**
     * 线条宽度
     */
    private int lineWidth;
    /**
     * 是否绘制填充色
     */
    private boolean isDrawFill = true;
    /**
     * 填充色
     */
    private int fileColor;
    /**
     * 画线路径
     */
    private Path mPath;
    /**
     * 需要展示的数据
     */
    private List<LineEntry> list;
    /**
     * View左内边距
     */
    private int viewLeftPadding = 50;
    /**
     * View右内边距
     */
    private int viewRightPadding = 50;
    /**
     * View上内边距
     */
    private int viewTopPadding = 20;
    /**
     * View下内边距
     */
    private int viewBottomPadding = 10;
    /**
     * 焦点半径
     */
    private float radius = 18f;
    /**
     * 焦点点击区域
     */
    private HashMap<Integer, Point> points;
    /**
     * 高亮线颜色
     */
    private int highlightLineColor;
    /**
     * 是否绘制高亮线
     */
    private boolean isDrawHighlightLine = true;
    /**
     * 高亮线宽度
     */
    private int highlightLineWidth = 5;
    /**
     * 高亮线X坐标
     */
    private float downX;
    /**
     * Called from calculateTouchPoint with the hit dot's index in the list and its entry.
     */
    private OnChartSelectClickListener listener;
    /**
     * Called on a touch-down that delivered no selection while hit boxes exist.
     */
    private OnChartCancelSelClickListener cancelSelClickListener;
    /**
     * 是否开启一次性动画
     */
    private boolean isOpenAnim = true;
    /**
     * 动画结束
     */
    private boolean isEndAnim = false;
    /**
     * 总高度
     */
    private float height;
    /**
     * 总宽度
     */
    private float width;
    /**
     * 动画值
     */
    private float animValue;
    /**
     * Built in init: runs 0 to 1 over 500 ms with a linear interpolator, and drives animValue,
     * which calculateDrawLineY uses to scale heights.
     */
    private ValueAnimator animator;
    /**
     * whether register max
     */
    private boolean isSetYMax;
    /**
     * These flags are only ever set to true, so once a bound is fixed by its setter, later setData
     * calls keep it instead of recomputing it.
     */
    private boolean isSetYMin;
    private boolean isSetXMax;
    private boolean isSetXMin;
    /**
     * When null, each x label is the plain decimal of its long value.
     */
    private OnXAxisLabelFormat xAxisLabelFormat;
    private static final int DEFAULT_Y_AXIS_LABEL_COUNT = 6;
    /**
     * Upper cap on x labels: both setXLabelCount and drawXAxisLabel turn counts above 7 or at most
     * 0 into 7.
     */
    private static final int DEFAULT_X_AXIS_LABEL_COUNT = 7;

    public DKLineChart(Context context) {
        this(context, null);
    }

    public DKLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors funnel here, so defaults and the animator exist before any setter
        // or draw.
        init();
    }

    /**
     * Sizes and widths set here are raw pixels, while the text size setters below convert from sp.
     */
    private void init() {
        mPaint = new Paint();
        mPath = new Path();
        points = new HashMap<>();
        yAxisColor = Color.parseColor("#999999");
        xAxisColor = Color.parseColor("#999999");
        xAxisLabelTextColor = Color.parseColor("#000000");
        yAxisLabelTextColor = Color.parseColor("#999999");
        verGridLineColor = Color.parseColor("#999999");
        horGridLineColor = Color.parseColor("#999999");
        lineColor = Color.parseColor("#3700B3");
        // Copies the color value once, so a later setLineColor leaves the dots' color unchanged
        // unless setPointColor is also called.
        pointColor = lineColor;
        highlightLineColor = Color.parseColor("#e3001c");
        lineWidth = 5;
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

        animator = ValueAnimator.ofFloat(0.0f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animValue = (float) valueAnimator.getAnimatedValue();
                // Each animation frame requests a redraw, and onDraw reads the new animValue
                // through calculateDrawLineY.
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // From here on, drawPoint starts caching hit boxes and onDraw pins animValue to 1.
                isEndAnim = true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled; moves and ups go straight to View's default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                calculateTouchPoint(event);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, fifteen entries at x 0..14 with NaN y are installed so the x labels and
        // grid still get a range. NaN values produce no line or dots.
        if (list == null || list.isEmpty()) {
            List<LineEntry> temp = getSampleData();
            setData(temp);
        }
        // Read on every draw; when the size changes, cached hit boxes are dropped so they are
        // rebuilt for the new size.
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
            points.clear();
        }
        // Each helper assumes a fresh paint, because earlier helpers leave text size, stroke or
        // shader on it.
        mPaint.reset();
        // 绘制Y轴
        if (isDrawYAxis) drawYAxisLine(canvas);
        // 绘制X轴
        if (isDrawXAxis) drawXAxisLine(canvas);
        // 绘制X轴文字
        drawXAxisLabel(canvas);
        // 绘制Y轴文字
        drawYAxisLabel(canvas);
        // 绘制横向格子线
        if (isDrawHorGridLine) drawHorGridLine(canvas);
        // 绘制纵向格子线
        if (isDrawVerGridLine) drawVerGridLine(canvas);
        // isOpenAnim is cleared before starting, so the redraws posted by animation updates don't
        // restart the animator; startAnim re-arms it.
        if (isOpenAnim) {
            isOpenAnim = false;
            isEndAnim = false;
            animator.start();
        } else if (isEndAnim) {
            animValue = 1.0f;
        }
        // 绘制路径
        drawLine(canvas);
        // 绘制焦点
        drawPoint(canvas);
        // 绘制填充色
        if (isDrawFill) drawFill(canvas);
        // Drawn last so it sits above the line, dots and fill.
        if (isDrawHighlightLine) drawHighlightLine(canvas);
    }

    /**
     * 绘制高亮竖线
     *
     * @param canvas
     */
    private void drawHighlightLine(Canvas canvas) {
        // downX below zero means no tap is pending; the field is set by calculateTouchPoint and
        // consumed below.
        if (downX < 0) {
            return;
        }
        float maxY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        mPaint.setColor(highlightLineColor);
        mPaint.setStrokeWidth(highlightLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // highlightLineWidth / 2 is integer division, so a width of 5 shifts the line left by 2
        // px.
        canvas.drawLine(downX - highlightLineWidth / 2, 0, downX - highlightLineWidth / 2, maxY, mPaint);
        // Clearing downX makes the highlight last only until the next redraw, unless another tap
        // sets it again.
        downX = -1;
        mPaint.reset();
    }

    /**
     * 绘制填充色
     *
     * @param canvas
     */
    private void drawFill(Canvas canvas) {
        // Bottom of the plot area, where the fill's lower edge runs.
        float bottomY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        // Three stops at 60%, 40% and 20% alpha of fileColor, or of lineColor when fileColor is 0.
        // The gradient runs from y 0 down to bottomY, so the fill fades toward the axis.
        int shaderColors[] = {getColorWithAlpha(0.6f, fileColor == 0 ? lineColor : fileColor),
                getColorWithAlpha(0.4f, fileColor == 0 ? lineColor : fileColor),
                getColorWithAlpha(0.2f, fileColor == 0 ? lineColor : fileColor)};
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, bottomY, shaderColors, null, Shader.TileMode.CLAMP);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(linearGradient);
        mPaint.setColor(fileColor == 0 ? lineColor : fileColor);
        boolean isExistsDiscontinuity = false;
        for (int i = 0; i < list.size(); i++) {
            float drawX = calculateDrawLineX(list.get(i).getX());
            float drawY = calculateDrawLineY(list.get(i).getY());
            // Points below the plot bottom are pulled up to it, so the fill never extends under
            // the x axis.
            if (drawY > bottomY) {
                drawY = bottomY;
            }
            // At a gap, the open segment is closed by stepping back along bottomY under each
            // earlier valid point. It is painted here only if an earlier gap bounds it; otherwise
            // it stays in mPath and is painted at the end.
            if (Float.isNaN(drawY)) {
                //断开的线旁边的点
                for (int j = i - 1; j >= 0; j--) {
                    float fillMax_drawX = calculateDrawLineX(list.get(j).getX());

                    float fillMax_drawY = calculateDrawLineY(list.get(j).getY());
                    if (Float.isNaN(fillMax_drawY)) {
                        //断开的线旁边的点
                        canvas.drawPath(mPath, mPaint);
                        mPath.reset();
                        break;
                    }
                    mPath.lineTo(fillMax_drawX, bottomY);
                }

                // Starts the next segment at the first valid point after the gap; if none follows,
                // nothing is moved to.
                for (int j = i + 1; j < list.size(); j++) {
                    float fillMin_drawX = calculateDrawLineX(list.get(j).getX());

                    float fillMin_drawY = calculateDrawLineY(list.get(j).getY());
                    if (!Float.isNaN(fillMin_drawY)) {
                        //断开的线旁边的点
                        mPath.moveTo(fillMin_drawX, fillMin_drawY);
                        break;
                    }
                }
                isExistsDiscontinuity = true;
                continue;
            }
            if (i == 0) {
                mPath.moveTo(drawX, drawY);
            } else {
                mPath.lineTo(drawX, drawY);
            }

        }

        // With gaps, the last segment is closed by dropping from the last point to bottomY, then
        // running along the bottom to the point just after the final gap.
        if (isExistsDiscontinuity) {
            float fillMin_drawX = calculateDrawLineX(list.get(list.size() - 1).getX());
            mPath.lineTo(fillMin_drawX, bottomY);
            for (int i = list.size() - 1; i >= 0; i--) {
                float fillMax_drawY = calculateDrawLineY(list.get(i).getY());
                if (Float.isNaN(fillMax_drawY)) {
                    //断开的线旁边的点
                    if (i < list.size() - 1) {
                        float fillMax_drawX = calculateDrawLineX(list.get(i + 1).getX());
                        mPath.lineTo(fillMax_drawX, bottomY);
                    }
                    break;
                }
            }
        } else {
            // Without gaps, the outline drops to the bottom under the last point and runs back
            // under the first. For example, points spanning x 100..900 add (900, bottomY) and
            // (100, bottomY), and drawPath closes the shape back to the start.
            float fillMax_drawX = calculateDrawLineX(list.get(list.size() - 1).getX());
            mPath.lineTo(fillMax_drawX, bottomY);
            float fillMin_drawX = calculateDrawLineX(list.get(0).getX());
            mPath.lineTo(fillMin_drawX, bottomY);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * 绘制线条
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        // calculateTxtHeight sets the text size on mPaint, which does not affect the stroke
        // settings made above.
        float maxY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        for (int i = 0; i < list.size(); i++) {
            LineEntry lineEntry = list.get(i);
            float drawX = calculateDrawLineX(lineEntry.getX());
            float drawY = calculateDrawLineY(lineEntry.getY());
            // Out-of-range values are clamped into 0..maxY. A NaN fails both comparisons and
            // reaches the gap branch unchanged.
            if (drawY > maxY) {
                //超出区域的点都在底部一块显示
                drawY = maxY;
            } else if (drawY < 0) {
                drawY = 0;
            }
            // A NaN y leaves a gap: the pen jumps to the next valid point, so the following lineTo
            // starts a new segment there.
            if (Float.isNaN(drawY)) {
                //断开的线不画
                if (i < list.size() - 1) {
                    for (int j = i + 1; j < list.size(); j++) {
                        float moveX = calculateDrawLineX(list.get(j).getX());
                        float moveY = calculateDrawLineY(list.get(j).getY());
                        if (!Float.isNaN(moveY)) {
                            mPath.moveTo(moveX, moveY);
                            break;
                        }
                    }
                }
            } else {
                if (i == 0) {
                    mPath.moveTo(drawX, drawY);
                } else {
                    mPath.lineTo(drawX, drawY);
                }
            }

        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * 绘制焦点
     *
     * @param canvas
     */
    private void drawPoint(Canvas canvas) {
        float maxY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1f);
        mPaint.setColor(pointColor);
        for (int i = 0; i < list.size(); i++) {
            float drawX = calculateDrawLineX(list.get(i).getX());
            float drawY = calculateDrawLineY(list.get(i).getY());
            // Only dots below the plot bottom are skipped; dots above the top are still drawn.
            if (drawY > maxY) {
                //直接不画了
                continue;
            }
            if (Float.isNaN(drawY)) {
                //断开的地方不画
                continue;
            }
            canvas.drawCircle(drawX, drawY, radius, mPaint);
            //动画结束之后开始保存点击区域
            if (isEndAnim) {
                // An index keeps its first box until setData or a size change clears the map.
                if (points.containsKey(i)) {
                    continue;
                }
                // The arguments are drawX, then drawX ± 2·radius, then drawY ± radius, and the
                // entry. calculateTouchPoint compares only the x range; with the default radius of
                // 18, that range is 72 px wide.
                Point point = new Point(drawX, drawX - radius * 2, drawX + radius * 2,
                        drawY - radius, drawY + radius, list.get(i));
                points.put(i, point);
            }
        }
    }

    /**
     * 绘制X轴文字
     *
     * @param canvas
     */
    private void drawXAxisLabel(Canvas canvas) {
        // An unset count falls back to the number of entries and is then clamped to 1..7. The
        // result is stored, and drawVerGridLine, which runs later in onDraw, reuses it.
        if (xLabelCount <= 0) {
            xLabelCount = list.size();
        }
        if (xLabelCount <= 0 || xLabelCount > DEFAULT_X_AXIS_LABEL_COUNT) {
            xLabelCount = DEFAULT_X_AXIS_LABEL_COUNT;
        }
        // Same left edge as calculateDrawLineX, so each label lines up with the data x it names.
        float startX = xAxisWidth + textYAxisPadding +
                calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + viewLeftPadding;
        float textAreaWidth = width - startX - viewRightPadding;
        // Example: width 1000, startX 100, right padding 50 and 7 labels give blockWidth 850 / 6 ≈
        // 141.7. With xMin 0 and xMax 14, space is 14 / 6 ≈ 2.33, so label i = 3 reads 7 and is
        // centred on x 525, matching calculateDrawLineX for x = 7.
        float blockWidth = textAreaWidth / Math.max(xLabelCount - 1.0f, 1.0f);
        double space = Math.abs((float) (xMax - xMin)) / Math.max(xLabelCount - 1.0, 1.0);
        // Text baselines sit on the very bottom of the view.
        float originY = height;
        for (int i = 0; i < xLabelCount; i++) {
            // The label value is truncated toward zero to a long before formatting.
            long longSpace = (long) (xMin + i * space);
            String text;
            if (xAxisLabelFormat != null) {
                text = xAxisLabelFormat.onXAxisLabelFormat(longSpace);
            } else {
                text = String.valueOf(longSpace);
            }
            float drawOriginX = startX + blockWidth * i - calculateTxtWidth(mPaint, xAxisLabelTextSize, text) / 2;
            mPaint.setAntiAlias(true);
            mPaint.setColor(xAxisLabelTextColor);
            mPaint.setTextSize(xAxisLabelTextSize);
            canvas.drawText(text, drawOriginX, originY, mPaint);
        }
        mPaint.reset();
    }

    /**
     * 绘制Y轴label
     *
     * @param canvas
     */
    private void drawYAxisLabel(Canvas canvas) {
        // Labels run from i = yLabelCount down to 1, with value yMax − space·i at height
        // blockHeight·i below the top padding, so there is no label at the top. Example: yMin 0,
        // yMax 60 and 6 labels give 0 at the plot bottom, rising by 10 up to 50 one block below
        // the top.
        float space = Math.abs(yMax - yMin) / yLabelCount;
        float maxY = height - xAxisWidth - textXAxisPadding - calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float blockHeight = (maxY - viewTopPadding) / yLabelCount;
        mPaint.setTextSize(yAxisLabelTextSize);
        mPaint.setColor(yAxisLabelTextColor);
        mPaint.setAntiAlias(true);
        for (int i = yLabelCount; i > 0; i--) {
            String text = String.valueOf((int) (yMax - space * i));
            // Adds half the text's cap height so each label is vertically centred on its grid
            // line; the text starts at x 0.
            float drawOriginY = blockHeight * i + calculateTxtHeight(mPaint, yAxisLabelTextSize, text) / 2 + viewTopPadding;
            canvas.drawText(text, 0, drawOriginY, mPaint);
        }
        mPaint.reset();
    }

    /**
     * 绘制Y轴线
     */
    private void drawYAxisLine(Canvas canvas) {
        // The x is centred in the axis stroke, which is yAxisWidth wide, just right of the widest
        // label text.
        float drawOriginX = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax))
                + textYAxisPadding + yAxisWidth / 2f;
        // The axis runs from the top of the view down to the top of the x label band.
        float startY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(yAxisWidth);
        mPaint.setColor(yAxisColor);
        canvas.drawLine(drawOriginX, startY, drawOriginX, 0, mPaint);
        mPaint.reset();
    }

    /**
     * 绘制X轴线
     */
    private void drawXAxisLine(Canvas canvas) {
        float startX = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax))
                + yAxisWidth + textYAxisPadding;
        // Centred half a stroke above the plot bottom, so the stroke fills the xAxisWidth band; it
        // extends to the full view width.
        float startY = height - xAxisWidth / 2f - textXAxisPadding - calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float endX = width;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(xAxisWidth);
        mPaint.setColor(xAxisColor);
        canvas.drawLine(startX, startY, endX, startY, mPaint);
        mPaint.reset();
    }

    /**
     * 绘制竖向格子线
     *
     * @param canvas
     */
    private void drawVerGridLine(Canvas canvas) {
        float startX = yAxisWidth
                + textYAxisPadding + calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax)) + viewLeftPadding;
        float endY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        // Uses the same spacing as drawXAxisLabel, so each grid line falls on a label. xLabelCount
        // has already been normalised there, which is why this must run after it.
        float spaceX = (width - startX - viewRightPadding) / Math.max(xLabelCount - 1, 1);
        mPaint.setColor(verGridLineColor);
        mPaint.setStrokeWidth(verGridLineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 px drawn and 10 px skipped.
        if (isDrawVerDashed) {
            DashPathEffect mEffects = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(mEffects);
        }
        for (int i = 0; i < xLabelCount; i++) {
            // Each line is shifted left by half its stroke so it is centred on the label position.
            float drawStartX = spaceX * i + startX - verGridLineWidth / 2f;
            mPath.moveTo(drawStartX, endY);
            mPath.lineTo(drawStartX, 0);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * 绘制横向格子线
     *
     * @param canvas
     */
    private void drawHorGridLine(Canvas canvas) {
        float startX = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax))
                + textYAxisPadding + yAxisWidth;
        float endX = width;
        float startY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize) - textXAxisPadding - xAxisWidth;
        // Lines are placed at i = 1..yLabelCount, the same heights as the y labels, so none is
        // drawn at the top padding.
        float spaceY = (startY - viewTopPadding) / yLabelCount;
        mPaint.setStrokeWidth(horGridLineWidth);
        mPaint.setColor(horGridLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        if (isDrawHorDashed) {
            DashPathEffect mEffects = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(mEffects);
        }
        for (int i = yLabelCount; i > 0; i--) {
            startY = spaceY * i + viewTopPadding;
            mPath.moveTo(startX, startY);
            mPath.lineTo(endX, startY);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * 开启动画
     */
    private void startAnim() {
        // onDraw reads this flag on the next draw and starts the animator then.
        isOpenAnim = true;
        postInvalidate();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<LineEntry> list) {
        // The list is held by reference, not copied. Cached hit boxes belong to the old data, so
        // they are dropped, the ranges are recomputed, and the rise animation is replayed.
        this.list = list;
        if (!points.isEmpty()) {
            points.clear();
        }
        calculateMaxMin(list);
        startAnim();
    }

    /**
     * 设置是否显示高亮线
     *
     * @param drawHighlightLine
     */
    public void setDrawHighlightLine(boolean drawHighlightLine) {
        isDrawHighlightLine = drawHighlightLine;
    }

    /**
     * 设置高亮线宽度
     *
     * @param highlightLineWidth
     */
    public void setHighlightLineWidth(int highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    /**
     * 设置高亮线颜色
     *
     * @param highlightLineColor
     */
    public void setHighlightLineColor(int highlightLineColor) {
        this.highlightLineColor = highlightLineColor;
    }

    /**
     * 设置X轴线颜色
     *
     * @param xAxisColor
     */
    public void setXAxisColor(int xAxisColor) {
        this.xAxisColor = xAxisColor;
    }

    /**
     * 设置X轴宽度
     *
     * @param xAxisWidth
     */
    public void setXAxisWidth(int xAxisWidth) {
        this.xAxisWidth = xAxisWidth;
    }

    /**
     * 设置是否绘制X轴
     *
     * @param drawXAxis
     */
    public void setDrawXAxis(boolean drawXAxis) {
        isDrawXAxis = drawXAxis;
    }

    /**
     * 设置Y轴线颜色
     *
     * @param yAxisColor
     */
    public void setYAxisColor(int yAxisColor) {
        this.yAxisColor = yAxisColor;
    }

    /**
     * 设置Y轴线宽度
     *
     * @param yAxisWidth
     */
    public void setYAxisWidth(int yAxisWidth) {
        this.yAxisWidth = yAxisWidth;
    }

    /**
     * 设置是否绘制Y轴线
     *
     * @param drawYAxis
     */
    public void setDrawYAxis(boolean drawYAxis) {
        isDrawYAxis = drawYAxis;
    }

    /**
     * 设置是否绘制竖向格子线
     *
     * @param drawVerGridLine
     */
    public void setDrawVerGridLine(boolean drawVerGridLine) {
        isDrawVerGridLine = drawVerGridLine;
    }

    /**
     * 设置是否绘制横向格子线
     *
     * @param drawHorGridLine
     */
    public void setDrawHorGridLine(boolean drawHorGridLine) {
        isDrawHorGridLine = drawHorGridLine;
    }

    /**
     * 设置竖向格子线颜色
     *
     * @param verGridLineColor
     */
    public void setVerGridLineColor(int verGridLineColor) {
        this.verGridLineColor = verGridLineColor;
    }

    /**
     * 设置横向格子线颜色
     *
     * @param horGridLineColor
     */
    public void setHorGridLineColor(int horGridLineColor) {
        this.horGridLineColor = horGridLineColor;
    }

    /**
     * 设置竖向格子线宽度
     *
     * @param verGridLineWidth
     */
    public void setVerGridLineWidth(int verGridLineWidth) {
        this.verGridLineWidth = verGridLineWidth;
    }

    /**
     * 设置横向格子线宽度
     *
     * @param horGridLineWidth
     */
    public void setHorGridLineWidth(int horGridLineWidth) {
        this.horGridLineWidth = horGridLineWidth;
    }

    /**
     * 设置是否绘制竖向格子虚线
     *
     * @param drawVerDashed
     */
    public void setDrawVerDashed(boolean drawVerDashed) {
        isDrawVerDashed = drawVerDashed;
    }

    /**
     * 设置是否绘制横向格子虚线
     *
     * @param drawHorDashed
     */
    public void setDrawHorDashed(boolean drawHorDashed) {
        isDrawHorDashed = drawHorDashed;
    }

    /**
     * 设置线条颜色
     *
     * @param lineColor
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * 设置焦点颜色
     *
     * @param pointColor
     */
    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    /**
     * 设置线条宽度
     *
     * @param lineWidth
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawFill(boolean drawFill) {
        isDrawFill = drawFill;
    }

    public void setXAxisLabelTextSize(int xAxisLabelTextSize) {
        // Converts from sp to pixels; the default set in init is already in pixels.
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
     * Takes effect on the next draw and keeps later setData calls from overwriting it. The
     * rounding in calculateYAxisMaxMin can still raise it when setData runs.
     */
    public void setYMax(float YMax) {
        this.yMax = YMax;
        isSetYMax = true;
    }

    public void setYMin(float YMin) {
        this.yMin = YMin;
        isSetYMin = true;
    }

    public void setXMax(long XMax) {
        this.xMax = XMax;
        isSetXMax = true;
    }

    public void setXMin(long XMin) {
        this.xMin = XMin;
        isSetXMin = true;
    }

    public void setDrawFileColor(int drawFileColor) {
        this.fileColor = drawFileColor;
    }

    /**
     * Drives the y label spacing, the horizontal grid spacing and the rounding of yMax. Set it
     * before setData so yMax is rounded to the new count.
     */
    public void setYLabelCount(int yLabelCount) {
        this.yLabelCount = yLabelCount;
    }

    public void setXLabelCount(int xLabelCount) {
        // Out-of-range counts become 7 rather than being rejected.
        if (xLabelCount > DEFAULT_X_AXIS_LABEL_COUNT || xLabelCount <= 0) {
            this.xLabelCount = DEFAULT_X_AXIS_LABEL_COUNT;
            return;
        }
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

    /**
     * 计算最大最小值
     *
     * @param list
     */
    private void calculateMaxMin(List<LineEntry> list) {
        // A null or empty list leaves every bound as it was. Each bound not fixed by its setter is
        // taken from the entry that Collections.max or min picks using MyChartComparator.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (!isSetYMax) {
            LineEntry lineEntry = Collections.max(list, new MyChartComparator(1, true));
            yMax = lineEntry.getY();
        }
        if (!isSetYMin) {
            LineEntry lineEntry = Collections.min(list, new MyChartComparator(1, false));
            yMin = lineEntry.getY();
        }
        if (!isSetXMin) {
            xMin = Collections.min(list, new MyChartComparator(2, false)).getX();
        }
        if (!isSetXMax) {
            xMax = Collections.max(list, new MyChartComparator(2, true)).getX();
        }
        // This rounding also applies to a yMax fixed by setYMax.
        calculateYAxisMaxMin();
    }

    /**
     * 计算Y轴最大及最小值
     */
    private void calculateYAxisMaxMin() {
        // When the range is empty or yMax is not a multiple of yLabelCount, yMax is raised by 1 up
        // to yLabelCount times until it divides evenly. Example: 57 with 6 labels becomes 60, and
        // a flat range at 0 becomes 6. A fractional 57.5 never divides, so it ends at 63.5.
        if (Math.abs(yMax - yMin) == 0 || !isExactDivision(yMax)) {
            for (int i = 0; i < yLabelCount; i++) {
                if (isExactDivision(++yMax)) {
                    break;
                }
            }
        }
    }

    /**
     * 是否能被Y轴label个数整除
     *
     * @param num
     * @return
     */
    private boolean isExactDivision(float num) {
        // A value passes whenever its remainder is not positive, so every negative value passes.
        return !((num % yLabelCount) > 0);
    }

    /**
     * 计算绘制点的x坐标
     *
     * @param x
     * @return
     */
    private float calculateDrawLineX(float x) {
        // Same left edge as the x labels and vertical grid, so points line up with them.
        float lineDrawingStartX = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax))
                + textYAxisPadding + yAxisWidth + viewLeftPadding;
        // Maps xMin..xMax linearly onto the span from the left margin to width minus
        // viewRightPadding. When xMax equals xMin every x is placed at the left margin. With a
        // left margin of 100, width 1000, right padding 50, xMin 0 and xMax 14, x = 7 maps to
        // 7 * (850 / 14) + 100 = 525.
        return (x - xMin) * (xMax == xMin ? 0 : (width - lineDrawingStartX - viewRightPadding) / (xMax - xMin)) + lineDrawingStartX;
    }

    /**
     * 计算绘制点的y坐标
     *
     * @param y
     * @return
     */
    private float calculateDrawLineY(float y) {
        // At animValue 1 this is a plain linear map; at 0 every y lands on the plot bottom.
        // Example: top 20, bottom 420, yMin 0, yMax 60 and y 30 give 220 at full animation and 320
        // at half. A NaN y yields NaN.
        int lineDrawingStartY = viewTopPadding;
        float lineDrawingEndY = height - (calculateTxtHeight(mPaint, xAxisLabelTextSize) + textXAxisPadding + xAxisWidth);
        return lineDrawingStartY + (yMax - yMin - (y - yMin) * animValue) * ((lineDrawingEndY - lineDrawingStartY) / (yMax - yMin));
    }

    /**
     * 计算文字高度
     *
     * @param paint
     * @param textSize
     * @return
     */
    private float calculateTxtHeight(Paint paint, float textSize) {
        // Also leaves textSize on the paint, so callers set their own text size after measuring.
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 计算文字高度
     *
     * @param paint
     * @param textSize
     * @param text
     * @return
     */
    private float calculateTxtHeight(Paint paint, float textSize, String text) {
        // Uses the text's own bounds, which gives the height above the baseline for this string
        // rather than for the whole font.
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return Math.abs(bounds.top);
    }

    /**
     * 计算文字基线
     *
     * @param paint
     * @param textSize
     * @return
     */
    private float calculateTxtBaseLine(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return 0 - fm.ascent; //x轴到基线的距离，注意这里的正负，我这里是要得到距离，所以需要用0去减ascent
    }

    /**
     * 计算文字长度
     *
     * @param paint
     * @param textSize
     * @param text
     * @return
     */
    private float calculateTxtWidth(Paint paint, float textSize, String text) {
        // Every caller in this class passes mPaint, the same paint that is measured here.
        paint.setTextSize(textSize);
        return mPaint.measureText(text, 0, text.length());
    }

    /**
     * 计算点击在哪个焦点
     *
     * @param event
     */
    private void calculateTouchPoint(MotionEvent event) {
        // HashMap order is unspecified, so when neighbouring boxes overlap, the first match found
        // wins. Only the touch x is compared; touch y is ignored.
        boolean isClick = false;
        Iterator it = points.keySet().iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            Point point = points.get(key);
            if (point == null) {
                continue;
            }
            if (event.getX() >= point.getMinX() && event.getX() <= point.getMaxX()) {
                downX = point.getX();
                if (listener != null) {
                    // isClick becomes true only when a select listener is registered, so without
                    // one the cancel listener is also called on a hit.
                    isClick = true;
                    listener.onSelected(key, point.getLineEntry());
                }
                break;
            }
        }
        if (!isClick && !points.isEmpty()) {
            if (cancelSelClickListener != null) {
                cancelSelClickListener.onCancelSelected();
            }
        }
        // Redraws so drawHighlightLine can use the downX just recorded.
        if (isDrawHighlightLine) {
            postInvalidate();
        }
    }

    /**
     * 默认数据
     *
     * @return
     */
    private List<LineEntry> getSampleData() {
        // Fifteen entries at x 0..14, all with NaN y.
        List<LineEntry> tmp = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            LineEntry lineEntry = new LineEntry(i, Float.NaN);
            tmp.add(lineEntry);
        }
        return tmp;
    }

    public interface OnXAxisLabelFormat {
        /**
         * Receives each x label value already truncated to a long.
         */
        String onXAxisLabelFormat(long value);
    }

    public interface OnChartSelectClickListener {
        /**
         * key is the entry's index in the list passed to setData.
         */
        void onSelected(int key, LineEntry point);
    }

    public void setListener(OnChartSelectClickListener listener) {
        this.listener = listener;
    }

    public void setCancelSelClickListener(OnChartCancelSelClickListener cancelSelClickListener) {
        this.cancelSelClickListener = cancelSelClickListener;
    }

    public interface OnChartCancelSelClickListener {
        void onCancelSelected();
    }

    /**
     * @param alpha 0.0～1.0
     * @param color
     * @return
     */
    public int getColorWithAlpha(float alpha, int color) {
        // alpha·255 is clamped to 0..255 and placed in the top byte over the color's lower 24
        // bits. Example: 0.6 gives 153 (0x99), so 0x3700B3 becomes 0x993700B3. The two parts share
        // no bits, so adding them equals OR-ing them.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & color;
        return a + rgb;
    }

    public void setXAxisLabelFormat(OnXAxisLabelFormat xAxisLabelFormat) {
        this.xAxisLabelFormat = xAxisLabelFormat;
    }
}
