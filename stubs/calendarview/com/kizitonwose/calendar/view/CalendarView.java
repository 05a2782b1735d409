// Stand-in for Calendar (com.kizitonwose.calendar.view), written from the callers in this tree.
package com.kizitonwose.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The callers only hold this view (a ViewBinding field); it is a plain container. */
public class CalendarView extends FrameLayout {
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
