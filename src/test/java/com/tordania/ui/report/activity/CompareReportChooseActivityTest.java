/*
 * Checks comparing exam reports. From the report hub, both exam reports are opened and read first,
 * so that the compare screen has two reports to offer. The compare screen refuses a single choice.
 * With two ticked, it opens the result with each report's name in its own column.
 */
package com.tordania.ui.report.activity;

import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.document.activity.BaseReportActivity;
import com.tordania.ui.document.activity.BaseReportActivityTest;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.tapActionbarRight;
import static com.tordania.ReportTestSupport.tapInWindows;
import static org.junit.Assert.assertEquals;

/** Compare exam reports the user has read, side by side. */
@RunWith(RobolectricTestRunner.class)
public class CompareReportChooseActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Opens the report at the given row and waits until its review text is longer than four
     * characters, the sign that it loaded. Then it finishes the report so the hub is the top
     * screen again.
     */
    private static void read(BaseReportActivity hub, ListView exams, int row) throws Exception {
        exams.performItemClick(exams.getChildAt(row), row, 0);
        MedicalReportInfoActivity report = open(nextStarted(hub));
        waitUntil("report read", () -> report.findViewById(R.id.review_tv) != null
                && ((TextView) report.findViewById(R.id.review_tv)).getText().length() > 4);
        report.finish();
    }

    /**
     * Builds the row through the adapter instead of using a laid-out child, then clicks its
     * compare area to tick that report.
     */
    private static void tick(ListView choices, int row) {
        choices.getAdapter().getView(row, null, choices).findViewById(R.id.compare_layout).performClick();
    }

    @Test
    public void twoReadReportsAreComparedItemByItem() throws Exception {
        BaseReportActivity hub = BaseReportActivityTest.openHub();
        ListView exams = hub.findViewById(R.id.medical_lv);
        // Both exam rows must be present before they can be read.
        waitUntil("exam reports", () -> exams.getAdapter() != null && BaseReportActivityTest.rows(exams) == 2);
        read(hub, exams, 0);
        read(hub, exams, 1);

        tapActionbarRight(hub);
        tapInWindows(R.id.report_comparison_tv);
        CompareReportChooseActivity choose = open(nextStarted(hub));
        ListView choices = choose.findViewById(R.id.listView);
        waitUntil("read reports", () -> choices.getAdapter().getCount() == 2);
        tick(choices, 0);
        tapActionbarRight(choose);
        // A single ticked report is refused; two is the minimum.
        assertEquals("最少选择2组数据对比", ShadowToast.getTextOfLatestToast());
        tick(choices, 1);
        tapActionbarRight(choose);

        CompareReportResultActivity result = open(nextStarted(choose));
        // A group count above zero is the sign that the comparison arrived.
        waitUntil("comparison", () -> ((ExpandableListView) result.findViewById(R.id.expand_listView))
                .getExpandableListAdapter().getGroupCount() > 0);
        assertEquals("2025年度健康体检", ((TextView) result.findViewById(R.id.report_name_1)).getText().toString());
        assertEquals("2024年度健康体检", ((TextView) result.findViewById(R.id.report_name_2)).getText().toString());
    }
}
