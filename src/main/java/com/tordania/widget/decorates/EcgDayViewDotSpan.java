/*
 * Fills a translucent black circle centred in the line box, restoring the paint's colour
 * afterwards.
 */
package com.tordania.widget.decorates;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class EcgDayViewDotSpan implements LineBackgroundSpan {

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right,
                               int top, int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNum) {
        int oldColor = paint.getColor();
        paint.setColor(Color.parseColor("#30000000"));
        // The radius comes from left + right, not from the width. For left 0 and right 100 it is
        // 40. For left 20 and right 120 it is 56.
        float radius = (left + right) / 2.5f;
        canvas.drawCircle((left + right) / 2, (bottom + top) / 2, radius, paint);
        paint.setColor(oldColor);
    }
}
