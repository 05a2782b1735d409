/*
 * Enters a sleep by hand from the sleep card, at position 7 of an eight-card home, and checks the
 * day view's total. wheels collects every WheelView under a view, depth first in child order, so
 * list positions follow the picker's wheel order. turn taps a wheel a number of rows away from its
 * centre, and confirm presses the button carrying the confirm text. The start picker is turned to
 * eight hours before now, and the end picker is confirmed as it opens.
 */
package com.tordania.health.ui.sleep.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.tordania.AppTestSupport.waitUntil;

/** A sleep of 8 hours entered by hand from the home summary's sleep card shows in the day view. */
@RunWith(RobolectricTestRunner.class)
public class SleepActivityTest {

    private static void wheels(View view, List<WheelView> out) {
        // A WheelView is added before its children are searched, keeping the order in which wheels
        // appear in the view tree.
        if (view instanceof WheelView) out.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The picker's confirm button (确定). */
    private static void confirm(Dialog picker) {
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Taps the wheel's item steps away from the one shown (a tap on a neighbour selects it). */
    private static void turn(WheelView wheel, int steps) {
        // Measuring at 200 px wide with free height and then laying out gives the wheel a real
        // height to place the tap by.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        // Each row is taken as a fifth of the height. For a 250 px wheel with steps -2, the tap
        // lands at 125 - 100 = 25, two rows above the centre.
        float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and place form a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y, 0));
    }

    @Test
    public void eightHoursByHandShowInTheDay() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        SleepActivity page = HealthTestSupport.openCard(HealthTestSupport.homeWithCards(8), 7, SleepActivity.class);
        page.findViewById(R.id.layout_manual_input).performClick();
        RecordSleepActivity entry = HealthTestSupport.follow(page, RecordSleepActivity.class);

        // asleep 8 hours before now: year, month, day and hour wheels turned to that moment
        Calendar now = Calendar.getInstance();
        // The clone leaves now unchanged, so each wheel's step is asleep minus now for that field.
        Calendar asleep = (Calendar) now.clone();
        asleep.add(Calendar.HOUR_OF_DAY, -8);
        entry.findViewById(R.id.tv_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY};
        // At 03:00 on the 10th, asleep is 19:00 on the 9th, so the day wheel moves -1 and the hour
        // wheel +16 while year and month stay. The minute wheel is not turned, so start and end
        // differ by whole hours.
        for (int i = 0; i < fields.length; i++) turn(wheels.get(i), asleep.get(fields[i]) - now.get(fields[i]));
        confirm(picker);
        entry.findViewById(R.id.tv_end_time).performClick();
        // The end picker is confirmed without turning any wheel.
        confirm(ShadowDialog.getLatestDialog());
        entry.findViewById(R.id.btn_submit).performClick();
        waitUntil("saved", entry::isFinishing);

        TextView total = page.findViewById(R.id.tv_total_sleep);
        // Eight hours with no minutes left over, since start and end share the same minute.
        waitUntil("the night in the day view", () -> "8小时0分钟".equals(total.getText().toString()));
    }
}
