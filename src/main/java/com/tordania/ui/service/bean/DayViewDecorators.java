/*
 * Marks calendar days whose time falls inside a fixed millisecond range with a small colored dot.
 * The calendar view calls shouldDecorate for each day, and each day that matches gets a dot span
 * from decorate.
 */
package com.tordania.ui.service.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

public class DayViewDecorators implements DayViewDecorator {

    private long maxDate;


    private long minDate;

    public DayViewDecorators(long maxDate, long minDate) {
        this.maxDate = maxDate;
        this.minDate = minDate;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Both bounds are inclusive and are compared with the epoch milliseconds of the day's
        // Date. If minDate is greater than maxDate, no day matches.
        return day.getDate().getTime() >= minDate && day.getDate().getTime() <= maxDate;

    }

    @Override
    public void decorate(DayViewFacade view) {
        // The dot has radius 5 and uses a fixed light color parsed from its hex string.
        view.addSpan(new DotSpan(5, Color.parseColor("#c2e0e1")));
    }


    private static Drawable generateCircleDrawable(int color) {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(color);
        return shape;

    }
}
