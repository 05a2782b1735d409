package com.tordania.widget.decorates;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.tordania.util.DateUtils;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 *
 * 有ecg数据的圆点
 * */
public class EcgDayViewDotSpanDecorates implements DayViewDecorator{


    private List<String> dates;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // CalendarDay's month is 0-based here.
        // Matches by formatted string, so every entry must use the DateUtils.localDateFormat
        // pattern. A null or empty list decorates no day.
        return dates != null && !dates.isEmpty() && dates.contains(DateUtils.localDateFormat (LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay())));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new EcgDayViewDotSpan());
    }
    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
