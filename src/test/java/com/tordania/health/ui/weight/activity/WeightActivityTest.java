/*
 * Covers weight entered by hand for the seed member, who is logged in before each test. The first
 * test saves a ruler value and checks the day view and the record list. The second repeats the
 * save under a German default locale, where the decimal mark is a comma, and passes once the entry
 * screen finishes. The third builds the arc progress bar with only a start angle set and checks
 * the sweep keeps its default.
 */
package com.tordania.health.ui.weight.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.HealthTestSupport;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;
import com.tordania.health.ui.weight.adapter.WeightRecordAdapter;
import com.tordania.health.widget.DKArcProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** A weight entered by hand shows in the day view and in the record list (other tests may weigh too). */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.logInSeedMember();
    }

    @Test
    public void weightByHandShowsInTheDayViewAndTheList() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        WeightActivity.Companion.start(home, HealthTestSupport.self());
        WeightActivity page = HealthTestSupport.follow(home, WeightActivity.class);
        // The manual button is polled for rather than assumed present right after follow().
        waitUntil("day page", () -> page.findViewById(R.id.btn_manual) != null);
        page.findViewById(R.id.btn_manual).performClick();
        RecordWeightActivity entry = HealthTestSupport.follow(page, RecordWeightActivity.class);
        ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(72.5f);
        entry.findViewById(R.id.btn_save).performClick();
        waitUntil("saved", entry::isFinishing);

        TextView weight = page.findViewById(R.id.tv_weight_value);
        waitUntil("day view", () -> "72.5".equals(weight.getText().toString()));

        page.findViewById(R.id.layout_more_record).performClick();
        WeightRecordListActivity list = HealthTestSupport.follow(page, WeightRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        // Other tests may add weights for the same member, so the list check looks for any record
        // of 72.5 instead of a fixed count. 72.5 is exact in float, so equals needs no tolerance.
        waitUntil("record listed", () -> all.getAdapter() != null
                && ((WeightRecordAdapter) all.getAdapter()).getItems().stream().anyMatch(r -> Float.valueOf(72.5f).equals(r.getWeight())));
    }

    @Test
    public void weightByHandIsSavedWhereTheDecimalMarkIsAComma() throws Exception {
        // The default locale is saved here and restored in finally, so a failing step cannot leave
        // the comma decimal mark for later tests in the same run.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            android.app.Activity home = HealthTestSupport.host();
            WeightActivity.Companion.start(home, HealthTestSupport.self());
            WeightActivity page = HealthTestSupport.follow(home, WeightActivity.class);
            waitUntil("day page", () -> page.findViewById(R.id.btn_manual) != null);
            page.findViewById(R.id.btn_manual).performClick();
            RecordWeightActivity entry = HealthTestSupport.follow(page, RecordWeightActivity.class);
            ((RulerView) entry.findViewById(R.id.ruler_view)).setValue(68.4f);
            entry.findViewById(R.id.btn_save).performClick();
            // Finishing is the only pass condition, showing the save was accepted while numbers
            // are formatted with a comma.
            waitUntil("saved", entry::isFinishing);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void arcBarStartAngleLeavesTheSweepAlone() {
        DKArcProgressBar bar = new DKArcProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.start_angle, "90").build());
        // Only start_angle is given in the attribute set, and the zero deltas demand exact float
        // equality for both angles.
        assertEquals(90f, bar.startAngle, 0f);
        assertEquals(DKArcProgressBar.DEFAULT_SWEEP_ANGLE, bar.sweepAngle, 0f);
    }
}
