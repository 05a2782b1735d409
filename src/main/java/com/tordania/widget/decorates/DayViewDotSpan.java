/*
 * Draws a filled dot of a fixed radius and color, centred horizontally under a line of text with
 * its top touching the line's bottom edge. The paint's colour is swapped in only for the circle
 * and then restored.
 */
package com.tordania.widget.decorates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.tordania.application.DDApplication;

/**
 * 自定义 装饰背景圆形
 */
public class DayViewDotSpan implements LineBackgroundSpan {
    private float radius;
    private static final Context context = DDApplication.app;
    private int color;
    private int oldColor = -1;


    public DayViewDotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right,
                               int top, int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNum) {
        int oldColor = paint.getColor();
        paint.setColor(this.color);
        // Centre y is bottom + radius, so the circle sits just under the text. The int division of
        // left + right can shift the centre by half a pixel.
        canvas.drawCircle((left + right) / 2, bottom + radius, radius, paint);
        // The paint is shared with text drawing, so it must return to its prior colour.
        paint.setColor(oldColor);
    }
}
