/*
 * Enters blood-oxygen readings through the manual entry page and checks how the day view, its
 * chart and the record list show them. Each test logs in a seeded member, opens the blood-oxygen
 * page by route and follows the activities it starts. A reading is entered by setting the
 * RulerView and tapping save. A saved entry finishes its activity, while an out-of-range value
 * leaves it open with a toast. The record list is also used to open, edit and delete one reading.
 */
package com.tordania.health.ui.bo.activity;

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

/** Blood oxygen by hand, shown in the day view and the record list; out-of-range entries refused. */
@RunWith(RobolectricTestRunner.class)
public class BloodOxygenActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test runs as the seeded member.
        HealthTestSupport.logInSeedMember();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the manual input row and returns the entry activity that the tap started.
     */
    private RecordBloodOxygenActivity openEntry(BloodOxygenActivity page) throws Exception {
        page.findViewById(R.id.layout_manual_input).performClick();
        return HealthTestSupport.follow(page, RecordBloodOxygenActivity.class);
    }

    /**
     * Sets the ruler to value, saves, and waits until the entry page finishes, which the tests
     * take as the save having gone through.
     */
    private void enter(BloodOxygenActivity page, int value) throws Exception {
        RecordBloodOxygenActivity entry = openEntry(page);
        ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(value);
        entry.findViewById(R.id.btn_save).performClick();
        waitUntil("saved", entry::isFinishing);
    }

    @Test
    public void twoReadingsByHandShowInTheDayViewAndTheList() throws Exception {
        BloodOxygenActivity page = HealthTestSupport.openRoute("/health/blood_oxygen", BloodOxygenActivity.class);
        page.findViewById(R.id.tv_manual_entry).performClick();
        enter(page, 97);
        enter(page, 92);

        // Worked example: 97 and 92 give a maximum of 97 and a minimum of 92; their mean of 94.5
        // is shown as 94.
        waitUntil("day view", () -> text(page, R.id.tv_max_bo).equals("97") && text(page, R.id.tv_min_bo).equals("92"));
        assertEquals("94", text(page, R.id.tv_avg_bo));
        // The chart holds one entry per reading.
        assertEquals(2, ((LineChart) page.findViewById(R.id.line_chart)).getData().getEntryCount());
        assertTrue(HealthTestSupport.readingsOnPlot(page.findViewById(R.id.line_chart)));

        page.findViewById(R.id.tv_record_more).performClick();
        BloodOxygenRecordListActivity list = HealthTestSupport.follow(page, BloodOxygenRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        // Exactly two records are expected in the list.
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
    }

    /**
     * Reads a row's value text; callers wait for the holder at that position first.
     */
    private static TextView valueAt(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_value);
    }

    @Test
    public void aRecordByHandIsOpenedEditedAndDeleted() throws Exception {
        BloodOxygenActivity page = HealthTestSupport.openRoute("/health/blood_oxygen", BloodOxygenActivity.class);
        enter(page, 96);
        page.findViewById(R.id.tv_record_more).performClick();
        BloodOxygenRecordListActivity list = HealthTestSupport.follow(page, BloodOxygenRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        waitUntil("record listed", () -> all.findViewHolderForAdapterPosition(0) != null);
        // The starting count is kept so that the edit and delete checks are relative to whatever
        // the list already held.
        int count = all.getAdapter().getItemCount();
        // The newly entered 96 is expected at the top of the list.
        assertEquals("96", valueAt(all, 0).getText().toString());

        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        BloodOxygenRecordDetailActivity detail = HealthTestSupport.follow(list, BloodOxygenRecordDetailActivity.class);
        assertEquals("96", text(detail, R.id.tv_value));
        detail.findViewById(R.id.btn_edit).performClick();
        RecordBloodOxygenActivity edit = HealthTestSupport.follow(detail, RecordBloodOxygenActivity.class);
        ((RulerView) edit.findViewById(R.id.ruler_view)).setValue(93);
        edit.findViewById(R.id.btn_save).performClick();
        // Saving the edit closes both the edit page and the detail page it was opened from.
        waitUntil("edited", () -> edit.isFinishing() && detail.isFinishing());
        waitUntil("list shows the edit", () -> all.findViewHolderForAdapterPosition(0) != null
                && "93".equals(valueAt(all, 0).getText().toString()));
        // Editing changes the row in place, so the count stays the same.
        assertEquals(count, all.getAdapter().getItemCount());

        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        BloodOxygenRecordDetailActivity again = HealthTestSupport.follow(list, BloodOxygenRecordDetailActivity.class);
        again.findViewById(R.id.btn_delete).performClick();
        // Deleting closes the detail page and removes one row from the list.
        waitUntil("deleted", () -> again.isFinishing() && all.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void outOfRangeReadingShowsTheMessage() throws Exception {
        BloodOxygenActivity page = HealthTestSupport.openRoute("/health/blood_oxygen", BloodOxygenActivity.class);
        RecordBloodOxygenActivity entry = openEntry(page);
        // The meal-time buttons stay hidden on the blood-oxygen entry page.
        assertFalse(entry.findViewById(R.id.btn_before_meal).isShown());   // 餐前/餐后 are blood sugar's
        ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(50);
        entry.findViewById(R.id.btn_save).performClick();

        // 50 is below the lower limit of 70, so saving is refused with this toast.
        waitUntil("refusal shown", () -> "血氧值应在70%~100%之间".equals(ShadowToast.getTextOfLatestToast()));
        // The refused entry page stays open.
        assertFalse(entry.isFinishing());
    }
}
