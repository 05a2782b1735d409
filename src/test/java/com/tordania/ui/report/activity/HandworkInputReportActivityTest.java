/*
 * Checks entering an exam report by hand from the report hub. Saving through the action bar's
 * right button is refused, in order, for a missing unit name, a missing date, and unfilled
 * indicators. It then succeeds once both indicator values are keyed in. The hub list reloads to
 * three rows, and the new report's first value is read back from the server.
 */
package com.tordania.ui.report.activity;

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
import static com.tordania.ReportTestSupport.dialogText;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.tapActionbarRight;
import static com.tordania.ReportTestSupport.tapInWindows;
import static com.tordania.ReportTestSupport.waitWhileTimePasses;
import static org.junit.Assert.assertEquals;

/** Enter an exam report by hand from my reports; it is listed and read back from the server. */
@RunWith(RobolectricTestRunner.class)
public class HandworkInputReportActivityTest {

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
     * Builds an indicator row through the adapter and clicks its input area to open the keypad,
     * then taps the given keys in order in the open windows.
     */
    private static void enter(ListView questions, int row, int... keys) {
        questions.getAdapter().getView(row, null, questions).findViewById(R.id.input_layout).performClick();
        tapInWindows(keys);
    }

    @Test
    public void handEnteredReportIsSavedAndListed() throws Exception {
        BaseReportActivity hub = BaseReportActivityTest.openHub();
        ListView exams = hub.findViewById(R.id.medical_lv);
        waitUntil("exam reports", () -> exams.getAdapter() != null && BaseReportActivityTest.rows(exams) == 2);
        tapActionbarRight(hub);
        tapInWindows(R.id.record_report_tv);
        HandworkInputReportActivity entry = open(nextStarted(hub));
        ListView values = entry.findViewById(R.id.lv);
        waitUntil("indicators", () -> values.getAdapter().getCount() == 2);

        tapActionbarRight(entry);
        assertEquals("请填写体检单位名称", ShadowToast.getTextOfLatestToast());
        ((TextView) entry.findViewById(R.id.medical_name_edit)).setText("社区体检站");
        tapActionbarRight(entry);
        assertEquals("请选择体检日期", ShadowToast.getTextOfLatestToast());
        entry.findViewById(R.id.medical_date_layout).performClick();
        // Confirming the date picker without changes takes its default date.
        tapInWindows(R.id.ok_tv);
        tapActionbarRight(entry);
        // The incomplete-content warning is shown as a dialog, not a toast, so its text is read
        // through dialogText.
        assertEquals("您当前体检报告内容未完成，请完成所有内容", dialogText());

        // Keys 1, 3, 5 then OK enter 135 on the first row; the second row gets 6.8.
        enter(values, 0, R.id.key_1_tv, R.id.key_3_tv, R.id.key_5_tv, R.id.key_ok_btn);
        enter(values, 1, R.id.key_6_tv, R.id.key_dot_tv, R.id.key_8_tv, R.id.key_ok_btn);
        tapActionbarRight(entry);
        // Waiting for the entry screen to finish marks the save as done before the hub list is
        // checked.
        waitWhileTimePasses("report saved", entry::isFinishing);

        // the list reloads with the new report, the oldest of the three by its date
        waitUntil("listed", () -> BaseReportActivityTest.rows(exams) == 3);
        exams.performItemClick(exams.getChildAt(2), 2, 0);
        MedicalInputReportInfoActivity report = open(nextStarted(hub));
        ListView shown = report.findViewById(R.id.lv);
        waitUntil("values read back", () -> shown.getAdapter().getCount() == 2);
        // The 135 keyed in comes back from the server as 135.0, the first result of the first
        // indicator.
        assertEquals("135.0", ((com.tordania.ui.document.bean.BaseSurveyBean.DatasBean) shown.getAdapter().getItem(0))
                .getResultList().get(0));
    }
}
