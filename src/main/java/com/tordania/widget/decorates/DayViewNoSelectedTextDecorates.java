/*
 * Attaches a DayViewSelectedTextDotSpan carrying the black_333333 colour to every day except the
 * selected one. The selected day starts as today and can be changed with setCalendarDay.
 */
package com.tordania.widget.decorates;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.R;
import com.tordania.application.DDApplication;

public class DayViewNoSelectedTextDecorates implements DayViewDecorator {

    private CalendarDay selCalendarDay;
    private Context context = DDApplication.app;

    public DayViewNoSelectedTextDecorates() {
        this.selCalendarDay = CalendarDay.today();
    }

    /**
     * Passing null makes every shouldDecorate call throw a NullPointerException.
     */
    public DayViewNoSelectedTextDecorates(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The selected day's equals is called, so selCalendarDay must not be null.
        return !selCalendarDay.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DayViewSelectedTextDotSpan(context.getResources().getColor(R.color.black_333333)));
    }

    public void setCalendarDay(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    public CalendarDay getSelCalendarDay() {
        return selCalendarDay;
    }
}
