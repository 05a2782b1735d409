/*
 * Draws a progress ring for progress/maxProgress: a grey full circle and an orange arc clockwise
 * from the top, capped at one full turn. The oval spans the whole view inset by the stroke, so a
 * non-square view draws an ellipse.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：按 progress / maxProgress 画出圆弧
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress;
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Only stores the value. The arc changes at the view's next onDraw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        // If maxProgress is 0 or less, the orange arc is skipped. Example: 3 of 4 sweeps 270
        // degrees, and 6 of 4 is capped at 360.
        if (maxProgress > 0) {
            paint.setColor(0xFFFF8A3D);
            canvas.drawArc(oval, -90, 360 * Math.min(progress / maxProgress, 1f), false, paint);
        }
    }
}
