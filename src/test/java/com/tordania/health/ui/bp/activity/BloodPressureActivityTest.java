/*
 * Drives the blood pressure screens end to end under Robolectric. open reaches the day page from a
 * host activity and taps tv_manual_entry. enter opens the entry page, sets both rulers and saves.
 * Each case waits for the entry page to finish, which shows that a save went through, before it
 * reads the day chart or goes on to the record list and a record's detail. In setUp the reset stub
 * runs before the seed member logs in, so every case starts with no stored readings and the exact
 * counts it waits for can hold.
 */
package com.tordania.health.ui.bp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Blood pressure by hand (a manual record's detail deletes it) on two rulers, shown in the day chart and the record list by level; a diastolic value not below the systolic is refused. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureActivityTest {

    @Before
    public void setUp() throws Exception {
        // Without this reset, readings saved by an earlier case would push the chart's entry count
        // and the list's item count past the values the cases wait for.
        AppTestSupport.stub("POST", "reset", null);
        HealthTestSupport.logInSeedMember();
    }

    /**
     * Returns the day page only after the tv_manual_entry tap, which enter and the cases rely on
     * before they click layout_manual_input.
     */
    private BloodPressureActivity open() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        BloodPressureActivity.Companion.start(home, HealthTestSupport.self());
        BloodPressureActivity page = HealthTestSupport.follow(home, BloodPressureActivity.class);
        page.findViewById(R.id.tv_manual_entry).performClick();
        return page;
    }

    /**
     * Clicks save and returns the entry page without waiting. Callers then wait for isFinishing to
     * confirm a save, or for a toast to confirm a refusal. sbp goes to the first ruler and dbp to
     * the second.
     */
    private RecordBloodPressureActivity enter(BloodPressureActivity page, float sbp, float dbp) throws Exception {
        page.findViewById(R.id.layout_manual_input).performClick();
        RecordBloodPressureActivity entry = HealthTestSupport.follow(page, RecordBloodPressureActivity.class);
        ((RulerView) entry.findViewById(R.id.ruler_view_sbp)).setValue(sbp);
        ((RulerView) entry.findViewById(R.id.ruler_view_dbp)).setValue(dbp);
        entry.findViewById(R.id.btn_save).performClick();
        return entry;
    }

    @Test
    public void twoReadingsShowInTheDayChartAndTheListByLevel() throws Exception {
        BloodPressureActivity page = open();
        RecordBloodPressureActivity first = enter(page, 118f, 76f);
        waitUntil("first saved", first::isFinishing);
        // The second entry starts only after the first entry page has finished, so the two saves
        // never overlap.
        RecordBloodPressureActivity second = enter(page, 165f, 102f);
        waitUntil("second saved", second::isFinishing);

        LineChart chart = page.findViewById(R.id.line_chart);
        // one diastolic and one systolic point per reading
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 4);
        assertTrue(HealthTestSupport.readingsOnPlot(chart));

        page.findViewById(R.id.iv_more_record).performClick();
        BpRecordListActivity list = HealthTestSupport.follow(page, BpRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        // The null check comes first because the adapter may not be set yet. 2 is one row per
        // reading, unlike the chart's 4 points.
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        // seven levels: the strip scrolls, so each label keeps one line at 320 dp (fixed tabs wrapped and cut 正常高值)
        assertEquals(TabLayout.MODE_SCROLLABLE, ((TabLayout) list.findViewById(R.id.tab_layout)).getTabMode());
    }

    @Test
    public void diastolicNotBelowSystolicShowsTheMessage() throws Exception {
        // 90 over 100 puts the diastolic above the systolic, so the page must show the refusal
        // toast and stay open instead of saving.
        RecordBloodPressureActivity entry = enter(open(), 90f, 100f);
        waitUntil("refusal shown", () -> "血压值不在有效范围内".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());
    }

    @Test
    public void aManualRecordsDetailDeletesIt() throws Exception {
        BloodPressureActivity page = open();
        RecordBloodPressureActivity entry = enter(page, 130f, 85f);
        waitUntil("saved", entry::isFinishing);
        page.findViewById(R.id.iv_more_record).performClick();
        BpRecordListActivity list = HealthTestSupport.follow(page, BpRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        waitUntil("record listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 1);
        // A RecyclerView creates view holders only when it is laid out. It is measured and laid
        // out at 1000 by 1000 px so that findViewHolderForAdapterPosition(0) returns the row.
        all.measure(0, 0);
        all.layout(0, 0, 1000, 1000);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        BpRecordDetailActivity detail = HealthTestSupport.follow(list, BpRecordDetailActivity.class);
        // The detail shows the record as systolic/diastolic, here the 130 and 85 set on the
        // rulers.
        assertEquals("130/85", ((TextView) detail.findViewById(R.id.tv_value)).getText().toString());

        detail.findViewById(R.id.btn_delete).performClick();
        // Both conditions are needed, because the detail closing alone would not show that the
        // list dropped to no rows.
        waitUntil("deleted", () -> detail.isFinishing() && all.getAdapter().getItemCount() == 0);
    }

    @Test
    public void readingsSecondsApartKeepTheirOwnPointsInTheDayChart() throws Exception {
        BloodPressureActivity page = open();
        // The date is today in the default locale, so the three times set below all fall on the
        // day the chart shows.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The three times are 20 seconds apart. The rulers keep their defaults because only the
        // time matters in this case.
        for (String time : new String[]{"08:00:00", "08:00:20", "08:00:40"}) {
            page.findViewById(R.id.layout_manual_input).performClick();
            RecordBloodPressureActivity entry = HealthTestSupport.follow(page, RecordBloodPressureActivity.class);
            ((TextView) entry.findViewById(R.id.tv_time)).setText(day + " " + time);
            entry.findViewById(R.id.btn_save).performClick();
            waitUntil("saved " + time, entry::isFinishing);
        }

        LineChart chart = page.findViewById(R.id.line_chart);
        // Six entries are two per reading, so the wait also proves that no point was dropped or
        // merged.
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 6);
        // as Floats of epoch millis (steps of about two minutes) at least two of them would share an x
        ILineDataSet dbp = chart.getData().getDataSetByIndex(0);
        // Strictly increasing x over the first data set's first three entries shows that each
        // reading kept its own x, in time order.
        assertTrue(dbp.getEntryForIndex(0).getX() < dbp.getEntryForIndex(1).getX()
                && dbp.getEntryForIndex(1).getX() < dbp.getEntryForIndex(2).getX());
    }
}
