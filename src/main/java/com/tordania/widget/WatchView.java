/*
 * Draws a gauge: a half ring split into six coloured 30-degree bands, with a needle from the
 * middle of its flat side whose angle is set by setState. All sizes are worked out from the view's
 * size on every draw, so the gauge scales with layout.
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
 * 健康等级表盘：半圆分为六段（A-F），指针指向state角度（0-180）
 */
public class WatchView extends View {

    /**
     * One colour per band, from left to right. The loop in onDraw relies on there being six, so
     * their 30-degree sweeps cover exactly 180 degrees.
     */
    private static final int[] COLORS = {Color.parseColor("#3ED4B0"), Color.parseColor("#8DD660"),
            Color.parseColor("#F0C269"), Color.parseColor("#F4A25A"), Color.parseColor("#F07A3A"),
            Color.parseColor("#EC4478")};
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private int state = 0;

    public WatchView(Context context) {
        this(context, null);
    }

    public WatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setColor(Color.parseColor("#666666"));
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    //	指针角度，0 最左，180 最右
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The ring is fitted into a box twice as wide as it is high. For 400 x 200 px, the stroke
        // is 40, the radius 160 and the centre (200, 180). The stroke straddles the radius, so
        // half a stroke of margin stays around the ring, and the centre dot just meets the bottom
        // edge.
        float stroke = Math.min(w, h * 2) / 10f;
        float radius = Math.min(w / 2f, h) - stroke;
        float cx = w / 2f;
        float cy = h - stroke / 2f;
        arcPaint.setStrokeWidth(stroke);
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < COLORS.length; i++) {
            arcPaint.setColor(COLORS[i]);
            // Canvas angles run clockwise from the right. So 180 + i * 30 starts band 0 at the
            // left end and ends band 5 at the right, all above the centre.
            canvas.drawArc(rectF, 180 + i * 30, 30, false, arcPaint);
        }
        // State 0 points left, 90 points straight up (270 degrees) and 180 points right. The value
        // is not clamped, so other values aim the needle below the baseline.
        double angle = Math.toRadians(180 + state);
        float len = radius - stroke;
        pointerPaint.setStrokeWidth(stroke / 3f);
        // The needle is one stroke shorter than the radius, 120 px in the example, so its tip
        // stops inside the ring's inner edge at 140 px.
        canvas.drawLine(cx, cy, (float) (cx + len * Math.cos(angle)), (float) (cy + len * Math.sin(angle)), pointerPaint);
        canvas.drawCircle(cx, cy, stroke / 2f, pointerPaint);
    }
}
