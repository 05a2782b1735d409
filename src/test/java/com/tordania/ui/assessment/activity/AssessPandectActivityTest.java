/*
 * Drives the comprehensive assessment end to end on one account. The test seeds that account with
 * an ID card number, opens the overview from the health page and checks the starting progress of
 * its three sections. It then answers each section: the base document through a direct answers
 * call, the survey through its option rows and the indicators through the on-screen keypad. The
 * overview's commit first asks for the missing information and later for real-name verification.
 * Finally the test checks the levels and the user state that come back, and the hand-entry offer
 * on the result screen.
 */
package com.tordania.ui.assessment.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.assessment.bean.AssessAllResultBean;
import com.tordania.ui.assessment.bean.AssessResultBean;
import com.tordania.ui.assessment.fragment.HealthAssessmentV2Fragment;
import com.tordania.ui.document.activity.BaseDataActivity;
import com.tordania.ui.report.activity.HandworkInputReportActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.choose;
import static com.tordania.ReportTestSupport.dialogText;
import static com.tordania.ReportTestSupport.dialogWith;
import static com.tordania.ReportTestSupport.open;
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.smsCode;
import static com.tordania.ReportTestSupport.tapInWindows;
import static org.junit.Assert.assertEquals;

/**
 * The comprehensive assessment shows how complete the person's answers are, sends the user to
 * what is missing, verifies the real name and submits; the overall result without exam reports
 * offers to enter one by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessPandectActivityTest {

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
     * Reads the percentage text that the overview shows for one section.
     */
    private static String progress(AssessPandectActivity p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    /**
     * Questions load after the survey opens, so the helper waits for the expected count before
     * returning it.
     */
    private static AssessSurveyActivity openSurvey(AssessPandectActivity overview, int layout, int count) throws Exception {
        overview.findViewById(layout).performClick();
        AssessSurveyActivity survey = open(nextStarted(overview));
        ListView questions = survey.findViewById(R.id.lv);
        waitUntil("questions", () -> questions.getAdapter().getCount() == count);
        return survey;
    }

    private static void enter(ListView questions, int row, int... keys) {
        // getView with no recycled view builds a fresh row for the given position, and clicking
        // its input area opens the numeric keypad.
        questions.getAdapter().getView(row, null, questions).findViewById(R.id.input_layout).performClick();
        // Keys are tapped in order; for example 1, 5, 0 and then OK enters 150.
        tapInWindows(keys);
    }

    @Test
    public void completeAnswersAndVerifiedNameGiveTheOverallResult() throws Exception {
        // The ID card number is one of the base fields the progress counts, so it is set on the
        // person record before the overview opens.
        server("POST", "/userapi/v1/user/10001?token=seed-token-10001", "{\"idcardno\":\"110101198506150011\"}");
        AssessActivity centre = AssessActivityTest.openCentre("13800138000", "123456");
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(2);
        AssessActivityTest.page(centre, HealthAssessmentV2Fragment.class, 2).performItemClick(null, 1, 0);
        AssessPandectActivity overview = open(nextStarted(centre));
        // base document: name, sex, birthday and ID card, and of its 7 questions the 4 the person record
        // answers (height, weight, waist, work); nothing else answered yet: 8 of 11
        waitUntil("progress", () -> "73%".equals(progress(overview, R.id.base_document_progress_tv))
                && "0%".equals(progress(overview, R.id.health_survey_progress_tv))
                && "0%".equals(progress(overview, R.id.health_indicator_progress_tv)));

        overview.findViewById(R.id.commit_btn).performClick();
        // With unanswered sections the commit shows this notice instead of submitting.
        assertEquals("请完善您的所有信息，系统才能给您出精准的评估报告哦", dialogText());
        dialogWith(R.id.dialog_content).findViewById(R.id.ok_btn).performClick();
        // Accepting the notice sends the user to the base data screen, the section that was
        // incomplete.
        assertEquals(BaseDataActivity.class.getName(), nextStarted(overview).getComponent().getClassName());
        // the base document's own questions, as its screen sends them
        server("PUT", "/surveyapi/v2.0.3/answers", "[{\"peopleId\":\"20001\",\"catetoryId\":\"202\",\"answers\":["
                + "{\"questionId\":\"q202-5\",\"value\":\"{\\\"answer\\\":[\\\"1\\\"]}\"},"
                + "{\"questionId\":\"q202-6\",\"value\":\"{\\\"answer\\\":[\\\"0\\\"]}\"},"
                + "{\"questionId\":\"q202-7\",\"value\":\"{\\\"answer\\\":[\\\"0\\\"]}\"}]}]");

        // The answers call just above covers the three base questions left open, and the health
        // survey shown next has 3 questions.
        AssessSurveyActivity survey = openSurvey(overview, R.id.health_survey_layout, 3);
        ListView questions = survey.findViewById(R.id.lv);
        choose(questions, 0, 0);   // no family history
        choose(questions, 1, 2);   // smokes every day
        choose(questions, 2, 2);   // hardly any sport
        survey.findViewById(R.id.commit_btn).performClick();
        // The survey closes itself once its answers are sent; waiting for that keeps the next
        // click from overlapping the submission.
        waitUntil("survey sent", survey::isFinishing);

        AssessSurveyActivity indicators = openSurvey(overview, R.id.health_indicator_layout, 2);
        ListView values = indicators.findViewById(R.id.lv);
        // Row 0 gets 150 and row 1 gets 5.5, typed on the keypad with the dot key.
        enter(values, 0, R.id.key_1_tv, R.id.key_5_tv, R.id.key_0_tv, R.id.key_ok_btn);
        enter(values, 1, R.id.key_5_tv, R.id.key_dot_tv, R.id.key_5_tv, R.id.key_ok_btn);
        indicators.findViewById(R.id.commit_btn).performClick();
        waitUntil("indicators sent", indicators::isFinishing);
        // All three sections must reach 100% before the commit can move past the
        // missing-information notice.
        waitUntil("all complete", () -> "100%".equals(progress(overview, R.id.base_document_progress_tv))
                && "100%".equals(progress(overview, R.id.health_survey_progress_tv))
                && "100%".equals(progress(overview, R.id.health_indicator_progress_tv)));

        // not yet verified: the real-name dialog comes first
        overview.findViewById(R.id.commit_btn).performClick();
        // The real-name dialog is the one that holds the name field; the earlier notice dialog is
        // still in the list of shown dialogs.
        Dialog auth = dialogWith(R.id.name_edit);
        ((EditText) auth.findViewById(R.id.name_edit)).setText("张伟");
        ((EditText) auth.findViewById(R.id.phone_edit)).setText("13800138000");
        auth.findViewById(R.id.get_code_tv).performClick();
        // smsCode throws until a code has been issued for this number, so an exception counts as
        // not sent yet.
        waitUntil("code sent", () -> {
            try {
                return smsCode("13800138000", "auth") != null;
            } catch (Exception notYet) {
                return false;
            }
        });
        ((EditText) auth.findViewById(R.id.code_edit)).setText(smsCode("13800138000", "auth"));
        // After verification the commit goes through, and the overview starts the result screen.
        auth.findViewById(R.id.ok_btn).performClick();

        AssessResultActivity result = open(nextStarted(overview));
        // The overall result arrives as one serializable extra that holds every assessed risk.
        List<AssessResultBean.DataBean> rows = ((AssessAllResultBean) result.getIntent().getSerializableExtra("data")).getData();
        // smoking, no sport and a systolic pressure of 150: high risk of hypertension, low of diabetes
        assertEquals(2, rows.size());
        assertEquals(3, rows.get(0).getLevel());
        assertEquals(1, rows.get(1).getLevel());
        // Submitting the comprehensive assessment also changes the stored user's state to 20.
        assertEquals(20, AppConfig.getInstance().getUserData().getState());

        // no exam report on file: the result offers to enter one by hand
        result.findViewById(R.id.health_layout).performClick();
        // A one-element array carries the dialog out of the lambda.
        Dialog[] offer = new Dialog[1];
        waitUntil("hand-entry offer", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Shown dialogs stay listed, so the offer is told apart from the notice, which has
                // dialog_content, and from the real-name dialog, which has name_edit.
                if (d.isShowing() && d.findViewById(R.id.ok_btn) != null && d.findViewById(R.id.dialog_content) == null
                        && d.findViewById(R.id.name_edit) == null) {
                    offer[0] = d;
                }
            }
            return offer[0] != null;
        });
        offer[0].findViewById(R.id.ok_btn).performClick();
        // Accepting the offer starts the hand-entry report screen from the result screen.
        assertEquals(HandworkInputReportActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }
}
