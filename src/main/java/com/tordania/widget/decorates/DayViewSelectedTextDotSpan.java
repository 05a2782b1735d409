package com.tordania.widget.decorates;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * 自定义 装饰文字颜色
 */
public class DayViewSelectedTextDotSpan implements LineBackgroundSpan {
    private int color;

    public DayViewSelectedTextDotSpan(int color) {
        this.color = color;
    }

    /**
     * Draws nothing: the background is drawn before the day text, so the paint is left set to the
     * color for the text.
     */
    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right,
                               int top, int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNum) {
        paint.setColor(this.color);
    }
}
