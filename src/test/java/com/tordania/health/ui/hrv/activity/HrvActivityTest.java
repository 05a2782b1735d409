/*
 * Seeds two device HRV records for today and opens the HRV page from the home summary's card at
 * position 5. It then checks the day chart, the average and the record list. The reset runs before
 * the records are added, so only these two count.
 */
package com.tordania.health.ui.hrv.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The watch's HRV readings of today, opened from the home summary's card: the day's average and chart, and the record list. */
@RunWith(RobolectricTestRunner.class)
public class HrvActivityTest {

    @Test
    public void deviceReadingsShowInTheDayChartAndTheList() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        // 25 at 08:00 and 70 at 09:30 average to 47.5, which the page shows as 48.
        HealthTestSupport.deviceRecord("hrv", "08:00", "\"hrv\":25");
        HealthTestSupport.deviceRecord("hrv", "09:30", "\"hrv\":70");
        HrvActivity page = HealthTestSupport.openCard(HealthTestSupport.homeWithCards(8), 5, HrvActivity.class);

        LineChart chart = page.findViewById(R.id.line_chart);
        // Two entries, one per device record.
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        assertTrue(HealthTestSupport.readingsOnPlot(chart));
        assertEquals("48", ((TextView) page.findViewById(R.id.tv_hrv_avg)).getText().toString());

        // The record list opened from this page must hold the same two records.
        page.findViewById(R.id.iv_more_record).performClick();
        HrvRecordListActivity list = HealthTestSupport.follow(page, HrvRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
    }
}
