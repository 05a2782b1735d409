/*
 * The compare flow is checked end to end. Two reports of an authorised member are each opened so
 * that the list marks them as fetched. The contrast button then opens the chooser, which must list
 * just those two kept reports. Confirming with one report picked is refused with a toast.
 * Confirming with both picked opens the result screen, which has two expandable groups and the two
 * report names as column headers. closeOld runs after each test.
 */
package com.tordania.activity.home.health;

import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.report.bean.ReportBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.OldHomeSupport.authorisedReports;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** In the old copy, the fetched reports, kept on the phone (dao_report, dao_report_info), are compared side by side. */
@RunWith(RobolectricTestRunner.class)
public class CompareReportChooseActivityTest {

    @After
    public void tearDown() throws Exception {
        // closeOld is in an @After method, so it runs after the test whether the test passes or
        // fails.
        closeOld();
    }

    @Test
    public void twoFetchedReportsCompared() throws Exception {
        ReportListActivity reports = authorisedReports();
        ListView list = reports.findViewById(R.id.swipe_listView);
        // The count of 2 + 1 is the two reports plus one extra row, which ReportListActivityTest
        // notes as the footer.
        waitUntil("reports", () -> list.getAdapter().getCount() == 2 + 1);
        for (int i = 0; i < 2; i++) {
            // The loop index is copied to a final local because the lambda given to waitUntil can
            // capture only effectively final variables.
            final int row = i;
            tapItem(list, row);
            // The tap gives an intent, and start replays it as a ReportInfoActivity. The row's
            // isGet must become 1 before the loop moves on to the next row.
            start(ReportInfoActivity.class, nextStarted(reports));
            waitUntil("fetched", () -> ((ReportBean.ReportListBean) list.getAdapter().getItem(row)).getIsGet() == 1);
        }

        reports.findViewById(R.id.contrast_text).performClick();
        CompareReportChooseActivity choose = open(reports, CompareReportChooseActivity.class);
        ListView kept = choose.findViewById(R.id.listView);
        // The null check comes first because the chooser may not have set an adapter yet.
        waitUntil("kept reports", () -> kept.getAdapter() != null && kept.getAdapter().getCount() == 2);
        // The row is built with getView instead of being found on screen, so the click reaches
        // compare_layout on a view the adapter has just made.
        kept.getAdapter().getView(0, null, kept).findViewById(R.id.compare_layout).performClick();
        tapActionbarRight(choose);
        // With only one report picked, confirming shows the toast asking for at least two sets of
        // data to compare.
        assertEquals("最少选择2组数据对比", ShadowToast.getTextOfLatestToast());
        kept.getAdapter().getView(1, null, kept).findViewById(R.id.compare_layout).performClick();
        tapActionbarRight(choose);

        CompareReportResultActivity result = open(choose, CompareReportResultActivity.class);
        ExpandableListView table = result.findViewById(R.id.expand_listView);
        waitUntil("compared", () -> table.getExpandableListAdapter().getGroupCount() == 2);   // 一般检查, 影像检查
        // Column 1 holds the 2025 report, which is the first list row, and column 2 holds the 2024
        // report.
        assertEquals("2025年度健康体检", ((TextView) result.findViewById(R.id.report_name_1)).getText().toString());
        assertEquals("2024年度健康体检", ((TextView) result.findViewById(R.id.report_name_2)).getText().toString());
    }
}
