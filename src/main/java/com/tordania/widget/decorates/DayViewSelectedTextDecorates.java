/*
 * Attaches a DayViewSelectedTextDotSpan to the selected day only, white unless setColor is given
 * another colour. The selected day is today by default and can be passed to the constructor or set
 * later.
 */
package com.tordania.widget.decorates;

import android.content.Context;
import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.application.DDApplication;

public class DayViewSelectedTextDecorates implements DayViewDecorator {

    private CalendarDay selCalendarDay;
    private Context context = DDApplication.app;
    /**
     * Default colour, which setColor can replace.
     */
    private int color = Color.parseColor("#ffffff");

    public DayViewSelectedTextDecorates() {
        this.selCalendarDay = CalendarDay.today();
    }

    /**
     * A null day here makes shouldDecorate throw a NullPointerException.
     */
    public DayViewSelectedTextDecorates(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return selCalendarDay.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A new span is created on each call from the current color, so setColor affects only
        // later calls.
        view.addSpan(new DayViewSelectedTextDotSpan(color));
    }

    public void setCalendarDay(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    public CalendarDay getSelCalendarDay() {
        return selCalendarDay;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
