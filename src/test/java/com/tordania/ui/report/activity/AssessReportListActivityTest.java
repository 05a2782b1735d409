/*
 * Runs a family member's assessment report journey against the stub server. Survey answers are
 * seeded, the user logs in, the family tab lists its members, and the tab's assessment entry opens
 * the report list. Each of the three reports follows a different path by its state. The bought one
 * opens a four-page report whose PDF is then downloaded and checked by its header. setUp and
 * tearDown reset the stub server, and setUp marks the user logged out, so one test's data does not
 * reach another.
 */
package com.tordania.ui.report.activity;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.constant.Constants;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.fragment.FamilyFragment;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.login;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.startProgram;
import static com.tordania.ReportTestSupport.tapActionbarRight;
import static com.tordania.ReportTestSupport.tapInWindows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A family member's assessment reports: the list, a bought report's pages and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class AssessReportListActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void boughtReportOpensAndDownloadsAsPdf() throws Exception {
        // her exam indicators, as the indicator questionnaire sends them
        server("PUT", "/surveyapi/v2.0.3/answers", "[{\"peopleId\":\"20004\",\"catetoryId\":\"205\",\"answers\":["
                + "{\"questionId\":\"q205-1\",\"value\":\"{\\\"answer\\\":[\\\"145.0\\\"]}\"},"
                + "{\"questionId\":\"q205-2\",\"value\":\"{\\\"answer\\\":[\\\"5.2\\\"]}\"}]}]");
        login("13700137000", "abc123");
        MainActivity main = startProgram();
        ((ViewGroup) main.findViewById(R.id.bottom_view)).getChildAt(2).performClick();
        // The bottom bar's third tab was clicked above. Idling the looper lets the fragment
        // transaction commit before the fragment is looked up.
        shadowOf(main.getMainLooper()).idle();
        FamilyFragment family = (FamilyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FamilyFragment).findFirst().get();
        // The member list fills asynchronously, and its adapter can still be null right after the
        // tab appears.
        waitUntil("family members", () -> {
            RecyclerView members = family.getView().findViewById(R.id.recyclerView);
            return members.getAdapter() != null && members.getAdapter().getItemCount() > 0;
        });
        family.getView().findViewById(R.id.assessment_layout).performClick();
        AssessReportListActivity reports = open(nextStarted(main));
        ListView lv = reports.findViewById(R.id.lv);
        waitUntil("assessment reports", () -> lv.getAdapter().getCount() == 3);

        // Rows are clicked by position with no view, so the handler must go by position. Row 0 is
        // not bought and row 1 is under review; only row 2 opens the report.
        lv.performItemClick(null, 0, 0);
        assertEquals("该家人的报告还没有购买，无法查看哦", ShadowToast.getTextOfLatestToast());
        lv.performItemClick(null, 1, 0);
        assertEquals("您的报告正在审核中...", ShadowToast.getTextOfLatestToast());
        lv.performItemClick(null, 2, 0);
        AssessReportInfoActivity report = open(nextStarted(reports));
        // a middle risk of hypertension grades the person C, 亚健康
        waitUntil("report pages", () -> report.findViewById(R.id.health_level_text) != null
                && "C级".equals(((TextView) report.findViewById(R.id.health_level_text)).getText().toString()));

        // the other pages: important indicators, chronic risks and guidance
        for (int page = 1; page < 4; page++) {
            ((RadioButton) ((RadioGroup) report.findViewById(R.id.radioGroup)).getChildAt(page)).setChecked(true);
            // Idling after each check lets the pager switch to that page and build it.
            shadowOf(report.getMainLooper()).idle();
        }
        // The pager holds four pages: the first page plus the three checked above.
        assertEquals(4, ((ViewPager) report.findViewById(R.id.report_viewPager)).getAdapter().getCount());

        File pdf = new File(Constants.PDF_DIR, "综合健康评估报告.pdf");
        // Any earlier file is removed so the check below reads only this download.
        pdf.delete();
        tapActionbarRight(report);
        // The download option is in the window the action bar button opens, so it is tapped
        // through the open windows.
        tapInWindows(R.id.report_download_tv);
        waitUntil("PDF downloaded", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        // ISO-8859-1 maps each byte to one char, so the file's first bytes can be compared with
        // the PDF header as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
