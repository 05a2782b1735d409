/*
 * Draws a fixed ECG sheet: a grid of square cells scaled to fit the view, second labels under the
 * grid, and the sample list laid out as rows stacked like a printed strip. onDraw works out the
 * cell size and centring margins from the view size, the seconds set for the grid's width and the
 * sample count. It then passes those margins to drawHeart so the trace lines up with the grid.
 * setData stores the list, updates the sample count that sets the number of rows, and asks for a
 * redraw. Both drawing steps share one Paint and one Path, so each step resets them first.
 */
package com.tordania.widget.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 心电-pdf
 */
public class HeartPDFView  extends View {
    /**
     * Rounds the joins between consecutive samples with a 90 px radius, so the trace reads as a
     * smooth curve.
     */
    private CornerPathEffect pathEffect;
    private Path path;
    private Paint mPaint;// 画笔
    private int mLineColor = Color.parseColor("#f5a093");// 格子颜色
    private int mBoldLineColor = Color.parseColor("#ff7361");//小格子所在一大格粗体线条颜色
    private int mBackgroundColor = Color.parseColor("#ffffff");// 布局背景颜色
    private float mWidth;
    private float mHeight;
    private int mWidthLineCount;
    private int mHeightLineCount;
    /**
     * Side of one square cell in pixels; onDraw overwrites it before any use, so the initial 100
     * is never drawn.
     */
    private float mGridWidth = 100;

    /**
     * Seconds covered by the grid's width; at 0.2 s per cell the default 10 gives 50 columns.
     */
    private float mScreenWaveLineTime = 10;// 控件屏幕可展示几秒钟内的数据
    private float lineWidth = 2;//线的宽度
    private final float boldLineBottomHeight = 20;// 粗线向下延伸的长度

    //数据量，每秒512个点
    private float dataSize = 15360;
    //跨度
    private float heartLineWidth = 3, maxY = 8000 ,minY = -8000, maxX = 5120;
    private int heartLineColor = Color.parseColor("#2F2F2F");
    private List<Float> data ;// 原始数据

    public HeartPDFView(Context context) {
        this(context, null);
    }

