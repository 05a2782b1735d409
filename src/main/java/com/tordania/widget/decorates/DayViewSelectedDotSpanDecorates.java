/*
 * Puts a dot under the selected day only when that day also appears in the dates list. The dot's
 * radius comes from the dp_2 dimension resource. The no-argument constructor selects today and
 * makes the dot white. Both the selected day and the colour can be changed through setters. Days
 * that match get a new DayViewDotSpan.
 */
package com.tordania.widget.decorates;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.util.DateUtils;

import java.util.List;

public class DayViewSelectedDotSpanDecorates implements DayViewDecorator {

    /**
     * 加点选定的那天
     */
    private CalendarDay selCalendarDay;
    private List<String> dates;
    private Context context = DDApplication.app;
    private int dotColor;

    public DayViewSelectedDotSpanDecorates() {
        selCalendarDay = CalendarDay.today();
        dotColor = context.getResources().getColor(R.color.white);
    }

    /**
     * This constructor leaves dotColor at 0, a fully transparent colour, until setDotColor is
     * called.
     */
    public DayViewSelectedDotSpanDecorates(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null or empty list means no dot. Entries must match DateUtils.getYMDByMillisecond output
        // exactly. selCalendarDay must not be null.
        return dates != null && !dates.isEmpty() && dates.contains(DateUtils.getYMDByMillisecond(day.getDate().getTime()))&&
                selCalendarDay.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The dot colour is read each time decorate runs, so setDotColor affects only later
        // decorations.
        view.addSpan(new DayViewDotSpan(context.getResources().getDimension(R.dimen.dp_2), dotColor));
    }

    public void setCalendarDay(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }

    public CalendarDay getSelCalendarDay() {
        return selCalendarDay;
    }

    /**
     * Returns the same list that was stored, not a copy.
     */
    public List<String> getDates() {
        return dates;
    }

    public int getDotColor() {
        return dotColor;
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
    }

    /**
     * Stores the caller's list itself. A list that is null or empty turns every dot off.
     */
    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
