/*
 * Draws a horizontal battery icon: a rounded, stroked outline, a filled cap on the right, and an
 * inner bar whose length follows progress. Sizes are taken from the view on the first draw.
 * setProgress picks a color by threshold and triggers a redraw through setProgressColor.
 */
package com.tordania.device.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 电池指示器
 */
@SuppressLint("DrawAllocation")
public class BatteryView extends View {

    /**
     * Zero until onDraw copies getWidth(). Once it is positive it is kept, so the first non-zero
     * size sticks.
     */
    public int width;//长
    public int height;//宽

    public int outlineColor;
    public int progressColor;

    public int strokeWidth;
    public int cornerRadius;

    /**
     * Set in onDraw together with width as width / 12; for example, 48 px gives 4.
     */
    public int capWidth;
    public int capHeight;
    public int capRadius;

    /**
     * Meant as a percentage. onDraw clamps it to 0..100 and writes the clamped value back.
     */
    public int progress=50;

    public Paint paint;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final void init() {
        paint = new Paint();

        outlineColor = Color.parseColor("#1C1B1A");
        progressColor = Color.parseColor("#1C1B1A");
        strokeWidth = 2;
        cornerRadius = 2;

        capRadius = 2;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (width <= 0) {
            width = getWidth();
            capWidth = width / 12;
        }
        if (height <= 0) {
            height = getHeight();
            capHeight = height / 4;
        }
        paint.reset();

        //1.画框
        RectF outline = new RectF();
        outline.top = strokeWidth;
        outline.left = strokeWidth;
        outline.bottom = height - strokeWidth;
        outline.right = width - capWidth;

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(outlineColor);
        canvas.drawRoundRect(outline, cornerRadius, cornerRadius, paint);


        //2.画突出部
        RectF cap = new RectF();
        // Centers a cap that is capHeight + strokeWidth tall. With height 40, capHeight 10 and
        // stroke 2, top is 14 and bottom is 26 (integer division).
        cap.top = (height - capHeight - strokeWidth) / 2;
        cap.left = width - capWidth;
        cap.bottom = (height + capHeight + strokeWidth) / 2;
        cap.right = width;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(outlineColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(cap, capRadius, capRadius, paint);

        //3.画能量条
        if (progress > 100) {
            progress=100;
        } else if (progress < 0) {
            progress=0;
        }

        RectF filler = new RectF();
        filler.top = strokeWidth*2;
        filler.left = strokeWidth*2;
        filler.bottom = height - strokeWidth*2;
        // At 100 the bar ends one stroke inside the outline's right edge. With width 48, capWidth
        // 4, stroke 2 and progress 50, this gives 4 + 38 * 50 / 100 = 23; multiplying before
        // dividing keeps the integer result accurate.
        filler.right = strokeWidth*2 + (width - capWidth - strokeWidth*3) * progress / 100;

        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(filler, cornerRadius / 2, cornerRadius / 2, paint);

    }

    /**
     * Stores the raw value. Every branch ends in setProgressColor, whose invalidate() redraws the
     * bar.
     */
    public void setProgress(int progress){
        this.progress=progress;

        if (progress>=50){
            setProgressColor(Color.parseColor("#1C1B1A"));
        }else if (progress>=20){
            setProgressColor(Color.parseColor("#1C1B1A"));
        }else {
            setProgressColor(Color.parseColor("#1C1B1A"));
        }
    }

    public void setProgressColor(int color){
        progressColor=color;
        invalidate();
    }


}
