/*
 * Robolectric tests that log a member in, open the report-type screen and follow its two entries:
 * the periodic-report summary, and the exam-record list that leads to the PDF viewer. Each next
 * screen is built from the intent the previous click recorded. Each check waits until the target
 * view shows content, then asserts on the text and confirms the loading view has left the
 * hierarchy.
 */
package com.tordania.main.ui.report.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.G3MemberSupport;
import com.tordania.main.R;
import com.tordania.main.ui.record.activity.PhysicalRecordActivity;
import com.tordania.main.ui.record.activity.PhysicalReportPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's periodic reports by week, month and year, and the exam reports of the member's identity card as PDF. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportTypeActivityTest {

    /**
     * Rebuilt by setUp after the log-in, so every test starts from the report-type screen of a
     * logged-in member.
     */
    private HealthReportTypeActivity type;

    @Before
    public void setUp() throws Exception {
        G3MemberSupport.logInMember("13800138000", "123456");
        // setup() takes the activity through create, start and resume, so its views exist and its
        // click listeners are attached before any test clicks.
        type = Robolectric.buildActivity(HealthReportTypeActivity.class).setup().get();
    }

    /**
     * Gathers the text of every TextView under a view, depth first, each followed by a newline;
     * views that are neither TextView nor ViewGroup add nothing. A group holding TextViews "A" and
     * "B" gives A, newline, B, newline, so a contains check finds a line wherever it sits in the
     * tree.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void phaseReportsShowTheNewestPeriodOfEach() throws Exception {
        type.findViewById(R.id.phase_report).performClick();
        // The new screen is built from the intent the click recorded, so any extras the
        // report-type screen put on it reach PhaseReportActivity as they would on a device.
        PhaseReportActivity phase = Robolectric.buildActivity(PhaseReportActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        TextView week = phase.findViewById(R.id.tv_week);
        // Polls until the week text is filled, since right after setup the view can still be
        // empty.
        waitUntil("reports shown", () -> week.getText().length() > 0);
        assertEquals("2026-12-07 ~ 2026-12-13", week.getText().toString());
        assertEquals("2026-11-01 ~ 2026-11-30", ((TextView) phase.findViewById(R.id.tv_month)).getText().toString());
        // The member has no yearly report, so the year slot keeps its placeholder text.
        assertEquals("暂无报告", ((TextView) phase.findViewById(R.id.tv_year)).getText().toString());
        // findViewById returns null once the loading view is no longer in the hierarchy, which is
        // what the assertion relies on.
        assertNull("no 加载中 over the reports", phase.findViewById(R.id.tv_loading));
    }

    @Test
    public void examReportOpensAsPdf() throws Exception {
        type.findViewById(R.id.medical_report).performClick();
        Intent next = shadowOf(type).getNextStartedActivity();
        // The exam entry passes the logged-in member's identity-card number as the idCard extra.
        assertEquals("110101198506120015", next.getStringExtra("idCard"));
        PhysicalRecordActivity records = Robolectric.buildActivity(PhysicalRecordActivity.class, next).setup().get();
        // firstRow stays null until the list has bound a row at position 0, so the wait covers
        // both the data and the layout.
        waitUntil("exam records listed", () -> firstRow(records) != null);
        View row = firstRow(records);
        assertNull("no 加载中 over the records", records.findViewById(R.id.tv_loading));
        assertEquals("2026-11-05", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // Tapping the row's view button starts the PDF screen, whose intent is read from the
        // record list below.
        row.findViewById(R.id.btn_view).performClick();

        PhysicalReportPdfActivity pdf = Robolectric.buildActivity(PhysicalReportPdfActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        View pages = pdf.findViewById(R.id.pdf_view);
        // The report is found by its text anywhere under pdf_view, using the recursive text
        // helper.
        waitUntil("report drawn", () -> text(pages).contains("Blood pressure 128/82 mmHg"));
        assertNull("no 加载中 over the report", pdf.findViewById(R.id.tv_loading));
    }

    /**
     * Returns the item view at adapter position 0, or null while no holder is bound there;
     * getBinding exposes the screen's RecyclerView.
     */
    private static View firstRow(PhysicalRecordActivity records) {
        RecyclerView list = records.getBinding().recyclerView;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }
}
