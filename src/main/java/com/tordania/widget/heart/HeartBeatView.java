/*
 * Draws a heart made of two circles and a triangle, and pulses it with a repeating animator that
 * shrinks it to 80% and back. setDurationBasedOnBPM sets the length of one pulse, and start and
 * stop run the animator. Each animation frame stores the new scale and redraws.
 */
package com.tordania.widget.heart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 跳动的心：测量心电时按心率缩放
 */
public class HeartBeatView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One run goes 1 → 0.8 → 1, so each cycle is one beat. The default 500 ms matches 120 bpm.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.8f, 1f);
    private float scale = 1f;

    public HeartBeatView(Context context) {
        this(context, null);
    }

    public HeartBeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F0524F"));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * 一次心跳的时长：60000 / bpm 毫秒
     */
    public void setDurationBasedOnBPM(int bpm) {
        if (bpm > 0) {
            // For example, 75 bpm gives 800 ms. Zero or negative rates are ignored, and the
            // previous duration is kept.
            animator.setDuration(60000L / bpm);
        }
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        animator.cancel();
        // Resets the size so a stopped heart is not left partway through a pulse.
        scale = 1f;
        invalidate();
    }

    public boolean isHeartBeating() {
        return animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer redraws a view that has been detached.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For 200 x 200 px at full scale, r is 50: the lobes are centred at (50, 75) and (150,
        // 75), and the triangle's point is at (100, 200) on the bottom edge.
        float r = Math.min(getWidth(), getHeight()) / 4f * scale;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // two lobes and a point below
        canvas.drawCircle(cx - r, cy - r / 2, r, paint);
        canvas.drawCircle(cx + r, cy - r / 2, r, paint);
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(cx - 2 * r, cy - r / 3);
        path.lineTo(cx + 2 * r, cy - r / 3);
        path.lineTo(cx, cy + 2 * r);
        path.close();
        canvas.drawPath(path, paint);
    }
}
