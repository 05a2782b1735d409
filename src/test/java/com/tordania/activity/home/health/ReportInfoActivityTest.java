/*
 * Two tests open a report from the authorised list. The first waits until the results tab has two
 * exam sections. It then checks that the summary's doctor line and abnormal-data list are filled
 * and laid out. Last, it reopens with another report id and a lapsed token and expects a refusal
 * toast. The second opens the first row of authorisedReports(1) and checks the summary's
 * conclusion, state and doctor, then the advice tab. Each of the three helpers scans the
 * activity's fragments for one type and returns null or 0 until that fragment has a view, so they
 * can be polled in waitUntil.
 */
package com.tordania.activity.home.health;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordania.R;
import com.tordania.fragment.home.health.ReportAdviceFragment;
import com.tordania.fragment.home.health.ReportExamineResultFragment;
import com.tordania.fragment.home.health.ReportHealthAssessFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.authorisedReports;
import static com.tordania.OldHomeSupport.shows;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An authorised report's results by exam section and its advice, an assessment's level, conclusion, doctor and advice; a lapsed authorisation asks to authorise again. */
@RunWith(RobolectricTestRunner.class)
public class ReportInfoActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void resultsShownAndLapsedAuthorisationRefused() throws Exception {
        ReportListActivity reports = authorisedReports();
        // Three rows is the two reports plus the footer.
        waitUntil("reports", () -> ((android.widget.ListView) reports.findViewById(R.id.swipe_listView)).getAdapter().getCount() == 3);
        tapItem(reports.findViewById(R.id.swipe_listView), 0);
        Intent open = nextStarted(reports);
        ReportInfoActivity info = start(ReportInfoActivity.class, open);
        // sections returns 0 until the results fragment has both a view and an adapter, so the
        // wait also covers the fragment's creation.
        waitUntil("results", () -> sections(info) == 2);                  // 一般检查, 影像检查

        // the summary tab shows the abnormal data with their advice and the doctor's conclusion
        View summary = summary(info);
        TextView doctor = summary.findViewById(R.id.doc_name_text);
        assertEquals("李明", doctor.getText().toString());
        // Heights above zero show the views were laid out, not just given text.
        assertTrue(doctor.getHeight() > 0 && summary.findViewById(R.id.expand_listView).getHeight() > 0);

        // the fetched report is kept (dao_report_info_1) and opens without the server; another one asks it
        start(ReportInfoActivity.class, new Intent(open).putExtra("id", "R1002").putExtra("index", 1).putExtra("token", "lapsed"));
        // new Intent(open) copies the first intent's extras, so only the id, index and token
        // differ. The expected toast says the permission has lapsed and asks to authorise again.
        waitUntil("refusal", () -> "权限失效，请重新授权".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void assessmentShowsItsLevelConclusionAndAdvice() throws Exception {
        // In this test the first row opened is an assessment report, not the exam results of the
        // first test.
        ReportListActivity reports = authorisedReports(1);
        tapItem(reports.findViewById(R.id.swipe_listView), 0);
        ReportInfoActivity info = start(ReportInfoActivity.class, nextStarted(reports));
        // summary(info) is checked for null first because the fragment may not be attached yet.
        // contentEquals compares the CharSequence from getText without calling toString.
        waitUntil("conclusion", () -> summary(info) != null && "高血压低风险；糖尿病低风险".contentEquals(
                ((TextView) summary(info).findViewById(R.id.verdict_text)).getText()));
        assertEquals("健康", ((TextView) summary(info).findViewById(R.id.state_txt)).getText().toString());
        assertEquals("赵敏", ((TextView) summary(info).findViewById(R.id.doc_name_text)).getText().toString());

        // 健康建议: the advice by assessed disease, its risk and guide
        info.findViewById(R.id.report_info_rb_3).performClick();
        // The tab's advice must show the disease name, its risk level and the guide text, all at
        // once.
        waitUntil("advice", () -> advice(info) != null && shows(advice(info), "高血压风险评估")
                && shows(advice(info), "高血压低风险") && shows(advice(info), "保持现有生活方式，每年测量一次血压。"));
    }

    /**
     * Returns the view of the first ReportAdviceFragment found. It returns null when no such
     * fragment is attached or its view is not yet created.
     */
    private static View advice(ReportInfoActivity info) {
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportAdviceFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * The summary tab is the ReportHealthAssessFragment. As with advice, null means it is not
     * there yet.
     */
    private static View summary(ReportInfoActivity info) {
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportHealthAssessFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Only a results fragment that already has a view is counted. With no adapter yet it returns 0
     * rather than throwing.
     */
    private static int sections(ReportInfoActivity info) {
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportExamineResultFragment && f.getView() != null) {
                ExpandableListView list = f.getView().findViewById(R.id.expand_listView);
                return list.getExpandableListAdapter() == null ? 0 : list.getExpandableListAdapter().getGroupCount();
            }
        }
        return 0;
    }
}
