/*
 * A line-background span whose drawBackground draws nothing. Attaching it changes nothing that is
 * drawn.
 */
package com.tordania.widget.decorates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.tordania.application.DDApplication;

public class DayViewTextFontsDotSpan implements LineBackgroundSpan {

    private Context context = DDApplication.app;

    /**
     * Leaves the canvas and paint untouched, so the text drawn afterwards uses the paint exactly
     * as it was passed in.
     */
    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right,
                               int top, int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNum) {

    }


}
