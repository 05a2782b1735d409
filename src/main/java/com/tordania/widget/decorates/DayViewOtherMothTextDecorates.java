/*
 * Attaches a DayViewSelectedTextDotSpan in the gray_999999 colour to each day outside the month
 * and year of the selected day, which starts as today.
 */
package com.tordania.widget.decorates;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.R;
import com.tordania.application.DDApplication;

public class DayViewOtherMothTextDecorates implements DayViewDecorator {

    private CalendarDay selCalendarDay = CalendarDay.today();
    private Context context = DDApplication.app;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The year is checked as well as the month, so month 5 of the next year still counts as
        // another month. A day in the same month and year is left alone.
        return selCalendarDay.getYear() != day.getYear() || selCalendarDay.getMonth() != day.getMonth();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DayViewSelectedTextDotSpan(context.getResources().getColor(R.color.gray_999999)));
    }

    public void setCalendarDay(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }
}
