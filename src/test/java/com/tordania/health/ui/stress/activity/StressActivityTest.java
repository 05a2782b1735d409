/*
 * Seeds two watch stress records at different times of day and opens the stress page through a
 * home summary card. It checks that both readings reach the day chart and are plotted. It then
 * follows the more-records icon to the full list, which must hold the same two records.
 */
package com.tordania.health.ui.stress.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

/** The watch's stress readings of today, opened from the home summary's card: the day chart and the record list. */
@RunWith(RobolectricTestRunner.class)
public class StressActivityTest {

    @Test
    public void deviceReadingsShowInTheDayChartAndTheList() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        HealthTestSupport.deviceRecord("stress", "08:00", "\"stress\":20");
        HealthTestSupport.deviceRecord("stress", "09:30", "\"stress\":85");
        // openCard clicks a card on the freshly built home summary and follows the started intent,
        // so the page under test is the one the card opens.
        StressActivity page = HealthTestSupport.openCard(HealthTestSupport.homeWithCards(8), 6, StressActivity.class);

        LineChart chart = page.findViewById(R.id.line_chart);
        // The chart fills in after loading, so the test polls until it holds exactly the two
        // seeded entries.
        waitUntil("day chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        assertTrue(HealthTestSupport.readingsOnPlot(chart));

        page.findViewById(R.id.iv_more_record).performClick();
        StressRecordListActivity list = HealthTestSupport.follow(page, StressRecordListActivity.class);
        RecyclerView all = list.findViewById(R.id.recycler_view);
        // A count of exactly two also shows that neither reading was listed twice.
        waitUntil("records listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
    }
}
