/*
 * Draws a range bar chart as an Android view: each entry becomes a rounded vertical bar spanning
 * its min and max y values, drawn over y labels, x labels, axis lines and optional dashed grid
 * lines. setData stores the entries, derives any axis bounds the caller did not set, and asks for
 * an animated redraw. onDraw then lays everything out from the current size, scaling bar heights
 * by a 0-to-1 animated value. After the animation ends, each bar's span is cached by index, and
 * touch-downs are matched against those spans to fire the select or cancel callbacks and draw a
 * highlight line. One shared Paint and Path serve every drawing step, so each step resets them
 * when done.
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
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tordania.util.DisplayUtil;
import com.tordania.widget.chart.com.MyChartComparator;
import com.tordania.widget.chart.model.BarRangeEntry;
import com.tordania.widget.chart.model.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DKBarRangeChart extends View {

    /**
     * These three values choose which corners get the radius in setRoundCornerDirection; any other
     * value rounds all four corners.
     */
    public static final int ALL_ROUND_CORNER = 1;//全部圆角
    public static final int TOP_ROUND_CORNER = 2;//顶部圆角
    public static final int BOTTOM_ROUND_CORNER = 3;//底部圆角

    private static final int DEFAULT_Y_AXIS_LABEL_COUNT = 6;
    /**
     * Upper limit applied to the x label count in drawXAxisLabel.
     */
    private static final int DEFAULT_X_AXIS_LABEL_COUNT = 7;

    /**
     * Shared by every draw helper and by the text measuring helpers, which change its text size,
     * so each helper sets what it needs and resets it afterwards.
     */
    private Paint mPaint;
    private Path mPath;
    private RectF rectF;
    private ValueAnimator animator;
    /**
     * Hit boxes keyed by the entry's index in list, holding the bar's left, right, top and bottom.
     * Filled only after the animation ends, cleared on new data or a size change, and read by
     * calculateTouchPoint.
     */
    private HashMap<Integer, Point> points;

    private int roundCornerDirection = ALL_ROUND_CORNER;//默认全部圆角

    private boolean isDrawXAxis = true;//是否绘制ｘ轴
    private boolean isDrawYAxis = true;//是否绘制ｙ轴
    private int xAxisColor;//ｘ轴颜色
    private int xAxisWidth;//ｘ轴宽度px
    private int yAxisColor;//ｙ轴颜色
    private int yAxisWidth;//ｙ轴宽度px
    private int verGridLineColor;//垂直方向网格线颜色
    private int horGridLineColor;//水平方向网格线颜色
    private int verGridLineWidth;//垂直方向网格线宽度px
    private int horGridLineWidth;//水平方向网格线宽度px
    /**
     * Gap in px added between consecutive bar slots in calculateDrawBarStartX.
     */
    private int barSpace = 10;//bar 间隔px
    private int barColor;//bar 颜色
    /**
     * When positive, replaces the computed width in calculateDrawBarStopX; in 24-hour mode it is
     * added to the bar's line x to give the right edge.
     */
    private int barWidth;//bar宽度 默认bar会根据数据的数量自动计算宽度
    /**
     * When true, bars are placed in proportion to their x value through calculateDrawLineX instead
     * of in index slots.
     */
    private boolean is24hour = false;//是否是24小时
    private int xAxisLabelTextSize;//ｘ轴字体大小
    private int yAxisLabelTextSize;//ｙ轴字体大小
    private int xAxisLabelTextColor;//ｘ轴字体颜色
    private int yAxisLabelTextColor;//ｙ轴字体颜色
    /**
     * Number of y intervals; also the divisor that yMax is rounded up to a multiple of.
     */
    private int yLabelCount = 6;//y轴label数量
    /**
     * Zero means one label per entry. drawXAxisLabel writes the capped value back, and
     * drawVerGridLine, which runs after it, uses the same count.
     */
    private int xLabelCount;//x轴label数量
    private int textXAxisPadding = 10;//ｘ轴文字和轴之间的距离px
    private int textYAxisPadding = 10;//ｙ轴文字和轴之间的距离px
    private int viewLeftPadding = 50;//绘制区域 左边留白
    private int viewRightPadding = 50;//绘制区域 右边留白
    private int viewTopPadding = 20;//绘制区域 上边留白
    private int viewBottomPadding = 10;//绘制区域 下边留白
    /**
     * Only read when roundCorner is built, in init and setRoundCornerDirection.
     */
    private float radius = 90;//圆角
    private float yMax;//设置ｙ轴最大值
    private float yMin;//设置ｙ轴最小值
    private long xMax;//设置x轴最大值
    private long xMin;//设置x轴最小值
    private float circleRadius = 5f;//单点bar为点时的圆的半径
    private boolean isDrawHorGridLine;//是否绘制水平方向的网格线
    private boolean isDrawVerGridLine;//是否绘制垂直方向的网格线
    private boolean isDrawHorDashed;//水平的网络线是否是虚线
    private boolean isDrawVerDashed;//垂直的网络线是否是虚线
    /**
     * These flags mark bounds the caller set, so calculateMaxMin keeps them instead of deriving
     * them from the data.
     */
    private boolean isSetYMax;
    private boolean isSetYMin;
    private boolean isSetXMax;
    private boolean isSetXMin;
    private boolean isDrawHighlightLine = true;//是否绘制点击时的高亮线
    private int highlightLineWidth = 5;//点击时的高亮线宽度
    private int highlightLineColor;//点击时的高亮线颜色
    /**
     * Set by setData through startAnim; the next onDraw starts the animator and clears it.
     */
    private boolean isOpenAnim = true;//是否开启动画
    /**
     * Set when the animator ends; until then no hit boxes are cached and touches find nothing.
     */
    private boolean isEndAnim = false;//是否动画结束
    private boolean isXAxisLabelAlignBarCenter = true;//默认ｘ轴label和bar居中对齐
    private int animDuration = 500;//动画时长
    private float width;
    private float height;
    /**
     * Animated 0 to 1; calculateDrawLineY scales each value's distance above the bottom of the
     * plot by it.
     */
    private float animValue;
    /**
     * x of the last touch that hit a bar; a negative value means no highlight line is drawn.
     */
    private float downX;
    /**
     * Widest formatted y label, measured in drawYAxisLabel only while a y formatter is set; the
     * layout helpers use it in place of measuring yMax.
     */
    private float yMaxWidth;
    private List<BarRangeEntry> list;
    /**
     * Eight radii in the x/y pairs Path.addRoundRect expects, going top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] roundCorner;

    private OnYAxisLabelFormat yAxisLabelFormat;
    private OnXAxisLabelFormat xAxisLabelFormat;
    private boolean isSetYAxisLabelFormat = false;

    private OnChartSelectClickListener listener;//点击回调
    private OnChartCancelSelClickListener cancelSelClickListener;//取消选中回调

    public DKBarRangeChart(Context context) {
        this(context, null);
    }

    public DKBarRangeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKBarRangeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets the default colors, 10 px axis strokes, 26 px label text and dashed grid lines. It also
     * configures the one animator that every later data change reuses.
     */
    private void init() {
        mPaint = new Paint();
        mPath = new Path();
        rectF = new RectF();
        points = new HashMap<>();

        yAxisColor = Color.parseColor("#999999");

        xAxisColor = Color.parseColor("#999999");
        xAxisLabelTextColor = Color.parseColor("#000000");

        yAxisLabelTextColor = Color.parseColor("#999999");
        verGridLineColor = Color.parseColor("#999999");
        horGridLineColor = Color.parseColor("#999999");

        barColor = Color.parseColor("#3700B3");
        highlightLineColor = Color.parseColor("#e3001c");

        yAxisWidth = xAxisWidth = 10;

        yAxisLabelTextSize = xAxisLabelTextSize = 26;

        isDrawXAxis = isDrawYAxis = true;

        isDrawHorGridLine = isDrawVerGridLine = isDrawHorDashed = isDrawVerDashed = true;

        horGridLineWidth = verGridLineWidth = 2;

        roundCorner = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        // Linear 0 to 1. Each frame stores the value and requests a redraw, and the end listener
        // lets the next draw cache hit boxes.
        animator = ValueAnimator.ofFloat(0F, 1.0F);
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
        // Only down events are examined. The return value comes from View.onTouchEvent, which for
        // a view that is not clickable declines the rest of the gesture; down-only handling does
        // not need it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            calculateTouchPoint(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no data, ten entries with NaN y values are set. drawRoundBar skips them, so only
        // the labels, axes and grid appear.
        if (list == null || list.isEmpty()) {
            //模拟数据
            setData(getSampleData());
        }

        // Width and height are read on every draw; when they change, cached hit boxes are
        // dropped so they are rebuilt for the new size.
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
            points.clear();
        }

        mPaint.reset();

        // Y labels go first because they refresh yMaxWidth, which the later helpers read when a y
        // formatter is set. X labels go before the vertical grid so xLabelCount is already
        // normalised.
        drawYAxisLabel(canvas);

        drawXAxisLabel(canvas);

        if (isDrawYAxis) {
            drawYAxisLine(canvas);
        }

        if (isDrawXAxis) {
            drawXAxisLine(canvas);
        }


        if (isDrawHorGridLine) {
            drawHorGridLine(canvas);
        }

        if (isDrawVerGridLine) {
            drawVerGridLine(canvas);
        }

        // The first draw after setData starts the animator from 0 and clears the flag so later
        // draws do not restart it. Once the animator has ended, animValue is pinned to 1.
        if (isOpenAnim) {
            isOpenAnim = false;
            isEndAnim = false;
            animator.setDuration(animDuration);
            animator.start();
        } else if (isEndAnim) {
            animValue = 1f;
        }


        // Bars are drawn after the grid so they cover it, and the highlight line comes last so it
        // sits on top.
        drawRoundBar(canvas);


        if (isDrawHighlightLine) {
            drawHighlightLine(canvas);
        }


    }

    /**
     * Draws a vertical line at downX from the top of the view down to the x axis. It then sets
     * downX to -1, so the line lasts for this one draw only.
     */
    private void drawHighlightLine(Canvas canvas) {
        if (downX < 0) {
            return;
        }
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float lineStartY = 0;
        // Bottom of the line: view height minus the x label text height, the label padding and the
        // x axis stroke.
        float lineStopY = height - textHeight - textXAxisPadding - xAxisWidth;
        mPaint.setColor(highlightLineColor);
        mPaint.setStrokeWidth(highlightLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // Shifted left by half the stroke using integer division, so a width of 5 moves it 2 px.
        canvas.drawLine(downX - highlightLineWidth / 2, lineStartY, downX - highlightLineWidth / 2, lineStopY, mPaint);

        downX = -1;

        mPaint.reset();
    }

    /**
     * For each entry, the min and max y go through calculateDrawLineY for the vertical extent. The
     * horizontal extent comes from the entry's index slot, or from its x value in 24-hour mode.
     * The result is filled as a rounded rect.
     */
    private void drawRoundBar(Canvas canvas) {
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        for (int i = 0; i < list.size(); i++) {
            float x = calculateDrawLineX(list.get(i).getX(), i);

            float low = calculateDrawLineY(list.get(i).getMinY());

            float high = calculateDrawLineY(list.get(i).getMaxY());

            float barStartX = calculateDrawBarStartX(list.get(i).getX(), i);

            float barStopX = calculateDrawBarStopX(list.get(i).getX(), i);

            // Entries with both y values NaN draw nothing and get no hit box. An entry with only
            // one NaN value is still processed.
            if (Float.isNaN(low) && Float.isNaN(high)) {
                continue;
            }

            // The min y maps to the larger screen y, so top holds the lower edge. Math.min and
            // Math.max below put them in order for the hit box.
            rectF.top = low;

            rectF.bottom = high;

            if (is24hour) {
                rectF.left = x;
                //绘制一条垂直的bar 使用矩形
                rectF.right = x + barWidth;
            } else {
                rectF.left = barStartX;
                rectF.right = barStopX;
            }


            // Hit boxes are cached only at full height, once per index, until setData or a resize
            // clears them.
            if (isEndAnim) {
                if (!points.containsKey(i)) {
                    points.put(i,
                            new Point(rectF.left,
                                    rectF.right,
                                    Math.min(rectF.top, rectF.bottom),
                                    Math.max(rectF.top, rectF.bottom),
                                    list.get(i)));
                }
            }

            // A per-entry color of 0 means the bar uses barColor.
            int color = list.get(i).getColor();
            if (color != 0) {
                mPaint.setColor(color);
            } else {
                mPaint.setColor(barColor);
            }

            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);

            // A positive range whose two ends land on the same screen y has no height, so a circle
            // of circleRadius marks it at the centre of its slot.
            if (list.get(i).getMinY() > 0 && list.get(i).getMaxY() > 0 && low == high) {
                canvas.drawCircle(Math.abs(barStartX - barStopX) / 2F + barStartX, low, circleRadius, mPaint);
            }

            // The path is reset after each bar so earlier bars are not redrawn in this bar's
            // color.
            mPath.addRoundRect(rectF, roundCorner, Path.Direction.CW);
            canvas.drawPath(mPath, mPaint);
            mPath.reset();
            mPaint.reset();

        }
    }

    //绘制ｘ轴文字 思路：指定ｘ轴文字数量 循环获得对应的ｘ 然后偏移绘制
    private void drawXAxisLabel(Canvas canvas) {
        //只实现指定个数
        if (xLabelCount <= 0) {
            // Example: no count set and 10 entries gives 10, which the next check caps to 7.
            xLabelCount = list.size();
        }
        if (xLabelCount <= 0 || xLabelCount > DEFAULT_X_AXIS_LABEL_COUNT) {
            xLabelCount = DEFAULT_X_AXIS_LABEL_COUNT;
        }

        // Always measured from yMax, even when a y formatter is set, and it includes
        // viewLeftPadding.
        float maxYWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = maxYWidth + xAxisWidth + textYAxisPadding + viewLeftPadding;
        float endOffset = width - startXOffset - viewRightPadding;
        // Example: width 1000, start offset 200 and right padding 50 leave 750 px, so 7 labels sit
        // 125 px apart. Math.max keeps a single label from dividing by zero.
        float xLabelInterval = endOffset / Math.max(xLabelCount - 1, 1);
        // Example: xMin 0, xMax 9 and 7 labels give a step of 1.5. Truncated to long, the values
        // are 0, 1, 3, 4, 6, 7 and 9.
        double xLabelValueInterval = Math.abs(xMax - xMin) / Math.max(xLabelCount - 1D, 1D);
        // The label baseline is the bottom edge of the view.
        float yOffset = height;


        for (int i = 0; i < xLabelCount; i++) {
            long xLabelValue = (long) (xMin + xLabelValueInterval * i);
            String xLabelValueStr = String.valueOf(xLabelValue);

            // When a formatter is set, its text replaces the number, and the label is centred
            // using the width of that text.
            if(null != this.xAxisLabelFormat){
                xLabelValueStr = this.xAxisLabelFormat.onXAxisLabelFormat(xLabelValue);
            }

            float x = xLabelInterval * i + startXOffset - calculateTxtWidth(mPaint, xAxisLabelTextSize, xLabelValueStr) / 2F;

            // This recomputes x to centre the label over the first entry whose x equals the label
            // value. With no match, start and stop stay 0, so the label is centred on x = 0.
            if (isXAxisLabelAlignBarCenter) {
                //没有对应的bar时起止点都为0
                float barStartX = 0F;
                float barStopX = 0F;
                for (int j = 0, len = list.size(); j < len; j++) {
                    if (list.get(j).getX() == xLabelValue) {
                        barStartX = calculateDrawBarStartX(xLabelValue, j);
                        barStopX = calculateDrawBarStopX(xLabelValue, j);
                        break;
                    }
                }
                x = barStartX + Math.abs(barStopX - barStartX) / 2F - calculateTxtWidth(mPaint, xAxisLabelTextSize, xLabelValueStr) / 2F;
            }

            mPaint.setAntiAlias(true);
            mPaint.setColor(xAxisLabelTextColor);
            mPaint.setTextSize(xAxisLabelTextSize);

            canvas.drawText(xLabelValueStr, x, yOffset, mPaint);
        }
        mPaint.reset();
    }

    //绘制y轴文字 思路：指定y轴文字数量 循环获得对应的ｙ 然后偏移绘制
    private void drawYAxisLabel(Canvas canvas) {
        // Example: yMin 0, yMax 60 and 6 labels give a step of 10. The loop then writes 0, 10 ...
        // 50 from bottom to top, and the top line, i = 0, gets no label.
        float m = Math.abs(yMax - yMin) / yLabelCount;
        // Plot height: the view height minus the x label text, its padding, the x axis stroke and
        // the top padding.
        float yOffset = height - xAxisWidth - textXAxisPadding - calculateTxtHeight(mPaint, xAxisLabelTextSize) - viewTopPadding;
        float yLabelInterval = yOffset / yLabelCount;
        yMaxWidth = 0;

        for (int i = yLabelCount; i > 0; i--) {
            int yLabelValue = (int) (yMax - m * i);
            String yLabelValueStr = String.valueOf(yLabelValue);

            // yMaxWidth grows only here, so without a formatter it stays 0 and the other helpers
            // measure yMax instead.
            if(null != this.yAxisLabelFormat){
                yLabelValueStr = this.yAxisLabelFormat.onYAxisLabelFormat(yLabelValue);
                yMaxWidth = Math.max(yMaxWidth, calculateTxtWidth(mPaint, yAxisLabelTextSize, yLabelValueStr));
            }

            float txtHeight = calculateTxtHeight(mPaint, yAxisLabelTextSize, yLabelValueStr);
            // Half the glyph height above the baseline is added so the text sits roughly centred
            // on its grid line.
            float y = yLabelInterval * i + txtHeight / 2F + viewTopPadding;

            mPaint.setTextSize(yAxisLabelTextSize);
            mPaint.setColor(yAxisLabelTextColor);
            mPaint.setAntiAlias(true);
            // Labels start at the left edge of the view.
            canvas.drawText(yLabelValueStr, 0, y, mPaint);
        }

        mPaint.reset();
    }


    //绘制y轴线
    private void drawYAxisLine(Canvas canvas) {
        // Places the stroke so its left edge falls just past the widest y label plus
        // textYAxisPadding. The line runs from the top of the view down to the x label area.
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startX = maxYWidth + textYAxisPadding + yAxisWidth / 2F;
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float stopY = height - textHeight - textXAxisPadding;
        float startY = 0;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(yAxisWidth);
        mPaint.setColor(yAxisColor);

        canvas.drawLine(startX, stopY, startX, startY, mPaint);
        mPaint.reset();
    }

    //绘制x轴线
    private void drawXAxisLine(Canvas canvas) {
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        // Starts right of the y axis stroke and runs to the right edge of the view. Its y is moved
        // up by half the stroke so the stroke's bottom meets the label padding.
        float startX = maxYWidth + yAxisWidth + textYAxisPadding;
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float startY = height - xAxisWidth / 2F - textXAxisPadding - textHeight;
        float stopX = width;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(xAxisWidth);
        mPaint.setColor(xAxisColor);

        canvas.drawLine(startX, startY, stopX, startY, mPaint);
        mPaint.reset();
    }

    //绘制垂直方向的网格线
    private void drawVerGridLine(Canvas canvas) {
        // Lines fall at the same slot positions as unaligned x labels, including viewLeftPadding,
        // shifted left by half the stroke width.
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = yAxisWidth + textYAxisPadding + maxYWidth + viewLeftPadding;
        float start = startXOffset;
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float heightOffset = height - textHeight - textXAxisPadding - xAxisWidth;

        float endOffset = width - startXOffset - viewRightPadding;
        float xLabelInterval = endOffset / Math.max(xLabelCount - 1, 1);

        mPaint.setColor(verGridLineColor);
        mPaint.setStrokeWidth(verGridLineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        if (isDrawVerDashed) {
            // Dashes of 10 px on and 10 px off.
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(dashPathEffect);
        }
        for (int i = 0; i < xLabelCount; i++) {
            float x = xLabelInterval * i + start - verGridLineWidth / 2F;
            mPath.moveTo(x, heightOffset);
            mPath.lineTo(x, 0);
        }

        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    //绘制水平方向的网格线
    private void drawHorGridLine(Canvas canvas) {
        // One line per y label at the same interval as drawYAxisLabel, from i = yLabelCount down
        // to 1, so the top edge of the plot has no line. Each line runs from the y axis to the
        // right edge of the view.
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = maxYWidth + yAxisWidth + textYAxisPadding;
        float start = startXOffset;
        float end = width;
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float heightOffset = height - textHeight - textXAxisPadding - xAxisWidth - viewTopPadding;
        float yLabelInterval = heightOffset / yLabelCount;

        mPaint.setStrokeWidth(horGridLineWidth);
        mPaint.setColor(horGridLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        if (isDrawHorDashed) {
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(dashPathEffect);
        }
        for (int i = yLabelCount; i > 0; i--) {
            float y = yLabelInterval * i + viewTopPadding;
            mPath.moveTo(start, y);
            mPath.lineTo(end, y);
        }

        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * Only requests the animation; onDraw starts the animator on the next draw.
     */
    private void startAnim() {
        isOpenAnim = true;
        postInvalidate();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<BarRangeEntry> list) {
        // Keeps the caller's list, not a copy.
        this.list = list;

        // Old hit boxes are dropped so indices from the previous data cannot match.
        if (!points.isEmpty()) {
            points.clear();
        }

        // Bounds are derived before the redraw so the first animated frame already uses them.
        calculateMaxMin(list);
        startAnim();
    }

    /**
     * 是否是24小时
     *
     * @param is24hour
     */
    public void setIs24hour(boolean is24hour) {
        // Like most setters here, this only stores the value and requests no redraw, so it takes
        // effect on the next draw.
        this.is24hour = is24hour;
    }

    /**
     * 设置是否绘制点击时的高亮线
     *
     * @param drawHighlightLine
     */
    public void setDrawHighlightLine(boolean drawHighlightLine) {
        isDrawHighlightLine = drawHighlightLine;
    }

    /**
     * 设置点击时的高亮线宽度
     */
    public void setHighlightLineWidth(int highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    /**
     * 设置点击时的高亮线颜色
     */
    public void setHighlightLineColor(int highlightLineColor) {
        this.highlightLineColor = highlightLineColor;
    }

    public void setXAxisColor(int color) {
        this.xAxisColor = color;
    }

    /**
     * 设置ｘ轴宽度;px
     *
     * @param width
     */
    public void setXAxisWidth(int width) {
        this.xAxisWidth = width;
    }

    public void setDrawXAxis(boolean drawXAxis) {
        isDrawXAxis = drawXAxis;
    }

    /**
     * 设置ｙ轴颜色
     *
     * @param color
     */
    public void setYAxisColor(int color) {
        this.yAxisColor = color;
    }

    /**
     * y轴宽度
     *
     * @param width
     */
    public void setYAxisWidth(int width) {
        this.yAxisWidth = width;
    }

    public void setDrawYAxis(boolean drawYAxis) {
        isDrawYAxis = drawYAxis;
    }

    /**
     * 设置是否绘制垂直方形向的网络线
     *
     * @param drawVerGridLine
     */
    public void setDrawVerGridLine(boolean drawVerGridLine) {
        isDrawVerGridLine = drawVerGridLine;
    }

    /**
     * 设置是否绘制水平方向的网络线
     *
     * @param drawHorGridLine
     */
    public void setDrawHorGridLine(boolean drawHorGridLine) {
        isDrawHorGridLine = drawHorGridLine;
    }

    /**
     * 设置垂直方形向的网络线颜色
     *
     * @param verGridLineColor
     */
    public void setVerGridLineColor(int verGridLineColor) {
        this.verGridLineColor = verGridLineColor;
    }

    /**
     * 设置水平方向的网络线颜色
     *
     * @param horGridLineColor
     */
    public void setHorGridLineColor(int horGridLineColor) {
        this.horGridLineColor = horGridLineColor;
    }

    /**
     * 设置垂直方形向的网络线宽度
     *
     * @param verGridLineWidth
     */
    public void setVerGridLineWidth(int verGridLineWidth) {
        this.verGridLineWidth = verGridLineWidth;
    }

    /**
     * 设置水平方向的网络线宽度
     *
     * @param horGridLineWidth
     */
    public void setHorGridLineWidth(int horGridLineWidth) {
        this.horGridLineWidth = horGridLineWidth;
    }

    /**
     * 设置垂直方向的网络线是否是虚线
     *
     * @param drawVerDashed
     */
    public void setDrawVerDashed(boolean drawVerDashed) {
        isDrawVerDashed = drawVerDashed;
    }

    /**
     * 设置水平方向的网络线是否是虚线
     *
     * @param drawHorDashed
     */
    public void setDrawHorDashed(boolean drawHorDashed) {
        isDrawHorDashed = drawHorDashed;
    }

    /**
     * 设置bar颜色
     *
     * @param color
     */
    public void setBarColor(int color) {
        this.barColor = color;
    }

    /**
     * 设置bar宽度
     *
     * @param barWidth
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * 设置ｘ轴字体大小
     *
     * @param xAxisLabelTextSize
     */
    public void setXAxisLabelTextSize(int xAxisLabelTextSize) {
        // The argument is in sp and is converted to px, unlike the 26 px default set in init.
        this.xAxisLabelTextSize = DisplayUtil.sp2px(getContext(), xAxisLabelTextSize);
    }

    /**
     * 设置ｙ轴字体大小
     *
     * @param yAxisLabelTextSize
     */
    public void setYAxisLabelTextSize(int yAxisLabelTextSize) {
        this.yAxisLabelTextSize = DisplayUtil.sp2px(getContext(), yAxisLabelTextSize);
    }

    /**
     * 设置ｘ轴字体颜色
     *
     * @param xAxisLabelTextColor
     */
    public void setXAxisLabelTextColor(int xAxisLabelTextColor) {
        this.xAxisLabelTextColor = xAxisLabelTextColor;
    }

    /**
     * 设置ｙ轴字体颜色
     *
     * @param yAxisLabelTextColor
     */
    public void setYAxisLabelTextColor(int yAxisLabelTextColor) {
        this.yAxisLabelTextColor = yAxisLabelTextColor;
    }

    /**
     * 设置ｘ轴与文字之间的距离
     *
     * @param textXAxisPadding
     */
    public void setTextXAxisPadding(int textXAxisPadding) {
        this.textXAxisPadding = textXAxisPadding;
    }

    /**
     * 设置ｙ轴与文字之间的距离
     *
     * @param textYAxisPadding
     */
    public void setTextYAxisPadding(int textYAxisPadding) {
        this.textYAxisPadding = textYAxisPadding;
    }

    /**
     * 设置bar和bar之间的距离
     *
     * @param barSpace
     */
    public void setBarSpace(int barSpace) {
        this.barSpace = barSpace;
    }

    /**
     * 设置y轴最大值
     *
     * @param value
     */
    public void setYMax(float value) {
        // Call before setData: calculateMaxMin then keeps this value, though calculateYAxisMaxMin
        // may still raise it to a multiple of yLabelCount. Set after setData, it is used as given
        // without rounding.
        this.yMax = value;
        isSetYMax = true;
    }

    /**
     * 设置y轴最小值
     *
     * @param value
     */
    public void setYMin(float value) {
        this.yMin = value;
        isSetYMin = true;
    }

    /**
     * 设置x轴最大值
     *
     * @param value
     */
    public void setXMax(long value) {
        // Call before setData so calculateMaxMin keeps this value instead of taking the largest x
        // in the data.
        this.xMax = value;
        isSetXMax = true;
    }

    /**
     * 设置x轴最小值
     *
     * @param value
     */
    public void setXMin(long value) {
        this.xMin = value;
        isSetXMin = true;
    }

    /**
     * 设置Y轴坐标系的数量
     */
    public void setYLabelCount(int yLabelCount) {
        // Call before setData so yMax is rounded to a multiple of the new count.
        this.yLabelCount = yLabelCount;
    }

    /**
     * 设置X轴坐标系的数量
     */
    public void setXLabelCount(int xLabelCount) {
        this.xLabelCount = xLabelCount;
    }

    /**
     * 设置绘制区域 左边留白
     *
     * @param viewLeftPadding
     */
    public void setViewLeftPadding(int viewLeftPadding) {
        this.viewLeftPadding = viewLeftPadding;
    }

    /**
     * 设置绘制区域 右边留白
     *
     * @param viewRightPadding
     */
    public void setViewRightPadding(int viewRightPadding) {
        this.viewRightPadding = viewRightPadding;
    }

    /**
     * 设置绘制区域 上边留白
     *
     * @param viewTopPadding
     */
    public void setViewTopPadding(int viewTopPadding) {
        this.viewTopPadding = viewTopPadding;
    }

    /**
     * 设置绘制区域 下边留白
     *
     * @param viewBottomPadding
     */
    public void setViewBottomPadding(int viewBottomPadding) {
        this.viewBottomPadding = viewBottomPadding;
    }

    /**
     * 设置bar圆角
     *
     * @param radius
     */
    public void setRadius(float radius) {
        // The roundCorner array is rebuilt only by setRoundCornerDirection, so call that after
        // this for the new radius to show.
        this.radius = radius;
    }

    /**
     * 设置ｘ轴label是否ｂａｒ对齐
     *
     * @param XAxisLabelAlignBarCenter
     */
    public void setXAxisLabelAlignBarCenter(boolean XAxisLabelAlignBarCenter) {
        isXAxisLabelAlignBarCenter = XAxisLabelAlignBarCenter;
    }

    public void setAnimDuration(int durationMills) {
        this.animDuration = durationMills;
    }

    /**
     * 设置圆角方向
     *
     * @param direction
     */
    public void setRoundCornerDirection(int direction) {
        // TOP fills the first four values, the top-left and top-right radii; BOTTOM fills the last
        // four.
        this.roundCornerDirection = direction;
        switch (roundCornerDirection) {
            case TOP_ROUND_CORNER:
                roundCorner = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
                break;
            case BOTTOM_ROUND_CORNER:
                roundCorner = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
                break;
            default:
                roundCorner = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
                break;
        }
    }

    /**
     * Each bound the caller did not set is taken from the data. The y bounds use the smaller or
     * larger y of the entry MyChartComparator picks, and the x bounds use that entry's x. yMax is
     * then rounded. A null or empty list leaves all bounds unchanged.
     */
    private void calculateMaxMin(List<BarRangeEntry> list) {
        if (!(list == null || list.isEmpty())) {
            if (!isSetYMin) {
                BarRangeEntry min = Collections.min(list, new MyChartComparator(1, false));
                yMin = Math.min(min.getMinY(), min.getMaxY());
            }
            if (!isSetYMax) {
                BarRangeEntry max = Collections.max(list, new MyChartComparator(1, true));
                yMax = Math.max(max.getMinY(), max.getMaxY());
            }
            if (!isSetXMin) {
                xMin = Collections.min(list, new MyChartComparator(2, false)).getX();
            }
            if (!isSetXMax) {
                xMax = Collections.max(list, new MyChartComparator(2, true)).getX();
            }

            calculateYAxisMaxMin();
        }
    }

    //如果y轴最大值和最小值相差为0 或者　y轴最大值不能被y轴label均分 ！＝0
    private void calculateYAxisMaxMin() {
        // Example: yMax 57 with 6 labels steps through 58 and 59 and stops at 60. When yMax equals
        // yMin at 12, the loop runs all six steps to 18. After at most yLabelCount steps it stops
        // even if no multiple was found, as with a fractional yMax.
        if (Math.abs(yMax - yMin) == 0 || !isExactDivision(yMax)) {
            for (int i = 0; i < yLabelCount; i++) {
                ++yMax;
                if (isExactDivision(yMax)) {
                    break;
                }
            }
        }
    }

    //判断整除
    private boolean isExactDivision(float value) {
        // Java's % keeps the sign of the dividend, so a negative value such as -7 leaves -1 and
        // counts as exact.
        return !(value % yLabelCount > 0);
    }

    //计算点的ｘ坐标
    private float calculateDrawLineX(float x, int position) {
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = maxYWidth + yAxisWidth + textYAxisPadding + viewLeftPadding;
        float endXOffset = width - startXOffset - viewRightPadding;
        float xInterval = endXOffset / (xMax - xMin);
        return xInterval * (x - xMin) + startXOffset;
    }

    //计算bar的宽度
    private float calculateBarWidth() {
        // The plot width minus (entries × barSpace − 1), shared equally among the entries.
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = maxYWidth + yAxisWidth + textYAxisPadding + viewLeftPadding;
        float endXOffset = width - startXOffset - viewRightPadding;
        float interval = endXOffset - (list.size() * barSpace - 1);
        return interval / list.size();
    }

    //计算bar的起点x
    private float calculateDrawBarStartX(long xValue, int position) {
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = maxYWidth + yAxisWidth + textYAxisPadding + viewLeftPadding;
        float endXOffset = width - startXOffset - viewRightPadding;
        float interval = endXOffset - (list.size() * barSpace - 1);
        // Example: a 750 px plot, 10 entries and barSpace 10 leave 651 px, a 65.1 px slot. Bar i
        // then starts at the offset plus 75.1 × i.
        return startXOffset + (interval / list.size() + barSpace) * position;//第一根bar的间距应该为0
    }

    //计算bar的终点x
    private float calculateDrawBarStopX(long xValue, int position) {
        float maxYWidth = isSetYAxisLabelFormat ? yMaxWidth : calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int) yMax));
        float startXOffset = maxYWidth + yAxisWidth + textYAxisPadding + viewLeftPadding;
        float endXOffset = width - startXOffset - viewRightPadding;
        float interval = endXOffset - (list.size() * barSpace - 1);
        float barWidth = interval / list.size();
        // A positive barWidth changes only the bar's right edge; slot starts still use the
        // computed width.
        if (this.barWidth > 0) {
            barWidth = this.barWidth;
            return calculateDrawBarStartX(xValue, position) + barWidth;
        } else {
            return calculateDrawBarStartX(xValue, position) + barWidth;
        }

    }

    //计算y点坐标
    private float calculateDrawLineY(float y) {
        // At animValue 1, yMin maps to the bottom of the plot and yMax to viewTopPadding; at 0,
        // every value sits at the bottom. Example: yMin 0, yMax 60, a 600 px plot and top padding
        // 20 put y = 30 at 320, or at 470 when animValue is 0.5.
        float textHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float endYOffset = height - textHeight - textXAxisPadding - xAxisWidth - viewTopPadding;
        return (yMax - yMin - (y - yMin) * animValue) * (endYOffset / (yMax - yMin)) + viewTopPadding;
    }

    //计算文本的高度
    private float calculateTxtHeight(Paint mPaint, float textSize) {
        // Full line height from the font metrics, the same for any text at this size.
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float height = fontMetrics.descent - fontMetrics.ascent;
        return height;
    }

    //计算文本的高度
    private float calculateTxtHeight(Paint mPaint, float textSize, String txt) {
        // Height of the given text's glyphs above the baseline, taken from its bounds.
        mPaint.setTextSize(textSize);
        Rect rect = new Rect();
        mPaint.getTextBounds(txt, 0, txt.length(), rect);
        float h = Math.abs(rect.top);
        return h;
    }

    //计算文本基线
    private float calculateTxtBaseLine(Paint mPaint, float textSize) {
        // Offset from the top of a line to its baseline, the negated ascent.
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return 0 - fm.ascent;
    }

    //计算文本的宽度
    private float calculateTxtWidth(Paint mPaint, float textSize, String txt) {
        // The size is set on the passed paint and the text is measured with the field; every call
        // here passes the field.
        mPaint.setTextSize(textSize);
        return this.mPaint.measureText(txt, 0, txt.length());
    }

    //处理点击事件
    private void calculateTouchPoint(MotionEvent event) {
        // Only the touch x is compared with each cached span, and y is ignored. The first match in
        // the map's iteration order wins.
        boolean isSelect = false;

        for (Integer key : points.keySet()) {
            Point point = points.get(key);
            if (point == null) {
                continue;
            }
            float maxX = point.getMaxX();
            float minX = point.getMinX();

            if (event.getX() >= minX && event.getX() <= maxX) {
                downX = event.getX();

                if (null != listener) {
                    // isSelect becomes true only when a select listener exists, even though any
                    // hit sets downX.
                    isSelect = true;
                    listener.onSelected(key, point.getBarRangeEntry());
                }
                break;
            }
        }

        // The cancel callback fires only once hit boxes exist, which means after the animation has
        // ended.
        if (!isSelect && !points.isEmpty() && null != cancelSelClickListener) {
            cancelSelClickListener.onCancelSelected();
        }

        if (isDrawHighlightLine) {
            // Redraws so a hit shows its highlight line at downX.
            postInvalidate();
        }
    }

    //模拟数据
    private List<BarRangeEntry> getSampleData() {
        // Ten entries with x 0 to 9 and NaN y values, so no bars are drawn.
        List<BarRangeEntry> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BarRangeEntry barEntry = new BarRangeEntry(i, Float.NaN, Float.NaN);
            list.add(barEntry);
        }
        return list;
    }


    public void setListener(OnChartSelectClickListener listener) {
        this.listener = listener;
    }

    public void setCancelSelClickListener(OnChartCancelSelClickListener cancelSelClickListener) {
        this.cancelSelClickListener = cancelSelClickListener;
    }

    /**
     * ｘ轴label格式化
     */
    public  void setXAxisLabelFormat(OnXAxisLabelFormat format){
        this.xAxisLabelFormat = format;
    }

    /**
     * y轴label格式化
     */
    public  void setYAxisLabelFormat(OnYAxisLabelFormat format){
        // Switches the axis, grid and bar layout helpers to the label width that drawYAxisLabel
        // measures.
        this.isSetYAxisLabelFormat = true;
        this.yAxisLabelFormat = format;
    }
    /**
     * 条纹点击回调
     */
    public interface OnChartSelectClickListener {
        /**
         * xIndex is the entry's position in the list passed to setData.
         */
        void onSelected(int xIndex, BarRangeEntry entry);
    }

    /**
     * 取消选择回调
     */
    public interface OnChartCancelSelClickListener {
        void onCancelSelected();
    }

    /**
     * ｘ轴label格式化
     */
    public interface  OnXAxisLabelFormat{
        String onXAxisLabelFormat(long value);
    }

    /**
     * y轴label格式化
     */
    public interface OnYAxisLabelFormat {
        /**
         * Receives the int label value from drawYAxisLabel, widened to long.
         */
        String onYAxisLabelFormat(long value);
    }


}
