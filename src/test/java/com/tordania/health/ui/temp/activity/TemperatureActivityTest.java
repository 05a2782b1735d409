/*
 * Drives manual temperature entry for the seed member, who is logged in before each test. open()
 * launches the temperature page for that member and switches it to manual entry. enter() opens the
 * ruler screen from that page, sets a value and presses save without waiting for the result. The
 * first test saves two in-range values and checks both reach the day chart and the record list.
 * The second saves a value outside the range and expects the refusal toast, with the entry screen
 * left open.
 */
package com.tordania.health.ui.temp.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.tordania.HealthTestSupport;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

/** Body temperature by hand, shown in the day chart and the record list by level; out-of-range refused. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureActivityTest {

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.logInSeedMember();
    }

    /**
     * Returns the page already in manual-entry mode, so enter() can click the manual input layout
     * straight away.
     */
    private TemperatureActivity open() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        TemperatureActivity.Launcher.start(home, HealthTestSupport.self());
        TemperatureActivity page = HealthTestSupport.follow(home, TemperatureActivity.class);
        page.findViewById(R.id.tv_manual_entry).performClick();
        return page;
    }

    /**
     * Leaves the outcome to the caller: an accepted save finishes the returned screen, and a
     * refused one leaves it open.
     */
    private RecordTempActivity enter(TemperatureActivity page, float value) throws Exception {
        page.findViewById(R.id.layout_manual_input).performClick();
        RecordTempActivity entry = HealthTestSupport.follow(page, RecordTempActivity.class);
        ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(value);
        entry.findViewById(R.id.btn_save).performClick();
        return entry;
    }

    @Test
    public void twoTemperaturesByHandShowInTheDayChartAndTheList() throws Exception {
        TemperatureActivity page = open();
        RecordTempActivity first = enter(page, 36.5f);
        // Each entry screen is awaited until it finishes, confirming that value was accepted
        // before the next one is entered.
        waitUntil("first saved", first::isFinishing);
        RecordTempActivity second = enter(page, 38.2f);
        waitUntil("second saved", second::isFinishing);

        LineChart chart = page.findViewById(R.id.line_chart);
        // Two entries in the chart match the two saves, one point each.
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);

        page.findViewById(R.id.tv_more_record).performClick();
        TempRecordListActivity list = HealthTestSupport.follow(page, TempRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
    }

    @Test
    public void outOfRangeTemperatureShowsTheMessage() throws Exception {
        // 33 lies below the 34 to 42 range named in the expected toast, so the save must be
        // refused.
        RecordTempActivity entry = enter(open(), 33f);
        waitUntil("refusal shown", () -> "体温值应在34℃~42℃之间".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save must not close the entry screen, so the value can still be corrected
        // there.
        assertFalse(entry.isFinishing());
    }
}
