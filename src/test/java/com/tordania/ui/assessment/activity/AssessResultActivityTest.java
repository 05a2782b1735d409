/*
 * Tests the result screen from two paths. A hypertension survey answered to a middle risk gives
 * one result row, and the recommendation button lists the exams for that level. On the health page
 * the second item opens the lifestyle survey; its result shows text taken from the server, and its
 * redo button starts the survey again with type 3.
 */
package com.tordania.ui.assessment.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.ui.assessment.fragment.HealthAssessmentV2Fragment;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.ReportTestSupport.choose;
import static com.tordania.ReportTestSupport.open;
import static org.junit.Assert.assertEquals;

/** An assessment's result, the exams recommended for it, and answering again. */
@RunWith(RobolectricTestRunner.class)
public class AssessResultActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out, and the helpers sign in again when they open the centre.
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void chronicRiskRecommendsExamsForItsLevel() throws Exception {
        // The hypertension survey here has its 2 default questions.
        AssessSurveyActivity survey = AssessSurveyActivityTest.openHypertensionSurvey(2);
        ListView questions = survey.findViewById(R.id.lv);
        // Option 2 on the first question and option 1 on the second are the answers that give
        // level 2 in AssessSurveyActivityTest.
        choose(questions, 0, 2);
        choose(questions, 1, 1);
        survey.findViewById(R.id.commit_btn).performClick();
        AssessResultActivity result = open(nextStarted(survey));
        // Only one assessment was answered, so the result list has one row.
        assertEquals(1, ((ListView) result.findViewById(R.id.lv)).getAdapter().getCount());

        result.findViewById(R.id.recommend_btn).performClick();
        AssessRecommendProjectActivity exams = open(nextStarted(result));
        // blood count for everyone, ambulatory blood pressure for a middle risk, breast ultrasound for a woman over 30
        assertEquals(3, ((ListView) exams.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void lifestyleResultShowsTheServersTextAndRedoOpensTheSurveyAgain() throws Exception {
        AssessActivity centre = AssessActivityTest.openCentre();
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Position 2 on the health page is its second item, the lifestyle survey.
        AssessActivityTest.page(centre, HealthAssessmentV2Fragment.class, 2).performItemClick(null, 2, 0);
        AssessSurveyActivity survey = open(nextStarted(centre));
        ListView questions = survey.findViewById(R.id.lv);
        // Questions load after the survey opens, so clicks wait for both rows.
        waitUntil("questions", () -> questions.getAdapter().getCount() == 2);
        choose(questions, 0, 2);   // 基本不吃早餐
        choose(questions, 1, 1);   // 油炸食品
        survey.findViewById(R.id.commit_btn).performClick();

        AssessResultActivity result = open(nextStarted(survey));
        // The shown text is compared exactly with what the server returned for these answers.
        assertEquals("您的饮食习惯一般，建议少油少盐，多吃蔬菜水果。",
                ((TextView) result.findViewById(R.id.life_content_tv)).getText().toString());
        result.findViewById(R.id.again_btn).performClick();
        Intent again = nextStarted(result);
        assertEquals(AssessSurveyActivity.class.getName(), again.getComponent().getClassName());
        // The redo intent carries type 3, while the health overview used 2 and the chronic survey
        // 1.
        assertEquals(3, again.getIntExtra("type", 0));
    }
}
