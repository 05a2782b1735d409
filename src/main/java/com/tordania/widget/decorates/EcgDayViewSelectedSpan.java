/*
 * Draws a white circle outline behind a day's text and restores the shared Paint afterwards, so
 * the same Paint still draws the text normally.
 */
package com.tordania.widget.decorates;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class EcgDayViewSelectedSpan implements  LineBackgroundSpan{

    private int color =  Color.parseColor("#ffffff");

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        // The Paint is shared with the text drawing, so color, style and stroke width are saved
        // here and put back at the end.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldWidth = paint.getStrokeWidth();

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        // Worked example: with left 0, right 100, top 0 and bottom 100, the center is (50, 50) and
        // the radius is 100 / 2.5 = 40.
        canvas.drawCircle((left + right) / 2, (bottom + top) / 2, (right + left) / 2.5f, paint);

        paint.setColor(oldColor);
        paint.setStrokeWidth(oldWidth);
        paint.setStyle(oldStyle);
    }

}
