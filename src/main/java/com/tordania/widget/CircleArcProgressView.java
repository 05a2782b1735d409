/*
 * Draws a 270-degree track starting at 135 degrees and running clockwise, leaving the gap at the
 * bottom. Over it go the progress part of the arc and a dot at the progress end. Stroke width and
 * radius are recomputed from the view size on every draw; the setters only store values and
 * invalidate.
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
 * 圆弧进度：270度的圆弧，进度端点画一个圆点
 */
public class CircleArcProgressView extends View {

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 135 is lower left and the full sweep
     * ends at 45, lower right.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private float maxProgress = 100;
    private float progress = 0;

    public CircleArcProgressView(Context context) {
        this(context, null);
    }

    public CircleArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#EFEFEF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2BB58A"));
        dotPaint.setColor(Color.parseColor("#2BB58A"));
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    //	进度和圆点的颜色
    public void setProgressDotColor(int color) {
        progressPaint.setColor(color);
        dotPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16f;
        // The inset of a full stroke leaves room for the line and for the dot, whose radius equals
        // the stroke width; for example, a 160 px view gives stroke 10 and radius 70.
        float radius = size / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bgPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rectF, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // The ratio is clamped to 0–1, and is 0 when the max is zero or negative; progress 30 of
        // max 120 gives 0.25 and a 67.5-degree sweep.
        float ratio = maxProgress <= 0 ? 0 : Math.max(0, Math.min(1, progress / maxProgress));
        float sweep = SWEEP_ANGLE * ratio;
        if (sweep > 0) {
            canvas.drawArc(rectF, START_ANGLE, sweep, false, progressPaint);
        }
        // The dot sits on the arc's center line at the progress end: at zero progress it marks the
        // start, and at full progress it sits at 45 degrees.
        double angle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle((float) (cx + radius * Math.cos(angle)), (float) (cy + radius * Math.sin(angle)), stroke, dotPaint);
    }
}
