/*
 * Decides which calendar day gets a selection ring by comparing each day against a single stored
 * day, and draws the ring by adding an EcgDayViewSelectedSpan to that day's view. The calendar
 * calls shouldDecorate for each day and decorate for the matching ones. setCalendarDay replaces
 * the stored day.
 */
package com.tordania.widget.decorates;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class EcgDayViewSelectedBackgroundDecorators implements DayViewDecorator{


    private CalendarDay calendarDay;

    /**
     * Until setCalendarDay is called the stored day is null, so equals returns false and no day is
     * decorated.
     */
    @Override public boolean shouldDecorate(CalendarDay day) {
        return day.equals(calendarDay);
    }

    @Override public void decorate(DayViewFacade view) {
        view.addSpan(new EcgDayViewSelectedSpan());
    }

    /**
     * Builds a rectangle outline 1 pixel wide in the given color.
     */
    private static Drawable generateRectDrawable(int color) {
        ShapeDrawable rectDrawable = new ShapeDrawable(new RectShape());
        rectDrawable.getPaint().setStyle(Paint.Style.STROKE);
        rectDrawable.getPaint().setStrokeWidth(1);
        rectDrawable.getPaint().setColor(color);
        return rectDrawable;
    }

    /**
     * A corner radius of 90 rounds the edges of a small day cell into a circle outline.
     */
    private static Drawable generateCircleDrawable(int color) {
        PaintDrawable shapeDrawable = new PaintDrawable();
        shapeDrawable.setCornerRadius(90);

        shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
        shapeDrawable.getPaint().setStrokeWidth(1);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * The checked state gets a circle outline in the given color. Every other state gets a circle
     * with color 0, which is fully transparent, so nothing shows when the day is not checked.
     */
    private static Drawable generateBackground(int color, int fadeTime, Rect bounds) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(fadeTime);
        drawable.addState(new int[]{android.R.attr.state_checked}, generateCircleDrawable(color));
        drawable.addState(new int[]{}, generateCircleDrawable(0));
        return drawable;
    }

    /**
     * Set the currently selected day.
     *
     * @param date the selected day
     */
    public void setCalendarDay(CalendarDay date) {
        this.calendarDay = date;
    }

}
