/*
 * Adds a small red dot under each day found in the dates list, except the currently selected day.
 * The dot's radius comes from the dp_2 dimension resource, and its colour can be replaced with
 * setDotColor.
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

public class DayViewNoSelectedDotSpanDecorates implements DayViewDecorator {

    private List<String> dates;
    /**
     * 加点选定的那天
     */
    private CalendarDay selCalendarDay;
    private Context context = DDApplication.app;
    private int dotColor;

    public DayViewNoSelectedDotSpanDecorates() {
        // Until setCalendarDay is called, today counts as the selected day and gets no dot.
        selCalendarDay = CalendarDay.today();
        dotColor = context.getResources().getColor(R.color.red_ff4747);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Entries must match DateUtils.getYMDByMillisecond output exactly. A null or empty list gives
        // no dots. selCalendarDay must not be null.
        return dates != null && !dates.isEmpty() && dates.contains(DateUtils.getYMDByMillisecond(day.getDate().getTime())) &&
                !selCalendarDay.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Each decorated day gets its own span, which reads dotColor at this moment.
        view.addSpan(new DayViewDotSpan(context.getResources().getDimension(R.dimen.dp_2), dotColor));
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
    }

    /**
     * Only later shouldDecorate calls see the new day.
     */
    public void setCalendarDay(CalendarDay selCalendarDay) {
        this.selCalendarDay = selCalendarDay;
    }


    /**
     * Stores the caller's list itself, so later changes the caller makes to it are seen by
     * shouldDecorate.
     */
    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
