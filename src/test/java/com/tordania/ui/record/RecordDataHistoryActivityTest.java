/*
 * Checks the blood-pressure history chart fed by readings entered through the app, and the history
 * calendar's limit on ranges. The first test records two readings today from the pressure screen,
 * opens the history from the action bar and checks the week chart before switching to 7-day
 * averages. The second opens the history screen directly with a history extra of 3 and tries to
 * select a range that runs past today.
 */
package com.tordania.ui.record;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.record.pressure.RecordAddPressureActivity;
import com.tordania.ui.record.pressure.RecordPressureActivity;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.HomeTestSupport.tapBanner;
import static org.junit.Assert.assertEquals;

/** The blood-pressure history: this week's readings per day, then the 7-day averages. */
@RunWith(RobolectricTestRunner.class)
public class RecordDataHistoryActivityTest {

    @After
    public void tearDown() {
        // Both tests open several screens, so closeAll runs after each.
        closeAll();
    }

    @Test
    public void weekChartHoldsTodaysReadingAndSevenDayAverages() throws Exception {
        login();
        MainActivity main = home();
        RecordPressureActivity pressure = tapBanner(main, "血压记录", RecordPressureActivity.class);
        for (int[] reading : new int[][]{{150, 100}, {130, 80}}) {
            pressure.findViewById(R.id.pressure_btn).performClick();
            // The wheel positions are offsets from each wheel's first value, 50 for the high
            // reading and 40 for the low one, so 150/100 sets positions 100 and 60.
            RecordAddPressureActivity add = open(pressure, RecordAddPressureActivity.class);
            ((WheelPicker) add.findViewById(R.id.pick_1)).setSelectedItemPosition(reading[0] - 50);
            ((WheelPicker) add.findViewById(R.id.pick_2)).setSelectedItemPosition(reading[1] - 40);
            add.findViewById(R.id.pressure_save_btn).performClick();
            // Waits for each save to close its add screen before the next reading is entered.
            waitUntil("saved", add::isFinishing);
        }

        tapActionbarRight(pressure);
        RecordDataHistoryActivity history = open(pressure, RecordDataHistoryActivity.class);
        LineChart chart = history.findViewById(R.id.line_chat);
        waitUntil("week chart", () -> chart.getData() != null);
        // There are two data sets, high then low, each with one entry per day of the week.
        assertEquals(2, chart.getData().getDataSetCount());
        ILineDataSet high = chart.getData().getDataSetByIndex(0);
        assertEquals("高压", high.getLabel());
        assertEquals(7, high.getEntryCount());
        // Today's entry holds the later reading, 130, not 150. The previous day has no reading and
        // shows 0.
        assertEquals(130f, high.getEntryForIndex(0).getY(), 0f);   // index 0 is today
        assertEquals(0f, high.getEntryForIndex(1).getY(), 0f);

        history.findViewById(R.id.analyze_7_tv).performClick();
        // The averages replace the chart data. Entry 3 must hold (150 + 130) / 2 = 140 for the
        // high set and (100 + 80) / 2 = 90 for the low set.
        waitUntil("averages", () -> chart.getData() != null
                && chart.getData().getDataSetByIndex(0).getEntryForIndex(3).getY() == 140f);
        assertEquals(90f, chart.getData().getDataSetByIndex(1).getEntryForIndex(3).getY(), 0f);
    }

    @Test
    public void rangeReachingPastTodayIsRefused() throws Exception {
        login();
        Intent weight = new Intent(RuntimeEnvironment.getApplication(), RecordDataHistoryActivity.class)
                .putExtra("history", 3);
        RecordDataHistoryActivity history = start(RecordDataHistoryActivity.class, weight);
        MaterialCalendarView calendar = history.findViewById(R.id.calendar_view_analyze_2);
        // The screen opens with the seven days up to today selected.
        assertEquals(7, calendar.getSelectedDates().size());

        // The range runs from two days before today to two days after it, so it crosses today.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -2);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 2);
        calendar.selectRange(CalendarDay.from(from), CalendarDay.from(to));
        // the week up to today stays selected
        assertEquals(7, calendar.getSelectedDates().size());
        // Today must be the last of the seven selected days, at index 6.
        assertEquals(CalendarDay.today(), calendar.getSelectedDates().get(6));
    }
}
