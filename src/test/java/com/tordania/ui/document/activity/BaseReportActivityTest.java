/*
 * Tests of the report hub, where a verified user who has an ID number sees exam reports and, on
 * the other tab, assessment reports loaded from the stub server. openHub() sets the ID number on
 * the server, logs in and walks home, document hub and report hub, each launched from the intent
 * its predecessor started. rows() counts data rows whether or not the list wraps its adapter,
 * which the waits rely on. The server is reset both before and after each test because openHub
 * changes a stored user record.
 */
package com.tordania.ui.document.activity;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.report.activity.AssessReportInfoActivity;
import com.tordania.ui.report.activity.MedicalReportInfoActivity;
import com.tordania.ui.report.activity.PayAssessReportActivity;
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
import static com.tordania.ReportTestSupport.login;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.startProgram;
import static org.junit.Assert.assertEquals;

/** My reports (document hub → 我的报告): exam and assessment tabs from the server. */
@RunWith(RobolectricTestRunner.class)
public class BaseReportActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // Cleared so login() below starts from a logged-out app regardless of what an earlier test
        // left.
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        // openHub writes an ID number onto user 10002, so resetting afterwards keeps that change
        // from reaching other test classes that share the server.
        stub("POST", "reset", null);
    }

    /** My reports, reached from the home tab's document as a verified user who gave an ID card number. */
    public static BaseReportActivity openHub() throws Exception {
        // Putting an ID number on this user's server record makes the hub's report entry open the
        // report list instead of asking for basic data.
        server("POST", "/userapi/v1/user/10002?token=seed-token-10002", "{\"idcardno\":\"110101199009090022\"}");
        login("13700137000", "abc123");
        MainActivity main = startProgram();
        main.findViewById(R.id.data_layout).performClick();
        MyDocumentActivity document = open(nextStarted(main));
        document.findViewById(R.id.report_layout).performClick();
        return open(nextStarted(document));
    }

    /**
     * A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter whose count
     * includes them; unwrapping counts data rows only, so 2 reports under 1 header give 2, not 3.
     */
    public static int rows(ListView lv) {
        return lv.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() : lv.getAdapter().getCount();
    }

    @Test
    public void verifiedUserSeesExamAndAssessmentReports() throws Exception {
        BaseReportActivity hub = openHub();

        ListView exams = hub.findViewById(R.id.medical_lv);
        // the report filed under this person and the one the exam centre keeps under her name and phone
        waitUntil("exam reports", () -> exams.getAdapter() != null && rows(exams) == 2);
        // Tapping an exam row opens the exam report's detail screen.
        exams.performItemClick(exams.getChildAt(0), 0, 0);
        assertEquals(MedicalReportInfoActivity.class.getName(), nextStarted(hub).getComponent().getClassName());

        ((RadioButton) hub.findViewById(R.id.report_assess_rb)).setChecked(true);
        waitUntil("assessment reports", () -> hub.findViewById(R.id.assess_lv) != null
                && rows(hub.findViewById(R.id.assess_lv)) == 3);
        ListView assessments = hub.findViewById(R.id.assess_lv);
        // Each assessment row leads somewhere different: row 1 only shows the under-review toast,
        // row 2 opens the report detail and row 0 opens the payment screen.
        assessments.performItemClick(assessments.getChildAt(1), 1, 0);
        assertEquals("您的报告正在审核中...", ShadowToast.getTextOfLatestToast());
        assessments.performItemClick(assessments.getChildAt(2), 2, 0);
        assertEquals(AssessReportInfoActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        assessments.performItemClick(assessments.getChildAt(0), 0, 0);
        assertEquals(PayAssessReportActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }
}
