/*
 * Tests the survey that shows one question at a time and sends each answer to the server. Both
 * tests open the only item on page 3 of the centre and then wait for each question's title before
 * acting. A single-choice question moves on as soon as it is tapped; a multiple-choice question
 * needs a choice and then next; the fill-in question takes a number from the keypad. After the
 * last answer the finish view appears, and the stored answers are read back from the stub's
 * answers table.
 */
package com.tordania.ui.assessment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.assessment.fragment.InspectAssessmentV2Fragment;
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
import static com.tordania.ReportTestSupport.server;
import static com.tordania.ReportTestSupport.tapInWindows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A questionnaire answered one question at a time, each answer kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class AssessSurveyInspectActivityTest {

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
     * Polls until the given title view shows the question text; choice questions show it in
     * item_tag_tv_1 and the fill-in question in item_tag_tv_2.
     */
    private static void waitForQuestion(AssessSurveyInspectActivity survey, int titleId, String question)
            throws InterruptedException {
        waitUntil(question, () -> question.equals(((TextView) survey.findViewById(titleId)).getText().toString()));
    }

    @Test
    public void questionsComeOneByOneUntilTheSurveyIsDone() throws Exception {
        AssessActivity centre = AssessActivityTest.openCentre();
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page 3 lists one item, so position 1, just after the header, is that survey.
        AssessActivityTest.page(centre, InspectAssessmentV2Fragment.class, 1).performItemClick(null, 1, 0);
        AssessSurveyInspectActivity survey = open(nextStarted(centre));
        ListView options = survey.findViewById(R.id.item_lv);

        waitForQuestion(survey, R.id.item_tag_tv_1, "您上次体检是什么时候");
        options.performItemClick(null, 1, 1);   // a single choice moves on at once

        waitForQuestion(survey, R.id.item_tag_tv_1, "您最关心哪些检查项目");
        // Next with no option chosen shows a toast and stays on the question.
        survey.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        options.performItemClick(null, 2, 2);
        // A multiple-choice question needs next after choosing; it does not move on by itself.
        survey.findViewById(R.id.next_btn).performClick();

        waitForQuestion(survey, R.id.item_tag_tv_2, "您能接受的体检费用");
        survey.findViewById(R.id.input_layout).performClick();
        // Typing 8, 0, 0 and OK answers 800, which the server stores as the number 800.0.
        tapInWindows(R.id.key_8_tv, R.id.key_0_tv, R.id.key_0_tv, R.id.key_ok_btn);

        waitUntil("survey done", () -> survey.findViewById(R.id.finish_layout).getVisibility() == View.VISIBLE);
        String answers = server("GET", "/_stub/tables/answers", null).getJSONArray("value").toString();
        // The whole answers array is the failure message, so a mismatch shows what was stored.
        assertTrue(answers, answers.contains("q2081-2") && answers.contains("800.0"));
    }

    @Test
    public void okWithoutAValueKeepsTheFillInQuestion() throws Exception {
        AssessActivity centre = AssessActivityTest.openCentre();
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(3);
        AssessActivityTest.page(centre, InspectAssessmentV2Fragment.class, 1).performItemClick(null, 1, 0);
        AssessSurveyInspectActivity survey = open(nextStarted(centre));
        ListView options = survey.findViewById(R.id.item_lv);
        waitForQuestion(survey, R.id.item_tag_tv_1, "您上次体检是什么时候");
        options.performItemClick(null, 1, 1);
        waitForQuestion(survey, R.id.item_tag_tv_1, "您最关心哪些检查项目");
        options.performItemClick(null, 2, 2);
        survey.findViewById(R.id.next_btn).performClick();
        waitForQuestion(survey, R.id.item_tag_tv_2, "您能接受的体检费用");

        survey.findViewById(R.id.input_layout).performClick();
        // OK with nothing typed shows the same toast as an unanswered choice, and the survey stays
        // on this question.
        tapInWindows(R.id.key_ok_btn);
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        survey.findViewById(R.id.input_layout).performClick();
        tapInWindows(R.id.key_5_tv, R.id.key_0_tv, R.id.key_0_tv, R.id.key_ok_btn);
        waitUntil("survey done", () -> survey.findViewById(R.id.finish_layout).getVisibility() == View.VISIBLE);
        String answers = server("GET", "/_stub/tables/answers", null).getJSONArray("value").toString();
        // The second entry of 500 is the one stored, as 500.0.
        assertTrue(answers, answers.contains("500.0"));
    }
}
