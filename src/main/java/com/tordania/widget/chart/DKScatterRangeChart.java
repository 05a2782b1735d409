/*
 * Draws a range scatter chart as an Android view: each entry becomes a vertical segment with a
 * circle at its low and high y value, laid over axis lines, grid lines and numeric labels. setData
 * stores the entries, derives the x and y ranges through calculateMaxMin and calculateYAxisMaxMin,
 * clears the hit boxes and flags a grow-in animation that the next onDraw starts. onDraw paints
 * axes, labels and grid lines, then the entries, then a highlight line, all through one shared
 * Paint and shared Path objects. Touch-down events are tested against hit boxes recorded once the
 * animation has ended; a match reports the entry to the listener and marks an x position for the
 * highlight on the next draw.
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
import com.tordania.widget.chart.model.Point;
import com.tordania.widget.chart.model.ScatterRangeEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout in px: a left band holds the y labels and y axis, sized as the width of the yMax label
 * text plus textYAxisPadding and the y-axis stroke. A bottom band of one x-label line height plus
 * textXAxisPadding and the x-axis stroke holds the x labels and x axis. Points and vertical grid
 * lines start viewLeftPadding further right and stop viewRightPadding short of the right edge; y
 * values map between viewTopPadding and the top of the x-axis stroke.
 */
public class DKScatterRangeChart extends View {
    /**
     * Serves as both the default x label count and the cap that drawXAxisLabel applies, so at most
     * 10 x labels and vertical grid lines are drawn.
     */
    private static final int DEFAULT_X_AXIS_LABEL_COUNT = 10;
    private static final int DEFAULT_Y_AXIS_LABEL_COUNT = 6;

    /**
     * mPath is shared by the entry segments and both grid-line passes; mPath1 collects the low
     * circles and mPath2 the high circles. Each user resets its path after drawing, otherwise the
     * next pass would repaint the leftover segments.
     */
    private Path mPath;
    private Path mPath1;
    private Path mPath2;
    /**
     * One Paint serves every drawing step and text measurement; each drawing step sets what it
     * needs and resets it at the end, so colour, stroke width and dash effects do not carry into
     * the next step.
     */
    private Paint mPaint;
    private List<ScatterRangeEntry> list;//数据源


    /**
     * Current y range in data units, mapped onto the plot's pixel height; it may already have been
     * raised by calculateYAxisMaxMin.
     */
    private float yMax,yMin;//默认,y轴,最大值,最小值
    /**
     * Current x range; when both ends are equal every point is placed at the plot's left edge.
     */
    private long xMax,xMin;//默认,x轴,最大值,最小值
    private int yLabelCount = DEFAULT_Y_AXIS_LABEL_COUNT;//y轴,上label的个数
    private int xLabelCount = DEFAULT_X_AXIS_LABEL_COUNT;//x轴,上label的个数

    /**
     * Set by the range setters and never cleared, so a range end fixed once stays fixed for every
     * later setData; calculateMaxMin derives only the ends whose flag is false.
     */
    private boolean isSetYMax,isSetYMin,isSetXMax,isSetXMin;//是否设置了x/y轴,最大最小值


    private int yAxisColor;//y轴颜色
    private int yAxisWidth;//y轴宽度
    private boolean isDrawXAxis = true;//是否画X轴
    private int xAxisColor;//x轴颜色
    private int xAxisWidth;//x轴宽度
    private boolean isDrawYAxis = true;//是否画Y轴





    private int xAxisLabelTextSize;//x轴label字体大小
    private int yAxisLabelTextSize;//y轴label字体大小
    private int xAxisLabelTextColor;//x轴label字体颜色
    private int yAxisLabelTextColor;//Y轴label字体颜色

    private int verGridLineColor;//垂直网格线颜色
    private int verGridLineWidth;//垂直网格线宽度
    private boolean isDrawVerGridLine;//是否画垂直网格线

    private boolean isDrawHorGridLine;//是否画水平网格线
    private int horGridLineColor;//水平网格线颜色
    private int horGridLineWidth;//水平网格线宽度


    private int scatterSpace = 10;//散点间距
    /**
     * View size cached by onDraw; all layout math reads these rather than calling getWidth and
     * getHeight.
     */
    private float width,height;//控件宽，高


    private boolean isDrawVerDashed;//是否绘制垂直虚线
    private boolean isDrawHorDashed;//是否绘制水平虚线


    private int textXAxisPadding = 10;//x轴文字的top padding
    private int textYAxisPadding = 10;//y轴文字的right padding




