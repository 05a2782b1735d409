/*
 * Drives the heart rate screens. open reaches the day page from a host and taps tv_manual_entry.
 * enter opens the entry page, sets its one ruler and saves without waiting. The save case waits
 * for each entry page to finish, then for the chart and the record list. The refusal case waits
 * for the toast and checks that the page stayed open. setUp logs the seed member in before each
 * case.
 */
package com.tordania.health.ui.heartrate.activity;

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
import static org.junit.Assert.assertTrue;

/** Heart rate by hand, shown in the day chart and the record list by level; out-of-range refused. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateActivityTest {

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.logInSeedMember();
    }

    private HeartRateActivity open() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        HeartRateActivity.Companion.start(home, HealthTestSupport.self());
        HeartRateActivity page = HealthTestSupport.follow(home, HeartRateActivity.class);
        page.findViewById(R.id.tv_manual_entry).performClick();
        return page;
    }

    /**
     * Returns right after the save tap, leaving callers to wait for either a save or a refusal.
     */
    private RecordHeartRateActivity enter(HeartRateActivity page, float value) throws Exception {
        page.findViewById(R.id.layout_manual_input).performClick();
        RecordHeartRateActivity entry = HealthTestSupport.follow(page, RecordHeartRateActivity.class);
        ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(value);
        entry.findViewById(R.id.btn_save).performClick();
        return entry;
    }

    @Test
    public void twoHeartRatesByHandShowInTheDayChartAndTheList() throws Exception {
        HeartRateActivity page = open();
        RecordHeartRateActivity first = enter(page, 72f);
        waitUntil("first saved", first::isFinishing);
        // The second entry starts only after the first has finished, so the saves run one at a
        // time.
        RecordHeartRateActivity second = enter(page, 110f);
        waitUntil("second saved", second::isFinishing);

        LineChart chart = page.findViewById(R.id.line_chart);
        // Two entries, one per reading, since a heart rate record has a single value.
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        assertTrue(HealthTestSupport.readingsOnPlot(chart));

        page.findViewById(R.id.iv_more_record).performClick();
        HeartRateRecordListActivity list = HealthTestSupport.follow(page, HeartRateRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        // One row per reading. The adapter is checked for null first because it may not be set
        // yet.
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
    }

    @Test
    public void outOfRangeHeartRateShowsTheMessage() throws Exception {
        // 240 is above the 220 upper bound named in the message, so it is refused.
        RecordHeartRateActivity entry = enter(open(), 240f);
        waitUntil("refusal shown", () -> "心率值应在30~220次/分之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());
    }
}
