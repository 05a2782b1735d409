/*
 * Flat progress bar: a grey track over the whole view, with a blue fill from the left whose width
 * is progress over maxProgress. Both setters redraw at once.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 问卷分类的答题进度条
 */
public class SurveyProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress;
    private int progress;

    public SurveyProgressBar(Context context) {
        this(context, null);
    }

    public SurveyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFE5E5E5);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // No fill while maxProgress is 0 or less, which avoids dividing by zero.
        if (maxProgress > 0) {
            paint.setColor(0xFF2F8CF0);
            // Fill width is width × min(progress, max) / max, so 300px at 2 of 5 gives 120px. The
            // float divisor keeps integer division from truncating, and progress above max stays
            // full.
            canvas.drawRect(0, 0, getWidth() * Math.min(progress, maxProgress) / (float) maxProgress, getHeight(), paint);
        }
    }
}