    /**
     * Hit boxes keyed by list index, filled by drawScatter once the animation has ended and read
     * by calculateTouchPoint.
     */
    private HashMap<Integer, Point> points;//所有线的坐标点
    /**
     * x pixel of the last touched entry; drawHighlightLine draws there once and then sets it to
     * -1, the value meaning nothing to draw.
     */
    private float downX;

    private int viewLeftPadding = 50;//表格左部留白
    private int viewRightPadding = 50;//表格右部留白
    private int viewTopPadding = 20;//表格顶部留白
    private int viewBottomPadding = 10;//表格底部留白


    private int scatterMaxColor ;//散点色
    private int scatterMinColor; ////散点色
    private int scatterLineColor; ////线色

    /**
     * Circle radius in px; also the margin by which each hit box extends past the circle centres.
     */
    private float radius = 10;//点的半径
    private boolean isDrawHighlightLine = true;//是否画高亮线
    private int highlightLineWidth = 5;//高亮线宽度
    private int highlightLineColor;//高亮线颜色

    private boolean isXAxisLabelAlignBarCenter = true;//x轴的label与柱状图中心对齐


    /**
     * True means the next onDraw starts the animator; startAnim sets it and onDraw clears it.
     */
    private boolean isOpenAnim = true;//是否开启动画
    private ValueAnimator animator;
    /**
     * Animated fraction from 0 to 1 that scales every y value in calculateDrawLineY, so entries
     * grow from the pixel row of value 0 toward their final rows.
     */
    private float animValue;
    /**
     * Set when the animator ends; it lets drawScatter record hit boxes and pins animValue to 1 on
     * later draws.
     */
    private boolean isEndAnim = false;

    private OnXAxisLabelFormat xAxisLabelFormat;
    private OnChartSelectClickListener listener;





    public DKScatterRangeChart(Context context) {
        this(context,null);
    }

    public DKScatterRangeChart(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here; attrs and defStyleAttr go only to View, so the look comes from
     * the init defaults and the setters.
     */
    public DKScatterRangeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       init();
    }

    /**
     * Defaults here are raw px values, unlike setXAxisLabelTextSize and setYAxisLabelTextSize,
     * which convert from sp. The animator runs from 0 to 1 over 1000 ms with a linear curve.
     */
    private void init(){
        mPaint = new Paint();
        mPath = new Path();
        mPath1=new Path();
        mPath2=new Path();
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
                // Each frame stores the new fraction and requests a redraw; postInvalidate also
                // works from a thread other than the UI thread.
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
        // Only the initial touch-down is hit-tested; move and up events go straight to the default
        // View handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            calculateTouchPoint(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the chart falls back to 15 placeholder entries so the axes and labels still
        // draw; setData also flags the animation, which this same draw then starts.
        if (list == null || list.isEmpty()){
            setData(getSampleData());
        }
        // The cached size is refreshed on any draw where the view's size differs from it, and
        // the hit boxes of the old size are dropped.
        if (width != getWidth() || height != getHeight()){
            width = getWidth();
            height = getHeight();
            points.clear();
        }

        mPaint.reset();
        // Order matters: drawXAxisLabel clamps xLabelCount before drawVerGridLine reads it, and
        // the entries and highlight line come last so they sit over the grid.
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
        // Clearing isEndAnim when a new animation starts stops hit boxes being recorded while
        // points move. Once the animator has ended, animValue is set to 1 so every later draw uses
        // the full values.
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
     * 画高亮线
     * @param canvas
     */
    private void drawHighlightLine(Canvas canvas) {
        // A negative downX means no entry has been touched since the last highlight was drawn.
        if (downX<0) {
            return;
        }
        float xAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        // The line runs from the top edge down to the top of the x-axis stroke.
        float stopY = height - xAxisTextHeight - textXAxisPadding - xAxisWidth;

        mPaint.setColor(highlightLineColor);
        mPaint.setStrokeWidth(highlightLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // Subtracting half the stroke width shifts the line left; with the default width 5,
        // integer division gives a shift of 2 px.
        canvas.drawLine(downX-highlightLineWidth/2,0,downX-highlightLineWidth/2,stopY,mPaint);

        // Clearing downX makes the highlight last for one draw only; the next redraw for any
        // reason removes it.
        downX = -1;
        mPaint.reset();
    }

    /**
     * 画散点
     * @param canvas
     */
    private void drawScatter(Canvas canvas) {
        float xAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);

        // For each entry, y is the pixel row of minY and y2 that of maxY; when minY is the smaller
        // value, y lies lower on screen than y2.
        for (int i = 0; i <list.size() ; i++) {
            float x = calculateDrawPointX(list.get(i).getX());
            float y = calculateDrawLineY(list.get(i).getMinY());
            float y2 = calculateDrawLineY(list.get(i).getMaxY());
            // An entry is skipped only when both its values are NaN.
            if (Float.isNaN(y) && Float.isNaN(y2)){
                continue;
            }
            // Hit boxes are stored only once the animation has ended, because earlier frames have
            // the points at moving positions. They are keyed by list index and written only once
            // per data set; setData and a size change clear them.
            if (isEndAnim){
                if (!points.containsKey(i)){
                    points.put(i,new Point(x-radius,x+radius,Math.min(y2,y)-radius,Math.max(y2,y)+radius,list.get(i)));
                }
            }
            mPath1.addCircle(x,y,radius, Path.Direction.CW);
            mPath2.addCircle(x,y2,radius, Path.Direction.CW);
            // The segment runs from the top edge of the low circle to the bottom edge of the high
            // circle, joining them without crossing either. Example: y 300, y2 100 and radius 10
            // give a line from 290 up to 110.
            mPath.moveTo(x,y-radius);
            mPath.lineTo(x,y2+radius);
        }
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        // High circles are stroked first, then low circles, then the segments, each in its own
        // colour with a 4 px stroke.
        mPaint.setColor(scatterMaxColor);
        canvas.drawPath(mPath2,mPaint);
        mPaint.setColor(scatterMinColor);
        canvas.drawPath(mPath1,mPaint);
        mPaint.setColor(scatterLineColor);

        canvas.drawPath(mPath,mPaint);
        // The paths are reused on every draw, and mPath also carries the grid lines, so all three
        // must be emptied here.
        mPath.reset();
        mPaint.reset();
        mPath1.reset();mPath2.reset();
    }

    /**
     * 画x轴label字体
     *
     * @param canvas
     */
    private void drawXAxisLabel(Canvas canvas) {
        // A count of 0 or less falls back to the number of entries, and anything over 10 is capped
        // at 10. The result is written back, so it also sets the vertical grid line count.
        // Example: 15 entries and count 0 give 15, which the cap turns into 10.
        if (xLabelCount <= 0) {
            xLabelCount = list.size();
        }
        if (xLabelCount <= 0 || xLabelCount > DEFAULT_X_AXIS_LABEL_COUNT) {
            xLabelCount = DEFAULT_X_AXIS_LABEL_COUNT;
        }
        // The left band is sized from the width of the yMax label text.
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));

