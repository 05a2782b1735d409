package com.tordania.widget.decorates;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.util.DateUtils;

import java.util.List;

/**
 *
 * 有ecg数据的圆点
 * */
public class EcgDayViewDotSpanDecorates implements DayViewDecorator{


    private List<String> dates;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches by formatted string, so every entry must use the DateUtils.localDateFormat
        // pattern. A null or empty list decorates no day.
        return dates != null && !dates.isEmpty() && dates.contains(DateUtils.localDateFormat (day.getDate()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new EcgDayViewDotSpan());
    }
    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
