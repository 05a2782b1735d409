/*
 * Drives the blood sugar screens through the day page, the entry page and the record list. open
 * reaches the day page and taps tv_manual_entry. enter picks a meal button by its view id, sets
 * the single ruler and saves without waiting. Cases then wait for the entry page to finish after a
 * save, or for the toast after a refusal. setUp only logs the seed member in and runs no reset.
 */
package com.tordania.health.ui.bs.activity;

import android.widget.TextView;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Blood sugar by hand (before and after a meal), shown in the day chart and the record list by level; out-of-range refused. */
@RunWith(RobolectricTestRunner.class)
public class BloodSugarActivityTest {

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.logInSeedMember();
    }

    private BloodSugarActivity open() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        BloodSugarActivity.Companion.start(home, HealthTestSupport.self());
        BloodSugarActivity page = HealthTestSupport.follow(home, BloodSugarActivity.class);
        page.findViewById(R.id.tv_manual_entry).performClick();
        return page;
    }

    /**
     * meal is a view id, btn_before_meal or btn_after_meal, and it is clicked before the ruler is
     * set.
     */
    private RecordBloodSugarActivity enter(BloodSugarActivity page, float value, int meal) throws Exception {
        page.findViewById(R.id.layout_manual_input).performClick();
        RecordBloodSugarActivity entry = HealthTestSupport.follow(page, RecordBloodSugarActivity.class);
        entry.findViewById(meal).performClick();
        ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(value);
        entry.findViewById(R.id.btn_save).performClick();
        return entry;
    }

    @Test
    public void twoReadingsBeforeAndAfterAMealShowInTheDayChartAndTheList() throws Exception {
        BloodSugarActivity page = open();
        RecordBloodSugarActivity first = enter(page, 5.2f, R.id.btn_before_meal);
        waitUntil("first saved", first::isFinishing);
        RecordBloodSugarActivity second = enter(page, 12.4f, R.id.btn_after_meal);
        waitUntil("second saved", second::isFinishing);

        LineChart chart = page.findViewById(R.id.line_chart);
        // Two entries, one per reading, whichever meal each reading was taken at.
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);

        page.findViewById(R.id.tv_record_more).performClick();
        BsRecordListActivity list = HealthTestSupport.follow(page, BsRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        // A tab strip whose bottom is 0 has not been laid out, so the first check stops the second
        // from passing on two unlaid views that both sit at 0.
        assertTrue("list below the tabs", list.findViewById(R.id.tab_layout).getBottom() > 0
                && list.findViewById(R.id.view_pager).getTop() >= list.findViewById(R.id.tab_layout).getBottom());
    }

    @Test
    public void outOfRangeBloodSugarShowsTheMessage() throws Exception {
        // 34.5 is above the 33.3 upper bound named in the message, so the save is refused.
        RecordBloodSugarActivity entry = enter(open(), 34.5f, R.id.btn_before_meal);
        assertEquals("血糖", ((TextView) entry.findViewById(R.id.toolbar_title)).getText().toString());
        waitUntil("refusal shown", () -> "血糖值应在1.0~33.3mmol/L之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());
    }

    @Test
    public void aReadingIsSavedWhereTheDecimalMarkIsAComma() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // Under the German locale the default number format writes 5.6 as 5,6. The case passes
        // only if the entry page still saves the reading.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            RecordBloodSugarActivity entry = enter(open(), 5.6f, R.id.btn_before_meal);
            waitUntil("saved", entry::isFinishing);
        } finally {
            // Restoring the locale in finally keeps a failed wait from leaving the German locale
            // set for the cases that run after this one.
            java.util.Locale.setDefault(before);
            // the other cases count today's readings
            com.tordania.AppTestSupport.stub("POST", "reset", null);
        }
    }
}