        float startX = yAxisTextWidth + xAxisWidth + textYAxisPadding + viewLeftPadding;
        float textWidth = width - startX - viewRightPadding;

        // Labels sit at evenly spaced pixels across the plot and carry evenly spaced x values
        // truncated to long. Example: xMin 0, xMax 14 and 10 labels give a step of about 1.556, so
        // the labels read 0, 1, 3, 4, 6, 7, 9, 10, 12, 14.
        float space = textWidth / (xLabelCount - 1f);
        float dataSpace = Math.abs(xMax - xMin)/(xLabelCount-1f);
        float maxY = height;
        for (int i = 0; i < xLabelCount; i++) {
            float xData = 0f;
            xData = xMin + (i*dataSpace);
            String content;
            if (xAxisLabelFormat!=null){
                content = xAxisLabelFormat.onXAxisLabelFormat((long) xData);
            }else {
                content = String.valueOf((long)xData);
            }
            float contentWidth = calculateTxtWidth(mPaint,xAxisLabelTextSize,content);
            // Each label starts half its own width left of its tick, centring it on the tick.
            float textX = startX + (i * space) - (contentWidth / 2f);
            // The baseline is the view's bottom edge, inside the band reserved below the x axis.
            float textY = maxY;
            mPaint.setAntiAlias(true);
            mPaint.setColor(xAxisLabelTextColor);
            mPaint.setTextSize(xAxisLabelTextSize);
            canvas.drawText(content, textX, textY, mPaint);
        }
        mPaint.reset();
    }

    /**
     * 画y轴label字体
     *
     * @param canvas
     */
    private void drawYAxisLabel(Canvas canvas) {
        // Labels run from yMin at the x axis up to one step below yMax; i never reaches 0, so yMax
        // itself gets no label. Example: yMin 3, yMax 21 and 6 labels give 3, 6, 9, 12, 15 and 18,
        // at space*6 down to space*1 below viewTopPadding.
        float dataSpace = Math.abs(yMax-yMin) / yLabelCount;
        float xAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        // startY here is the plot height, from viewTopPadding down to the top of the x-axis
        // stroke, the same span calculateDrawLineY uses, so labels line up with the entries.
        float startY = height - xAxisWidth - textXAxisPadding - xAxisTextHeight - viewTopPadding;
        float space = startY / yLabelCount;

        mPaint.setTextSize(yAxisLabelTextSize);
        mPaint.setColor(yAxisLabelTextColor);
        mPaint.setAntiAlias(true);
        for (int i = yLabelCount; i > 0; i--) {
            float yValue = yMax - (dataSpace * i);
            String content = String.valueOf((int)yValue);
            float contentHeight = calculateTxtHeight(mPaint, yAxisLabelTextSize, content);
            // Labels are drawn from the view's left edge, inside the left band.
            float textX = 0;
            // Adding half the text's height above its baseline centres the label on its grid row.
            float textY = contentHeight / 2f + (space * i) + viewTopPadding;
            canvas.drawText(content, textX, textY, mPaint);
        }
        mPaint.reset();
    }

    /**
     * 画Y轴line
     *
     * @param canvas
     */
    private void drawYAxisLine(Canvas canvas) {
        float yAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        // The stroke is centred on startX, so its right edge lands where the x-axis line and
        // horizontal grid lines begin. The axis does not include viewLeftPadding, so points start
        // that far to its right.
        float startX = yAxisTextWidth + textYAxisPadding + (yAxisWidth/2f);
        float startY = height - yAxisTextHeight - textXAxisPadding;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(yAxisWidth);
        mPaint.setColor(yAxisColor);
        // Drawn from the top of the label band up to the top edge of the view.
        canvas.drawLine(startX, startY, startX, 0, mPaint);
        mPaint.reset();
    }

    /**
     * 画X轴line
     *
     * @param canvas
     */
    private void drawXAxisLine(Canvas canvas) {
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        float startX = yAxisTextWidth + yAxisWidth + textYAxisPadding;
        float yAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        // Centring the stroke half its width above the label band puts its top edge on the plot's
        // bottom row, the row yMin maps to.
        float startY = height - (xAxisWidth / 2f) - textXAxisPadding - yAxisTextHeight;
        // The axis runs on to the right edge, past viewRightPadding.
        float stopX = width;
        float stopY = startY;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(xAxisWidth);
        mPaint.setColor(xAxisColor);
        canvas.drawLine(startX, startY, stopX, stopY, mPaint);
        mPaint.reset();
    }

    /**
     * 画垂直网格线
     *
     * @param canvas
     */
    private void drawVerGridLine(Canvas canvas) {
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        float startX;
        float startY = height - calculateTxtHeight(mPaint, xAxisLabelTextSize)
                - textXAxisPadding - xAxisWidth;
        float stopY = 0;


        startX = (viewLeftPadding + yAxisWidth + yAxisTextWidth + textYAxisPadding);
        // Spacing matches drawXAxisLabel, so each line passes through one x label; xLabelCount was
        // already clamped there earlier in the same draw.
        float  xDivisionLineSpace = (width - startX - viewRightPadding) / (xLabelCount - 1);
        mPaint.setColor(verGridLineColor);
        mPaint.setStrokeWidth(verGridLineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);


        if (isDrawVerDashed) {
            // Dashes of 10 px separated by 10 px gaps.
            DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(pathEffect);
        }

        for (int i = 0; i < xLabelCount; i++) {
            // Each line is shifted left by half its width, as the highlight line is.
            float x = xDivisionLineSpace * i + startX - (verGridLineWidth / 2f);
            float y1 = startY;
            float y2 = stopY;
            mPath.moveTo(x, y1);
            mPath.lineTo(x, y2);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }

    /**
     * 画水平网格线
     *
     * @param canvas
     */
    private void drawHorGridLine(Canvas canvas) {
        float startY;
        float stopX;
        float startX;


        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        float yAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        startX = yAxisTextWidth + textYAxisPadding + yAxisWidth;

        // Same vertical spacing as drawYAxisLabel, so each line sits on a y label row; the loop
        // stops at i = 1, so no line is drawn at the yMax row.
        startY = height - yAxisTextHeight - textXAxisPadding - xAxisWidth - viewTopPadding;
        stopX = width;
        float ySpace = startY / yLabelCount;

        mPaint.setStrokeWidth(horGridLineWidth);

        mPaint.setColor(horGridLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        if (isDrawHorDashed) {
            DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            mPaint.setPathEffect(pathEffect);
        }

        for (int i = yLabelCount; i> 0 ; i--) {
            float y1 = ySpace * i+ viewTopPadding;
            mPath.moveTo(startX, y1);
            mPath.lineTo(stopX, y1);
        }
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPaint.reset();
    }


    /**
     * 开启动画
     */
    private void startAnim() {
        // Only flags the animation; the next onDraw starts it, so data set before the view is
        // first drawn still animates.
        isOpenAnim = true;
        postInvalidate();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<ScatterRangeEntry> list) {
        // The list is kept by reference and must not be null, since calculateMaxMin reads its size
        // at once. Old hit boxes are cleared because their keys are indices into the previous
        // list.
        this.list = list;
        if (!points.isEmpty()) {
            points.clear();
        }
        calculateMaxMin(list);
        startAnim();
    }

    /**
     * 是否画高亮
     * @param drawHighlightLine
     */
    public void setDrawHighlightLine(boolean drawHighlightLine) {
        isDrawHighlightLine = drawHighlightLine;
    }

    /**
     * 设置高亮线宽度
     * @param highlightLineWidth
     */
    public void setHighlightLineWidth(int highlightLineWidth) {
        this.highlightLineWidth = highlightLineWidth;
    }

    /**
     * 设置高亮线颜色
     * @param highlightLineColor
     */
    public void setHighlightLineColor(int highlightLineColor) {
        this.highlightLineColor = highlightLineColor;
    }

    /**
     * 设置x轴颜色
     * @param xAxisColor
     */
    public void setXAxisColor(int xAxisColor) {
        this.xAxisColor = xAxisColor;
    }

    /**
     * 设置x轴高度
     * @param xAxisWidth
     */
    public void setXAxisWidth(int xAxisWidth) {
        this.xAxisWidth = xAxisWidth;
    }

    /**
     * 是否绘制x轴线
     * @param drawXAxis
     */
    public void setDrawXAxis(boolean drawXAxis) {
        isDrawXAxis = drawXAxis;
    }

    /**
     * 设置y轴颜色
     * @param yAxisColor
     */
    public void setYAxisColor(int yAxisColor) {
        this.yAxisColor = yAxisColor;
    }

    /**
     * 设置y轴高度
     * @param yAxisWidth
     */
    public void setYAxisWidth(int yAxisWidth) {
        this.yAxisWidth = yAxisWidth;
    }

    /**
     * 是否绘制y轴线
     * @param drawYAxis
     */
    public void setDrawYAxis(boolean drawYAxis) {
        isDrawYAxis = drawYAxis;
    }

    /**
     * 设置是否绘制竖向网格线
     * @param drawVerGridLine
     */
    public void setDrawVerGridLine(boolean drawVerGridLine) {
        isDrawVerGridLine = drawVerGridLine;
    }

    /**
     * 设置是否绘制横向网格线
     * @param drawHorGridLine
     */
    public void setDrawHorGridLine(boolean drawHorGridLine) {
        isDrawHorGridLine = drawHorGridLine;
    }

    /**
     * 设置竖向网格线颜色
     * @param verGridLineColor
     */
    public void setVerGridLineColor(int verGridLineColor) {
        this.verGridLineColor = verGridLineColor;
    }

    /**
     * 设置横向网格线颜色
     * @param horGridLineColor
     */
    public void setHorGridLineColor(int horGridLineColor) {
        this.horGridLineColor = horGridLineColor;
    }

    /**
     * 设置竖向网格线高度
     * @param verGridLineWidth
     */
    public void setVerGridLineWidth(int verGridLineWidth) {
        this.verGridLineWidth = verGridLineWidth;
    }

    /**
     * 设置横向网格线高度
     * @param horGridLineWidth
     */
    public void setHorGridLineWidth(int horGridLineWidth) {
        this.horGridLineWidth = horGridLineWidth;
    }

    /**
     * 设置竖向网格线是否为虚线
     * @param verDashed
     */
    public void setDrawVerDashed(boolean verDashed) {
        isDrawVerDashed = verDashed;
    }

    /**
     * 设置横向网格线是否为虚线
     * @param horDashed
     */
    public void setDrawHorDashed(boolean horDashed) {
        isDrawHorDashed = horDashed;
    }

    /**
     * 设置x变标签的文字大小
     * @param xAxisLabelTextSize
     */
    public void setXAxisLabelTextSize(int xAxisLabelTextSize) {
        // Taken in sp and stored in px; like the other setters here it does not request a redraw,
        // so the change shows on the next draw.
        this.xAxisLabelTextSize = DisplayUtil.sp2px(getContext(),xAxisLabelTextSize);
    }

    /**
     * 设置y轴标签的文字大小
     * @param yAxisLabelTextSize
     */
    public void setYAxisLabelTextSize(int yAxisLabelTextSize) {
        this.yAxisLabelTextSize = DisplayUtil.sp2px(getContext(),yAxisLabelTextSize);
    }

    /**
     * 设置x轴标签的颜色
     * @param xAxisLabelTextColor
     */
    public void setXAxisLabelTextColor(int xAxisLabelTextColor) {
        this.xAxisLabelTextColor = xAxisLabelTextColor;
    }

    /**
     * 设置y轴标签的颜色
     * @param yAxisLabelTextColor
     */
    public void setYAxisLabelTextColor(int yAxisLabelTextColor) {
        this.yAxisLabelTextColor = yAxisLabelTextColor;
    }



    /**
     * 设置x坐标文字与X轴间的边距
     * @param textXAxisPadding
     */
    public void setTextXAxisPadding(int textXAxisPadding) {
        this.textXAxisPadding = textXAxisPadding;
    }

    /**
     * 设置y坐标文字与Y轴间的边距
     * @param textYAxisPadding
     */
    public void setTextYAxisPadding(int textYAxisPadding) {
        this.textYAxisPadding = textYAxisPadding;
    }


    /**
     * 设置绘制散点之间的间隔
     * @param scatterSpace
     */
    public void setScatterSpace(int scatterSpace) {
        this.scatterSpace = scatterSpace;
    }

    /**
     * 设置最大y
     * @param yMax
     */
    public void setYMax(float yMax) {
        // Used as given on the next draw; later setData calls no longer derive it from the
        // entries.
        this.yMax = yMax;
        isSetYMax = true;
    }

    /**
     * 设置最小y
     * @param yMin
     */
    public void setYMin(float yMin) {
        this.yMin = yMin;
        isSetYMin = true;
    }

    /**
     * 设置最大x
     * @param xMax
     */
    public void setXMax(long xMax) {
        // x range ends are longs; points are placed by their offset from xMin.
        this.xMax = xMax;
        isSetXMax = true;
    }

    /**
     * 设置xMin
     * @param xMin
     */
    public void setXMin(long xMin) {
        this.xMin = xMin;
        isSetXMin = true;
    }

    /**
     * 设置y轴分割线个数
     * @param yLabelCount
     */
    public void setYLabelCount(int yLabelCount) {
        // Drives the y labels, the horizontal grid lines and the divisibility rule in
        // calculateYAxisMaxMin, which is applied only at the next setData.
        this.yLabelCount = yLabelCount;
    }


    /**
     * 设置x轴分割线个数
     * @param xLabelCount
     */
    public void setXLabelCount(int xLabelCount) {
        // On the next draw, values over 10 are capped and values of 0 or less fall back to the
        // entry count.
        this.xLabelCount = xLabelCount;
    }

    /**
     * 设置左部留白
     * @param viewLeftPadding
     */
    public void setViewLeftPadding(int viewLeftPadding) {
        this.viewLeftPadding = viewLeftPadding;
    }

    /**
     * 设置右部留白
     * @param viewRightPadding
     */
    public void setViewRightPadding(int viewRightPadding) {
        this.viewRightPadding = viewRightPadding;
    }

    /**
     * 设置顶部留白
     * @param viewTopPadding
     */
    public void setViewTopPadding(int viewTopPadding) {
        this.viewTopPadding = viewTopPadding;
    }

    /**
     * 设置底部留白
     * @param viewBottomPadding
     */
    public void setViewBottomPadding(int viewBottomPadding) {
        this.viewBottomPadding = viewBottomPadding;
    }

    /**
     * 设置点位半径
     * @param radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }


    public void setXAxisLabelAlignBarCenter(boolean isXAxisLabelAlignBarCenter) {
        this.isXAxisLabelAlignBarCenter = isXAxisLabelAlignBarCenter;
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


    /**
     * 设置x或者y轴最大值，最小值
     *
     * @param data
     */
    private void calculateMaxMin(List<ScatterRangeEntry> data) {
        // Scanning is skipped only when all four ends are fixed by setters; otherwise each unfixed
        // end is derived from the entries, ignoring NaN values.
        if (!isSetYMin || !isSetYMax || !isSetXMax || !isSetXMin) {
            for (int i = 0; i < data.size(); i++) {
                ScatterRangeEntry segment = data.get(i);
                // Index 0 seeds the ranges; when its minY is NaN, its maxY seeds both y ends
                // alone. Example: entries (x 2, 5 to 9) and (x 8, 1 to 12) give yMin 1, yMax 12,
                // xMin 2 and xMax 8.
                if (i == 0) {
                    if (!Float.isNaN(segment.getMinY())) {
                        if (!isSetYMin) {
                            yMin = segment.getMinY();
                        }
                        if (!isSetYMax) {
                            yMax = segment.getMinY();
                        }
                    }
                    if (!Float.isNaN(segment.getMaxY())) {
                        if (!isSetYMin) {
                            yMin = Float.isNaN(segment.getMinY()) ? segment.getMaxY() : Math.min(yMin, segment.getMaxY());
                        }
                        if (!isSetYMax) {
                            yMax = Float.isNaN(segment.getMinY()) ? segment.getMaxY() : Math.max(yMax, segment.getMaxY());
                        }
                    }
                    if (!Float.isNaN(segment.getX())) {
                        if (!isSetXMin) {
                            xMin = segment.getX();
                        }
                        if (!isSetXMax) {
                            xMax = segment.getX();
                        }
                    }
                } else {
                    // Later entries can only widen the ranges.
                    if (!Float.isNaN(segment.getMinY())) {
                        if (!isSetYMin) {
                            yMin = Math.min(yMin, segment.getMinY());
                        }
                        if (!isSetYMax) {
                            yMax = Math.max(yMax, segment.getMinY());
                        }
                    }
                    if (!Float.isNaN(segment.getMaxY())) {
                        if (!isSetYMin) {
                            yMin = Math.min(yMin, segment.getMaxY());
                        }
                        if (!isSetYMax) {
                            yMax = Math.max(yMax, segment.getMaxY());
                        }
                    }
                    if (!Float.isNaN(segment.getX())) {
                        if (!isSetXMin) {
                            xMin = Math.min(xMin, segment.getX());
                        }
                        if (!isSetXMax) {
                            xMax = Math.max(xMax, segment.getX());
                        }
                    }
                }
            }
        }

        // Continuing the example with 6 labels: span 11 is not a multiple of 6, so yMax rises to
        // 13, giving a span of 12 and label steps of 2.
        calculateYAxisMaxMin();
    }

    /**
     * 保证y坐标，能精确平均分开
     */
    private void calculateYAxisMaxMin() {
        // Raises yMax one unit at a time until the y span, rounded up to a whole number, is
        // non-zero and divides evenly by yLabelCount, so a whole-number span gets whole-number
        // y label steps. Example: yMin 3, yMax 20 and 6
        // labels give a span of 17, so yMax becomes 21 (span 18, step 3). With an all-NaN sample
        // list the span starts at 0, so yMax climbs from 0 to 6. This also runs after setYMax, so
        // a fixed yMax can still be raised. It only runs from setData, so later setter calls are
        // not re-aligned.
        float space = (float) Math.ceil(Math.abs((yMax-yMin)));
        if (space % yLabelCount > 0 || space == 0) {
            yMax++;
            calculateYAxisMaxMin();
        }
    }

    /**
     * 根据x轴，计算图形的x坐标
     *
     * @param indexX
     * @return
     */
    private float calculateDrawPointX(float indexX) {
        // The start is the left band plus viewLeftPadding, the same start the x labels and
        // vertical grid lines use.
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        float startX = yAxisTextWidth + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float endX = width - startX - viewRightPadding;
        // endX here is the plot width, not an end coordinate. Example: a 600 px plot with xMin 0
        // and xMax 14 places x = 7 at startX + 300. When xMax equals xMin every point is placed at
        // startX.
        float xSpace = xMax == xMin ? 0 : endX / (xMax-xMin);
        return (xSpace * (indexX-xMin)) + startX;
    }

    /**
     * 根据x轴，计算图形柱状的开始x坐标
     *
     * @param barPoint
     * @return
     */
    private float calculateDrawBarStartX(long barPoint, int position) {
        // Divides the plot width into one equal slot per entry with scatterSpace between slots and
        // returns the left edge of slot position. Example: a 600 px plot, 10 entries and
        // scatterSpace 10 give a slot width of (600 − 99) / 10 = 50.1, so position 2 starts 120.2
        // px after startX.
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        float startX = yAxisTextWidth + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float endX = width - startX - viewRightPadding;
        float barWidth = (endX - (scatterSpace * list.size() - 1)) / list.size();
        return startX + (scatterSpace + barWidth) * position;
    }

    /**
     * 根据x轴,计算图形柱状的结束x坐标=开始坐标+柱状的宽度
     *
     * @param barPoint
     * @return
     */
    private float calculateDrawBarStopX(long barPoint, int position) {
        float yAxisTextWidth = calculateTxtWidth(mPaint, yAxisLabelTextSize, String.valueOf((int)yMax));
        float startX = yAxisTextWidth + textYAxisPadding + yAxisWidth + viewLeftPadding;
        float endX = width - startX - viewRightPadding;
        float barWidth = (endX - (scatterSpace * list.size() - 1)) / list.size();
        // The stop edge is the slot's start plus the same slot width.
        return (calculateDrawBarStartX(barPoint, position)) + barWidth;
    }

    /**
     * 根据y轴,计算图形的y坐标
     *
     * @param indexY
     * @return
     */
    private float calculateDrawLineY(float indexY) {
        // endY is the top of the x-axis stroke and startY the top padding; values map linearly
        // between them, with yMax at the top and yMin at the bottom.
        float xAxisTextHeight = calculateTxtHeight(mPaint, xAxisLabelTextSize);
        float endY = height - xAxisTextHeight - textXAxisPadding - xAxisWidth;
        float startY = viewTopPadding;
        float ySpace = (endY - startY) / (yMax - yMin);
        // Scaling the value by animValue starts each point at the row of value 0 and brings it to
        // its true row at fraction 1. Example: yMin 0, yMax 20 and rows 20 to 420 give 20 px per
        // unit; value 10 at fraction 0.5 maps to 20 × (20 − 5) + 20 = 320, and at fraction 1 to
        // 220.
        return (ySpace * (yMax - indexY*animValue)) + startY;
    }

    /**
     * 获取文字高度
     *
     * @param paint
     * @param textSize
     * @return
     */
    private float calculateTxtHeight(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full line height from ascent to descent, independent of any string; used to size the x
        // label band.
        return (fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * 获取文字的高度
     *
     * @param paint
     * @param textSize
     * @param content
     * @return
     */
    private float calculateTxtHeight(Paint paint, float textSize, String content) {
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        paint.getTextBounds(content, 0, content.length(), rect);
        // The bounds' top is negative, the distance from the baseline up to the top of the glyphs,
        // so its absolute value is this string's height above the baseline.
        int height = rect.top;
        return Math.abs(height);
    }


    /**
     * 计算txt巴斯线
     *
     * @param paint
     * @param textSize
     * @return
     */
    private float calculateTxtBaseLine(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so its negation is the distance from the top of the line down to the
        // baseline.
        float baseLine = (0 - fontMetrics.ascent);
        return baseLine;
    }

    /**
     * 计算文字的宽度
     *
     * @param paint
     * @param textSize
     * @param content
     * @return
     */
    private float calculateTxtWidth(Paint paint, float textSize, String content) {
        paint.setTextSize(textSize);
        // Sets the size on the given paint but measures with mPaint; every caller passes mPaint,
        // so both are the same object.
        return mPaint.measureText(content, 0, content.length());
    }

    private void calculateTouchPoint(MotionEvent event) {
        // HashMap order is unspecified, so where boxes overlap the first match found wins. Boxes
        // exist only after the animation has ended, so taps during it select nothing.
        for (Integer position : points.keySet()) {
            Point point = points.get(position);
            if (point==null){
                continue;
            }
            if (event.getX()>=(point.getMinX())
                    && event.getX()<=(point.getMaxX())
                    && event.getY()>=(point.getMinY())
                    && event.getY()<=(point.getMaxY())){
                downX = event.getX();
                if (listener!=null){
                    listener.onSelected(position,point.getScatterRangeEntry());
                }
                break;
            }
        }
        // The redraw is requested whether or not an entry was hit.
        if (isDrawHighlightLine){
            postInvalidate();
        }
    }

    private List<ScatterRangeEntry> getSampleData(){
        List<ScatterRangeEntry> data = new ArrayList<>();
        // 15 entries with x 0 to 14 and NaN values: drawScatter skips every one, leaving an x
        // range of 0 to 14 for the axes and grid.
        for (int i=0;i<15;i++){
            data.add(new ScatterRangeEntry(i,Float.NaN,Float.NaN));
        }
        return data;
    }



    /**
     * index is the entry's position in the list passed to setData.
     */
    public interface OnChartSelectClickListener{
        void onSelected(int index, ScatterRangeEntry scatterRangeEntry);
    }

    public void setListener(OnChartSelectClickListener listener) {
        this.listener = listener;
    }

    public interface OnXAxisLabelFormat{
        /**
         * Receives each x label value already truncated to long and returns the text to draw.
         */
        String onXAxisLabelFormat(long indexX);
    }


    public void setXAxisLabelFormat(OnXAxisLabelFormat xAxisLabelFormat) {
        this.xAxisLabelFormat = xAxisLabelFormat;
    }

    public int getColorWithAlpha(float alpha, int baseColor) {
        // alpha is scaled to 0 to 255, clamped and moved into the top byte; adding the RGB bits
        // equals a bitwise OR because the bits do not overlap. Example: alpha 0.5 gives 127, so
        // the result is 0x7F000000 plus the RGB of baseColor.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }


}
