/*
 * A booked exam's questionnaire is submitted and then offered again. SurveyActivity is started
 * with the barcode, centre number and type 1, and the test waits for three pages. Option 1 is
 * picked on each page, then the last page is shown and the survey submitted. The server's
 * surveyV1Answers table must reach three answers and dao_survey_scan three rows for the barcode.
 * After that the activity finishes, and the first answer's values are ["0"]. Starting it again
 * with the same intent shows a dialog asking whether to keep answering the submitted
 * questionnaire.
 */
package com.tordania.activity.home.survey;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.dao.DBUtil;
import com.tordania.fragment.home.survey.SurveyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AccountTestSupport.later;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapText;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old questionnaire of a booked exam (as the scan-info screen opens it): answered, submitted, kept, and offered again. */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    /**
     * The IOException from table is wrapped so that answers() can be called inside the waitUntil
     * lambda.
     */
    private static int answers() {
        try {
            return table("surveyV1Answers").length();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void answersSubmittedKeptAndOfferedAgain() throws Exception {
        stub("POST", "reset", null);
        oldMain();
        Intent booked = new Intent().putExtra("code", "TJ2025031201").putExtra("comNo", "C1001").putExtra("type", 1);
        SurveyActivity survey = start(SurveyActivity.class, booked);
        ViewPager pages = survey.findViewById(R.id.sur_viewPager);
        waitUntil("questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        for (Fragment page : survey.getSupportFragmentManager().getFragments()) {
            ListView options = page.getView().findViewById(R.id.survey_listView);
            // Position 1 is clicked on every page. The check on the first stored answer expects
            // ["0"] for that choice.
            options.getAdapter().getView(1, null, options).findViewById(R.id.survey_item_layout).performClick();
        }
        pages.setCurrentItem(2);
        tapText(survey, "提交");
        // Three answers, one per page, must reach the server before the local store is checked.
        waitUntil("submitted", () -> answers() == 3);
        // The local rows are keyed by the barcode, not by the centre number.
        waitUntil("kept", () -> DBUtil.getInstance(survey).query("dao_survey_scan", "TJ2025031201").size() == 3);
        // later(600) gives the activity time to call finish after saving, before isFinishing is
        // checked.
        later(600);
        assertTrue(survey.isFinishing());
        assertEquals("[\"0\"]", table("surveyV1Answers").getJSONObject(0).getJSONArray("values").toString());

        // The same booked intent is reused, so the dialog asks about the questionnaire just
        // submitted.
        start(SurveyActivity.class, booked);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该问卷已经提交，是否需要继续作答？"));
    }
}
