/*
 * Tests the chronic-disease survey: submitting is refused until every question is answered, and a
 * full set of answers leads to the result screen with the level the server computed.
 * openHypertensionSurvey opens the centre, taps the first chronic item and waits for a given
 * number of questions; the count is a parameter because a test can add a question through the stub
 * first. The second test uses such an added multiple-choice question to check how choices replace
 * each other.
 */
package com.tordania.ui.assessment.activity;

import android.content.Intent;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.ui.assessment.bean.AssessResultBean;
import com.tordania.ui.assessment.fragment.SlowAssessmentV2Fragment;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.choose;
import static com.tordania.ReportTestSupport.dialogText;
import static com.tordania.ReportTestSupport.open;
import static org.junit.Assert.assertEquals;

/** Answer a chronic-disease questionnaire; the server scores the answers into a risk level. */
@RunWith(RobolectricTestRunner.class)
public class AssessSurveyActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** The hypertension questionnaire, opened from the assessment centre, with its questions loaded. */
    static AssessSurveyActivity openHypertensionSurvey(int count) throws Exception {
        // Opening the centre signs in with the default account.
        AssessActivity centre = AssessActivityTest.openCentre();
        AssessActivityTest.page(centre, SlowAssessmentV2Fragment.class, 2).performItemClick(null, 1, 0);
        AssessSurveyActivity survey = open(nextStarted(centre));
        ListView questions = survey.findViewById(R.id.lv);
        // Waiting for the exact count also checks that a stubbed extra question has arrived, for
        // example 3 instead of 2.
        waitUntil("questions", () -> questions.getAdapter().getCount() == count);
        return survey;
    }

    @Test
    public void answeredSurveyGivesTheRiskLevelTheServerComputes() throws Exception {
        AssessSurveyActivity survey = openHypertensionSurvey(2);
        ListView questions = survey.findViewById(R.id.lv);

        // Submitting with nothing chosen only shows the notice and starts no activity.
        survey.findViewById(R.id.commit_btn).performClick();
        assertEquals("您当前问卷尚有题目未完成，请完成题目", dialogText());

        choose(questions, 0, 2);   // 偏咸
        choose(questions, 1, 1);   // 经常头晕头痛
        // With both questions answered, the submit sends them and opens the result screen.
        survey.findViewById(R.id.commit_btn).performClick();
        Intent result = nextStarted(survey);
        assertEquals(AssessResultActivity.class.getName(), result.getComponent().getClassName());
        // The result carries a single risk as its data, unlike the comprehensive result, which
        // holds a list.
        AssessResultBean.DataBean risk = ((AssessResultBean) result.getSerializableExtra("data")).getData();
        assertEquals("高血压风险评估", risk.getName());
        // These two answers score to level 2.
        assertEquals(2, risk.getLevel());
    }

    @Test
    public void multipleChoiceKeepsOneAnswerAndNoneExcludesTheOthers() throws Exception {
        // Adds a third question of answerType 2 with three options, the first with value 0; it
        // shows as row 2 after the two default questions.
        stub("POST", "tables/questions", "{\"questionId\":\"h1\",\"categoryId\":\"2041\",\"order\":3,"
                + "\"question\":\"家族病史\",\"answerType\":2,\"options\":[{\"text\":\"无\",\"value\":\"0\"},"
                + "{\"text\":\"高血压\",\"value\":\"1\"},{\"text\":\"糖尿病\",\"value\":\"2\"}]}");
        AssessSurveyActivity survey = openHypertensionSurvey(3);
        ListView questions = survey.findViewById(R.id.lv);

        choose(questions, 2, 1);
        choose(questions, 2, 2);
        // Picking options 1 and 2 keeps both values, in the order they were chosen.
        assertEquals(Arrays.asList("1", "2"), chosen(questions, 2));
        choose(questions, 2, 0);   // 无 drops the others
        assertEquals(Collections.singletonList("0"), chosen(questions, 2));
        choose(questions, 2, 1);   // another choice drops 无
        assertEquals(Collections.singletonList("1"), chosen(questions, 2));
        choose(questions, 2, 1);   // the last choice cannot be taken back
        // The refused deselection shows this toast, and the chosen list stays unchanged.
        assertEquals("最少选择一个哦", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("1"), chosen(questions, 2));
    }

    private static List<String> chosen(ListView questions, int row) {
        // Reads the answers from the adapter's data item, not from the row views, so the check
        // sees what would be submitted.
        return ((BaseSurveyBean.DatasBean) questions.getAdapter().getItem(row)).getResultList();
    }
}
