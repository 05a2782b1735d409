/*
 * Gives every day the same selection drawable, a StateListDrawable. In the checked state it shows
 * a rounded shape outlined in white with a 1 px stroke. In every other state it shows the same
 * shape with a colour of 0. Leaving the checked state fades out over 200 ms.
 */
package com.tordania.widget.decorates;

import android.graphics.Color;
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

public class DayViewSelectedBackgroundDecorators implements DayViewDecorator {
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // White outline, with a 200 ms exit fade.
        view.setSelectionDrawable(generateBackground(Color.parseColor("#ffffff"),200,null));
    }

    private static Drawable generateRectDrawable(int color){
        // Builds a rectangle outlined with a 1 px stroke in the given colour.
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(1);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    private static Drawable generateCircleDrawable(int color){
        PaintDrawable drawable = new PaintDrawable();
        // A corner radius of 90 px rounds any side shorter than 180 px fully, which makes cells
        // look round or pill-shaped.
        drawable.setCornerRadius(90);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(1);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    private static Drawable generateBackground(int color, int fadeTime, Rect padding) {
        StateListDrawable drawable = new StateListDrawable();
        // Duration in milliseconds of the fade when a state is left.
        drawable.setExitFadeDuration(fadeTime);
        // StateListDrawable uses the first state set that matches. The empty set matches any
        // state, so it must be added after the checked one.
        drawable.addState(new int[]{android.R.attr.state_checked},generateCircleDrawable(color));
        // Colour 0 has zero alpha, so unchecked days show no visible outline.
        drawable.addState(new int[0], generateCircleDrawable(0));
        return drawable;
    }
}
