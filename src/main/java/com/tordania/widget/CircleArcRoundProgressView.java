/*
 * Draws a score ring: a light grey full circle, a green arc running clockwise from the top for a
 * 0–100 value, and the value printed as a whole number in the centre. setmProgress stores the
 * value and requests a redraw, and onDraw sizes everything from the view's smaller side so the
 * ring stays round.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0-100），中间显示分数
 */
public class CircleArcRoundProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    /**
     * Kept unclamped. onDraw clamps it to 0–100 for the arc, but prints it as is, cast to int.
     */
    private float mProgress = 0;

    public CircleArcRoundProgressView(Context context) {
        this(context, null);
    }

    public CircleArcRoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(Color.parseColor("#EFEFEF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2BB58A"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    //	进度 0-100
    public void setmProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Example: a 280×280 view gives stroke 20 and radius 120. Half the stroke lies outside the
        // radius, so the ring ends 10px inside the edge.
        float stroke = size / 14f;
        float radius = size / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bgPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // Sweep is 3.6 degrees per point after clamping, so 50 draws 180 degrees, from the top
        // down to the bottom.
        canvas.drawArc(rectF, -90, 360 * Math.max(0, Math.min(100, mProgress)) / 100f, false, progressPaint);
        textPaint.setTextSize(size / 4f);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(String.valueOf((int) mProgress), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
