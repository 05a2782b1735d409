/*
 * Draws a vertical battery icon made of a filled cap on top, an outlined body below it, and a fill
 * rising from the bottom in proportion to progress out of maxProgress. setProgress stores the
 * value and picks a fill colour by level, and setProgressColor triggers the redraw. All sizes are
 * plain pixels with no density scaling.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {
    private int strokeWidth;// 外体的线宽
    private int roundRadius;// 外体的弧度
    private int smallRoundRadius;// 头部的弧度
    private int backgroundColor;// 外体的颜色
    private int progressColor;// 电量的颜色
    private int width;
    private int height;
    private int smallWidth;
    private int smallHeight;

    private int progress = 50;
    private int maxProgress = 100;
    private Paint mPaint;

    /**
     * The shorter constructors both pass through here, so init runs exactly once for every way of
     * building the view.
     */
    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint();
        backgroundColor = Color.parseColor("#cccccc");
        progressColor = Color.parseColor("#00E06B");
        strokeWidth = 2;
        roundRadius = 4;
        smallRoundRadius = 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read lazily on the first draw that has a real width. A zero size before
        // layout is retried on the next draw, but a later resize is not picked up once cached. The
        // cap is half the width wide and a quarter of it tall: width 40 gives a 20 by 10 cap
        // spanning x 10 to 30.
        if (width <= 0) {
            width = getWidth();
            smallWidth = width / 2;
            smallHeight = smallWidth/2;
        }
        if (height <= 0) {
            height = getHeight();
        }

        mPaint.reset();
        //画盖子
        RectF smallRecF = new RectF();
        smallRecF.top = strokeWidth / 2;
        smallRecF.left = width / 2-smallWidth/2;
        smallRecF.bottom = smallHeight;
        smallRecF.right = width / 2+smallWidth/2;
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(backgroundColor);
        mPaint.setAntiAlias(true);
        canvas.drawRoundRect(smallRecF, smallRoundRadius, smallRoundRadius, mPaint);

        // 画外体边框
        RectF bigRecF = new RectF();
        // strokeWidth / 2 is integer division (2 / 2 = 1). The body outline starts just under the
        // cap and is inset so the stroke stays inside the view.
        bigRecF.top = strokeWidth / 2 + smallHeight ;
        bigRecF.left = strokeWidth / 2;
        bigRecF.bottom = height - strokeWidth / 2;
        bigRecF.right = width - strokeWidth / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(backgroundColor);
        canvas.drawRoundRect(bigRecF, roundRadius, roundRadius, mPaint);

        // Out-of-range values are clamped here at draw time, and the stored field is changed too.
        if (progress > maxProgress) {
            progress = maxProgress;
        } else if (progress < 0) {
            progress = 0;
        }
        // Multiplying before dividing keeps integer precision. For example, with height 80, cap
        // height 10 and stroke 2, progress 50 gives 50 * 68 / 100 = 34, so the fill spans y 46 to
        // 78.
        int progressHeight = progress * (height - smallHeight - strokeWidth) / maxProgress;
        // 画电量进度格子
        RectF rf = new RectF();
        rf.top = height - progressHeight;
        rf.left = strokeWidth;
        rf.bottom = height - strokeWidth;
        rf.right = width - strokeWidth;

        mPaint.setColor(progressColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        canvas.drawRoundRect(rf, roundRadius, roundRadius, mPaint);
    }

    /**
     * The colour comes from the raw argument before clamping: 50 and above is green, 20 to 49 is
     * yellow, and anything below is red. A value of 150 gets green and draws as full.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progress >= 50) {
            setProgressColor(Color.parseColor("#00E06B"));
        } else if (progress >= 20) {
            setProgressColor(Color.parseColor("#FFDC00"));
        } else {
            setProgressColor(Color.parseColor("#EA2324"));
        }
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }
}
