/*
 * Checks the blood pressure screen opened from the home banner. The screen starts from a seeded
 * reading, and each new reading goes through the add screen's two wheels. The test waits for the
 * value text to change before it looks at the chart. The second test feeds a one-day history
 * straight into onEventIndicator and checks that the chart is rebuilt from it alone.
 */
package com.tordania.ui.record.pressure;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tordania.R;
import com.tordania.ui.event.EventIndicator;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.bean.HomeBannerBean;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.tapBanner;
import static org.junit.Assert.assertEquals;

/** Blood pressure from the home banner; two readings added, the latest shown and charted. */
@RunWith(RobolectricTestRunner.class)
public class RecordPressureActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void twoAddedReadingsReachTheValueAndTheChart() throws Exception {
        login();
        MainActivity main = home();
        RecordPressureActivity pressure = tapBanner(main, "血压记录", RecordPressureActivity.class);
        TextView value = pressure.findViewById(R.id.pressure_value_tv);
        // 124/80 is the seeded latest reading, shown before anything is added.
        assertEquals("124/80", value.getText().toString());

        add(pressure, 150, 95);
        // Waiting on the text instead of asserting at once gives the save and the screen's reload
        // time to finish.
        waitUntil("first reading", () -> "150/95".contentEquals(value.getText()));
        // The state text must switch to the high-pressure label for 150/95.
        assertEquals("血压偏高", ((TextView) pressure.findViewById(R.id.pressure_state_tv)).getText().toString());
        add(pressure, 118, 76);
        waitUntil("second reading", () -> "118/76".contentEquals(value.getText()));

        LineChart chart = pressure.findViewById(R.id.pressure_line_chart);
        // Data set 1 carries the high values, and its last entry is today's. After two adds it
        // must hold the latest reading, 118, not 150.
        ILineDataSet high = chart.getData().getDataSetByIndex(1);
        Entry today = high.getEntryForIndex(high.getEntryCount() - 1);
        assertEquals(118f, today.getY(), 0f);
        // the seed's three days and today
        assertEquals(4, high.getEntryCount());
    }

    @Test
    public void shorterHistoryIsChartedAlone() throws Exception {
        login();
        RecordPressureActivity pressure = tapBanner(home(), "血压记录", RecordPressureActivity.class);
        // The event is passed in directly, with no network. The chart must then show only the
        // single day in this history.
        pressure.onEventIndicator(new EventIndicator(JSON.parseObject("{\"data\":{\"bp\":{\"value\":"
                + "{\"history\":[{\"date\":\"12-18\",\"highPress\":\"120\",\"lowPress\":\"80\"}]}}}}", HomeBannerBean.class)));
        LineChart chart = pressure.findViewById(R.id.pressure_line_chart);
        assertEquals(1, chart.getData().getDataSetByIndex(1).getEntryCount());
    }

    /**
     * Opens the add screen, sets both wheels and saves. Each position is the value minus the
     * wheel's first value, so 150/95 means positions 100 and 55 on wheels that start at 50 and 40.
     */
    private static void add(RecordPressureActivity pressure, int high, int low) throws Exception {
        pressure.findViewById(R.id.pressure_btn).performClick();
        RecordAddPressureActivity add = open(pressure, RecordAddPressureActivity.class);
        ((WheelPicker) add.findViewById(R.id.pick_1)).setSelectedItemPosition(high - 50);
        ((WheelPicker) add.findViewById(R.id.pick_2)).setSelectedItemPosition(low - 40);
        add.findViewById(R.id.pressure_save_btn).performClick();
        // Waiting for the add screen to finish ensures the save completed before the next add or
        // check.
        waitUntil("saved", add::isFinishing);
    }
}
