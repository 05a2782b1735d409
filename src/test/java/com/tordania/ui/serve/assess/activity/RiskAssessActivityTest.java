/*
 * Walks one assessment package end to end against the test server, logged in as a user whose
 * stored ID card number is set in setUp. The first tab lists the package; tapping it starts the
 * exam-record picker, and confirming a record starts the question screen. Committing the answers
 * starts the assessment report list, whose entry opens the PDF viewer. RecyclerView rows only
 * exist after an explicit measure and layout, and started activities are polled because they
 * appear some time after the click. The server's hreports table is finally checked for what the
 * commit saved.
 */
package com.tordania.ui.serve.assess.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.bean.UserDataBean;
import com.tordania.ui.question.activity.AssessmentQuestionActivity;
import com.tordania.ui.report.activity.HealthAssessmentRepActivity;
import com.tordania.ui.report.activity.HealthAssessmentRepPDFActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bought assessment package takes an exam record and the answers it needs, is then done on the server, and its report PDF is shown. */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // The stored user is changed and saved back, so later screens read a user with this ID
        // card number.
        logInAs("13800138000", "123456");
        UserDataBean me = AppConfig.getInstance().getUserData();
        me.setIdcardno("11010519491231002X");
        AppConfig.getInstance().setUserData(me);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** Lays the list out (the pager's page is not measured here by itself) once its adapter holds rows. */
    private static void waitForRows(String what, RecyclerView list) throws InterruptedException {
        // Each list this helper is used on must hold exactly one row. Measuring at an exact 1080
        // by 1920 and laying out at the same bounds creates the row views that getChildAt(0)
        // reads.
        waitUntil(what, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted click handling and UI
        // updates happen before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedRecordAndAnswersFinishTheAssessment() throws Exception {
        RiskAssessActivity packages = Robolectric.buildActivity(RiskAssessActivity.class).setup().get();
        // Fragment 0 of the screen is the tab whose list holds the bought package.
        Fragment notDone = packages.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = notDone.getView().findViewById(R.id.recycler_view);
        waitForRows("package listed", list);
        list.getChildAt(0).findViewById(R.id.assess_layout_item).performClick();
        Intent pick = shadowOf(packages).getNextStartedActivity();

        AssessPickMedActivity records = Robolectric.buildActivity(AssessPickMedActivity.class, pick).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        waitForRows("exam record listed", recordList);
        records.findViewById(R.id.assess_pick_med_confirm_btn).performClick();
        // Confirming with no record picked must show the choose-a-report toast and start nothing;
        // idle lets the click handler run first.
        idle();
        assertEquals("请选择一份体检报告", ShadowToast.getTextOfLatestToast());
        recordList.getChildAt(0).findViewById(R.id.assess_pick_med_layout_item).performClick();
        records.findViewById(R.id.assess_pick_med_confirm_btn).performClick();
        idle();
        Intent ask = null;
        // The question screen starts some time after the click, so the test polls up to 200 rounds
        // of idling plus a 25 ms sleep, about five seconds. If nothing starts, ask stays null and
        // the next line fails the test.
        for (int i = 0; i < 200 && ask == null; i++) {
            idle();
            Thread.sleep(25);
            ask = shadowOf(records).getNextStartedActivity();
        }
        assertEquals(AssessmentQuestionActivity.class.getName(), ask.getComponent().getClassName());

        AssessmentQuestionActivity questions = Robolectric.buildActivity(AssessmentQuestionActivity.class, ask).setup().get();
        // Two fragments mean two questions: the first offers options, and the second is the input
        // question checked below.
        waitUntil("questions shown", () -> questions.getSupportFragmentManager().getFragments().size() == 2);
        Fragment smoking = questions.getSupportFragmentManager().getFragments().get(0);
        ListView options = smoking.getView().findViewById(R.id.question_option_lv);
        shadowOf(options).populateItems();
        // populateItems builds the ListView rows, which are not created here otherwise; option
        // position 2 of the first question is then picked.
        options.getChildAt(2).findViewById(R.id.assessment_question_option_box_layout_item).performClick();
        idle();
        questions.findViewById(R.id.question_next_btn).performClick();
        idle();
        Fragment pressure = questions.getSupportFragmentManager().getFragments().get(1);
        assertEquals("收缩压", ((TextView) pressure.getView().findViewById(R.id.question_input_subject_tv)).getText().toString());
        ((EditText) pressure.getView().findViewById(R.id.question_input_edit)).setText("150");
        idle();
        questions.findViewById(R.id.question_commit_btn).performClick();
        Intent report = null;
        for (int i = 0; i < 200 && report == null; i++) {
            idle();
            Thread.sleep(25);
            report = shadowOf(questions).getNextStartedActivity();
        }
        assertEquals(HealthAssessmentRepActivity.class.getName(), report.getComponent().getClassName());
        // The table is read as soon as the report screen is started, so it holds what the commit
        // saved.
        String saved = table("hreports").toString();

        // the done assessment is listed on the report screen and its PDF, made by the server, is fetched and opened
        HealthAssessmentRepActivity done = Robolectric.buildActivity(HealthAssessmentRepActivity.class, report).setup().get();
        RecyclerView doneList = done.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitForRows("done assessment listed", doneList);
        doneList.getChildAt(0).findViewById(R.id.assessment_rep_layout_item).performClick();
        HealthAssessmentRepPDFActivity pdf = Robolectric.buildActivity(HealthAssessmentRepPDFActivity.class,
                shadowOf(done).getNextStartedActivity()).setup().get();
        java.io.File file = new java.io.File(com.tordania.constant.Constants.PDF_DIR, "心脑血管疾病风险评估_h1.pdf");
        // The file name joins the package title to the assessment id h1; the wait ends once the
        // download has written bytes.
        waitUntil("report downloaded", () -> file.length() > 0);
        ViewGroup pages = (ViewGroup) ((ViewGroup) pdf.findViewById(R.id.pdf_view)).getChildAt(0);
        waitUntil("report shown", () -> pages.getChildCount() == 2);
        assertEquals("心脑血管疾病风险评估_h1.pdf（共 1 页）", ((TextView) pages.getChildAt(0)).getText().toString());
        assertEquals(3, pdf.baseFrameLayout.getState());
        String page = ((TextView) pages.getChildAt(1)).getText().toString();
        // The viewer's first row holds the file name and page count, and each further row holds
        // one page's text. So two children mean one page, and that page must name assessment h1
        // and contain the answer.
        assertTrue(page, page.startsWith("第 1 页\nAssessment h1, package ") && page.contains(": 150"));
        // The raw JSON of the saved rows must hold the status value, the typed answer and the
        // picked exam record's id.
        assertTrue(saved, saved.contains("\"status\":\"200\"") && saved.contains("\"value\":\"150\"") && saved.contains("\"peisInfoId\":\"ppl-1\""));
    }
}
