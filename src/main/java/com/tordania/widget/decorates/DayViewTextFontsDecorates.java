/*
 * Attaches a DayViewTextFontsDotSpan to every day. shouldDecorate returns true no matter which day
 * is stored. The stored day can be set through the constructor or setCalendarDay, and comes back
 * only through getSelCalendarDay.
 */
package com.tordania.widget.decorates;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.application.DDApplication;

public class DayViewTextFontsDecorates implements DayViewDecorator {

    private CalendarDay selCalendarDay;
    private Context context = DDApplication.app;

    public DayViewTextFontsDecorates() {
        this.selCalendarDay = CalendarDay.today();
    }

    public DayViewTextFontsDecorates(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Every day qualifies, including days outside the current month.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DayViewTextFontsDotSpan());
    }

    public void setCalendarDay(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    public CalendarDay getSelCalendarDay() {
        return selCalendarDay;
    }
}
