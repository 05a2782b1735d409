/*
 * Draws the hint text 今天 centred beneath a day cell, using a 12 sp size. It then leaves the paint
 * at the date colour and a 22 sp size, so the day number drawn after this span uses them. Both
 * sizes are turned into pixels once, in the constructor.
 */
package com.tordania.widget.decorates;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.tordania.application.DDApplication;
import com.tordania.util.DisplayUtil;

/**
 * 自定义 装饰文字
 */

public class DayViewTodayDateDotSpan implements LineBackgroundSpan {
    private int hintTxtColor, dateTxtColor;
    private float hintTxtSize, dateTxtSize;

    public DayViewTodayDateDotSpan() {
        this.hintTxtColor = Color.parseColor("#fc653a");
        this.dateTxtColor = Color.parseColor("#fc653a");
        this.hintTxtSize = DisplayUtil.sp2px(DDApplication.app, 12);
        this.dateTxtSize = DisplayUtil.sp2px(DDApplication.app, 22);
    }


    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        paint.getColor();
        paint.getTextSize();

        paint.setColor(this.hintTxtColor);
        paint.setTextSize(this.hintTxtSize);
        String hint = "今天";
        // The hint's width is used to centre it on the cell's midpoint.
        float hintW = paint.measureText(hint, 0, hint.length());

        // offset is half the font height minus the descent. With ascent -10 and descent 3, the
        // height is 13 and the offset is 3.5, so the baseline lands at bottom + 23.5.
        float fonth = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float offset = fonth / 2 - paint.getFontMetrics().descent;

        // The extra 20 px pushes the hint below the cell text.
        canvas.drawText(hint, (left + right) / 2 - hintW / 2, bottom + offset + 20, paint);

        // leave the paint set up for the date text
        paint.setColor(this.dateTxtColor);
        paint.setTextSize(this.dateTxtSize);
    }
}
