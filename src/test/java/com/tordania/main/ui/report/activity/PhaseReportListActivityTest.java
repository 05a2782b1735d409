/*
 * Posts five health records for the member to the stubbed back end, then walks from the home
 * screen through the report type and periodic report screens to the weekly report list. The test
 * checks the step and blood-pressure summary of one week and the empty text of another. Each
 * screen is built from the intent its predecessor started, through next.
 */
package com.tordania.main.ui.report.activity;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home's report entry → periodic reports → the week reports; a report opens with what the server computed from the member's records. */
@RunWith(RobolectricTestRunner.class)
public class PhaseReportListActivityTest {

    /**
     * Builds and resumes the screen from the intent the previous screen started, so its extras
     * carry over; starts left over from earlier steps must be cleared first.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void weekReportShowsTheMembersRecordsOfItsDays() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        // Drops the starts recorded during log-in, so next(main, ...) reads the one from the
        // report tile click.
        shadowOf(main).clearNextStartedActivities();
        // Gives each posted record a distinct id, k24-0 through k24-4.
        int id = 0;
        for (String reading : new String[]{"\"step\", \"step\": 8000, \"recordTime\": \"2026-12-08 21:00\"",
                "\"step\", \"step\": 6000, \"recordTime\": \"2026-12-09 21:00\"",
                "\"bp\", \"level\": 3, \"sbp\": 120, \"dbp\": 80, \"recordTime\": \"2026-12-09 08:00\"",
                "\"bp\", \"level\": 3, \"sbp\": 130, \"dbp\": 84, \"recordTime\": \"2026-12-10 08:00\"",
                "\"step\", \"step\": 9000, \"recordTime\": \"2026-12-14 21:00\""}) {
            // Each string is spliced in after "kind": and supplies the kind value followed by that
            // record's own fields; memberId 30001 and recordMode 1 are the same for all five.
            AppTestSupport.stub("POST", "tables/healthRecords", "{\"id\": \"k24-" + id++ + "\", \"memberId\": \"30001\", \"recordMode\": 1, \"kind\": " + reading + "}");
        }

        main.findViewById(R.id.layout_report).performClick();
        HealthReportTypeActivity type = next(main, HealthReportTypeActivity.class);
        type.findViewById(R.id.phase_report).performClick();
        PhaseReportActivity phase = next(type, PhaseReportActivity.class);
        phase.findViewById(R.id.layout_report_week).performClick();
        PhaseReportListActivity list = next(phase, PhaseReportListActivity.class);

        ExpandableListView reports = list.findViewById(R.id.elv_report);
        ExpandableListAdapter adapter = reports.getExpandableListAdapter();
        waitUntil("week reports listed", () -> adapter.getGroupCount() == 2);
        reports.expandGroup(0);
        // The group's children appear only after expansion, so the test waits for them before
        // reading.
        waitUntil("report details", () -> adapter.getChildrenCount(0) > 0);
        assertEquals("2026-12-07 ~ 2026-12-13", ((android.widget.TextView) adapter.getGroupView(0, true, null, reports)).getText().toString());
        // Only the 12-08 and 12-09 step records fall in this week, 8000 and 6000, giving a daily
        // mean of 7000, a maximum of 8000 and a total of 14000; the 9000 on 12-14 lies after the
        // week and is not counted.
        assertEquals("步数：日均7000步，最多8000步，共14000步", adapter.getChild(0, 0));
        // The two readings 120/80 and 130/84 average to 125/82 over two measurements.
        assertEquals("血压：平均125/82 mmHg，测量2次", adapter.getChild(0, 1));
        assertNull("no 加载中 over the reports", list.findViewById(R.id.tv_loading));

        reports.expandGroup(1); // a week without records
        waitUntil("empty report", () -> adapter.getChildrenCount(1) > 0);
        assertEquals("本期暂无健康数据", adapter.getChild(1, 0));
    }
}
