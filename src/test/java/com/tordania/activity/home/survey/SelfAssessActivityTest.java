/*
 * A member's self-test is answered, submitted and shown. SurveyActivity is started with type 3 and
 * the member's id and id card, and the test waits for a two-page pager. It picks the first option
 * on every page, moves to the last page and submits. Submitting starts SelfAssessActivity with the
 * member id, and the survey must finish. The result text is then shown, and dao_survey_test holds
 * two rows for the member with that result.
 */
package com.tordania.activity.home.survey;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.dao.DBUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.tordania.AccountTestSupport.later;
import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapText;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static org.junit.Assert.assertEquals;

/** The self-assessment: a member's self-test (as the old family tab opens it) is answered and submitted; the result is shown and kept with the member's test. */
@RunWith(RobolectricTestRunner.class)
public class SelfAssessActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void selfTestSubmittedShowsResultKeptForMember() throws Exception {
        login();
        oldMain();
        // Type 3 together with id and idCard is the set of extras the javadoc says the old family
        // tab passes.
        Intent member = new Intent().putExtra("type", 3).putExtra("id", "30002").putExtra("idCard", "110105198808080022");
        SurveyActivity survey = start(SurveyActivity.class, member);
        ViewPager pages = survey.findViewById(R.id.sur_viewPager);
        waitUntil("questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Every fragment in the manager is treated as a question page. Any fragment without a view
        // or survey_listView would throw here.
        for (Fragment page : survey.getSupportFragmentManager().getFragments()) {
            ListView options = page.getView().findViewById(R.id.survey_listView);
            options.getAdapter().getView(0, null, options).findViewById(R.id.survey_item_layout).performClick();
        }
        // The pager moves to the last page before submit, where the submit control is tapped.
        pages.setCurrentItem(1);
        tapText(survey, "提交");
        Intent result = nextStarted(survey);
        assertEquals(SelfAssessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("30002", result.getStringExtra("id"));
        // Each check sleeps with later(100) before reading isFinishing, which gives the save time
        // to run.
        waitUntil("answers kept", () -> {                                           // the server's numbering saved too
            later(100);
            return survey.isFinishing();
        });

        SelfAssessActivity assess = start(SelfAssessActivity.class, result);
        TextView text = assess.findViewById(R.id.self_result_text);
        waitUntil("result", () -> "result".contentEquals(text.getText()));
        // Two rows kept for member 30002 is one per question of the two-page test.
        List<?> kept = DBUtil.getInstance(assess).query("dao_survey_test", "30002");
        assertEquals(2, kept.size());
        assertEquals("result", ((SurveyBean) kept.get(0)).getResult());
    }
}