    public HeartPDFView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartPDFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(mBackgroundColor);
        mPaint = new Paint();
        path = new Path();
        pathEffect = new CornerPathEffect(90);
        textSize = dip2px(context,16);
        textColor = Color.parseColor("#000000");
    }

    private float textSize;
    private int textColor;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        // 竖线数量，每0.2秒一格
        float verticalLineCount = mScreenWaveLineTime / 0.2f;
        // 控件可绘制行的高度，用于计算格子大小 =控件最小竖高度-间隔文字高度-底部粗线高度
        float contentHeight = mHeight- calculateTxtHeight(mPaint, textSize, "10s")-boldLineBottomHeight;
        // 根据屏幕所能达到的最大宽度，计算水平格子大小
        float contentWidth = mWidth;
        float drawW = contentWidth / verticalLineCount;

        float mHeightLineCount_f = dataSize / 512 /10;//记录秒数 * 5跨线
        // Rounds the row count up and gives each row five cells: 15360 samples is 30 s, so 3 rows
        // and 15 cells; 15400 samples gives 3.008, which becomes 4 rows and 20 cells.
        mHeightLineCount_f = (int)(mHeightLineCount_f % 1 > 0 ? mHeightLineCount_f + 1 : mHeightLineCount_f) * 5;
        float drawH = contentHeight / mHeightLineCount_f;
        // mWidthLineCount holds the number of cell rows and mHeightLineCount the number of
        // columns, whatever their names suggest.
        mWidthLineCount = (int)mHeightLineCount_f;
        mHeightLineCount = (int) verticalLineCount;
        // Taking the smaller fit keeps cells square and the whole grid inside the view; the spare
        // space on the other axis becomes equal margins below.
        mGridWidth = Math.min(drawH, drawW);

        float drawX = 0;
        if((mGridWidth * mHeightLineCount) < mWidth){
            drawX = (mWidth - (mGridWidth * mHeightLineCount))/2;
        }
        float drawY = 0;
        // Centres the grid within contentHeight; vertical lines end at contentHeight - drawY,
        // which is the grid's lower edge.
        if((mGridWidth * mWidthLineCount) < contentHeight){
            drawY = (contentHeight - (mGridWidth * mWidthLineCount))/2;
        }
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(lineWidth);
        // 网格绘制
        for (int i = 0; i <= mWidthLineCount; i++) {// 横
            canvas.drawLine(drawX, i * mGridWidth + drawY, mWidth - drawX, i * mGridWidth + drawY, mPaint);
        }
        for (int i = 0; i <= mHeightLineCount; i++) {//竖
            // Every fifth column marks one second (5 × 0.2 s); it is drawn three times thicker and
            // runs boldLineBottomHeight below the grid toward its label.
            if(i % 5 == 0){//加粗线
                mPaint.setColor(mBoldLineColor);
                mPaint.setStrokeWidth(lineWidth*3);
                canvas.drawLine(i * mGridWidth + drawX, drawY, i * mGridWidth + drawX, contentHeight-drawY+boldLineBottomHeight, mPaint);
            } else {
                mPaint.setColor(mLineColor);
                mPaint.setStrokeWidth(lineWidth);
                canvas.drawLine(i * mGridWidth + drawX, drawY, i * mGridWidth + drawX, contentHeight-drawY, mPaint);
            }
        }
        //绘制时间轴
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        // count advances only on bold lines, so the labels read 0s, 1s, and so on, one per second.
        int count = 0;
        for (int i = 0; i <= mHeightLineCount; i++) {
            if(i % 5 == 0){
                String timeStr = count+"s";
                count ++;
                float w = calculateTxtWidth(mPaint, textSize, timeStr);
                // Subtracting half the text width centres each label on its line; the baseline
                // sits drawY above the view's bottom.
                canvas.drawText(timeStr, i* mGridWidth + drawX - w/2, mHeight-drawY,mPaint);
            }
        }

        //绘制心电
        drawHeart(drawX, drawY, contentHeight, canvas);
    }


    private void drawHeart(float drawX, float  drawY, float  contentHeight, Canvas canvas) {
        if(data != null && !data.isEmpty()){
            mPaint.reset();
            mPaint.setStrokeWidth(heartLineWidth);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setDither(true);

            mPaint.setColor(heartLineColor);
            mPaint.setPathEffect(pathEffect);
            path.reset();
            // Data units per pixel vertically: one row is five cells tall and spans the whole
            // minY..maxY range, so 16000 units over a 100 px row gives 160 per pixel.
            float heightGrid = (maxY - minY) / (mGridWidth * 5);
            // Samples per pixel horizontally, so maxX samples fill the grid width between the side
            // margins.
            float widthGrid =   maxX /  (mWidth - drawX*2) ;
            int i = 0, d = 0;
            for(int j = 0; j < data.size();j++){
                // A row is stroked once maxX points are queued, and the last row after the loop.
                // Resetting i makes the next point start a new sub-path one row lower. The path is
                // cleared after each stroke, so no row is stroked twice.
                if(i > 0 && (i % maxX == 0)){
                    canvas.drawPath(path, mPaint);
                    path.reset();
                    d ++;
                    i = 0;
                }
                i ++;
                // The value is negated because canvas y grows downward, so positive samples rise;
                // a raw 8000 lands at the row's top (y 0) and a raw -8000 at its bottom.
                float value =data.get(j) * -1f;
                if(value > maxY){
                    value = maxY;
                }
                if(value < minY){
                    value = minY;
                }
                float y = (value - minY )/heightGrid;
                // j modulo maxX restarts x at 0 for each row, and d moves the row down by five
                // cells; for example, sample 5120 opens row 1 at x 0.
                float x = (j % maxX) /widthGrid;
                if( i==1){
                    path.moveTo(x +  drawX , y + drawY +  d * mGridWidth * 5);
                } else {
                    path.lineTo(x +  drawX, y + drawY + d * mGridWidth * 5) ;
                }
            }
            canvas.drawPath(path, mPaint);
        }
    }



    /**
     * 设置屏幕可显示几秒波形，默认10s
     *
     */
    public void setScreenWaveLineTime(float screenWaveLineTime) {
        // Takes effect at the next draw, since no redraw is requested here.
        mScreenWaveLineTime = screenWaveLineTime;
    }

    /**
     * 设置线条宽度，默认2
     *
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }



    /**
     * 设置数据
     *
     */
    public void setData(List<Float> data) {
        // data must be non-null because its size is read here; the new dataSize sets the row count
        // on the next draw.
        this.data = data;
        this.dataSize = data.size();
        invalidate();
    }

    /**
     * 获取到文字大小的高度
     */
    private float calculateTxtHeight(Paint paint, float fontSize) {
        // Gives the full line height: ascent is negative, so descent minus ascent spans the whole
        // font. Leaves fontSize set on the paint.
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Gives the height of this exact text above the baseline, taken from the top of its bounds,
     * which lies at a negative offset.
     */
    private float calculateTxtHeight(Paint paint, float fontSize, String text) {
        paint.setTextSize(fontSize);
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);
        return Math.abs(bound.top);
    }
    /**
     * Gives the distance from the top of the font's ascent down to the baseline.
     */
    private float calculateTxtBaseLine(Paint paint, float fontSize) {
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return 0 - fontMetrics.ascent;
    }

    /**
     * Gives the text width in pixels at fontSize, used to centre labels.
     */
    private float calculateTxtWidth(Paint paint, float fontSize, String text) {
        paint.setTextSize(fontSize);
        float textWidth = paint.measureText(text, 0, text.length());
        return textWidth;
    }


    /**
     * Divides by display density, then adds 0.5 and truncates to round to the nearest dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dipValue) {
        // For example, 16 dp at density 2.75 gives 44.5, which truncates to 44 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
