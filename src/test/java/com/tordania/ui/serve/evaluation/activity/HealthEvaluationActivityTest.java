/*
 * Covers the psychological self-test flow. The list screen, opened with a question_type extra,
 * shows the tests from the test server. A row starts the ready screen, whose start button starts
 * the shared question screen. The questions field is shared by tap and choose, so each test
 * assigns it before calling them. The first test checks the unfinished-test dialog and the
 * conclusion shown for the chosen answers. The second checks that a single-question test shows the
 * commit button on its only page.
 */
package com.tordania.ui.serve.evaluation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.ui.question.activity.AssessmentQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A psychological self-test is listed, answered page by page, and its result is the server's conclusion. */
@RunWith(RobolectricTestRunner.class)
public class HealthEvaluationActivityTest {

    /**
     * Assigned by each test once the question screen starts; tap and choose read it, so it must be
     * set before they are called.
     */
    private AssessmentQuestionActivity questions;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private void tap(int id) {
        questions.findViewById(id).performClick();
        // ButterKnife takes the next click once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the options of the question on page, by their positions. */
    private void choose(int page, int... options) {
        // page is the fragment index, one fragment per question in order.
        Fragment fragment = questions.getSupportFragmentManager().getFragments().get(page);
        ListView list = fragment.getView().findViewById(R.id.question_option_lv);
        // Rows are built first so getChildAt finds them, and rebuilt after each click so the next
        // lookup sees the current rows.
        shadowOf(list).populateItems();
        for (int option : options) {
            list.getChildAt(option).findViewById(R.id.assessment_question_option_box_layout_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(list).populateItems();
        }
    }

    @Test
    public void answeredTestShowsTheConclusionForItsScore() throws Exception {
        // With question_type 1 the list holds the anxiety self-test; the other test passes 0 and
        // gets a single-question test.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthEvaluationActivity.class).putExtra("question_type", 1);
        HealthEvaluationActivity tests = Robolectric.buildActivity(HealthEvaluationActivity.class, open).setup().get();
        RecyclerView rv = tests.findViewById(R.id.psy_rv);
        waitUntil("tests listed", () -> rv.getChildCount() == 1);
        assertEquals("焦虑自评", ((TextView) rv.getChildAt(0).findViewById(R.id.psy_name_tv_item)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.psy_layout_item).performClick();
        HealthEvaluationReadyActivity ready = Robolectric.buildActivity(HealthEvaluationReadyActivity.class,
                shadowOf(tests).getNextStartedActivity()).setup().get();
        ready.findViewById(R.id.psy_ready_start_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        questions = Robolectric.buildActivity(AssessmentQuestionActivity.class, shadowOf(ready).getNextStartedActivity()).setup().get();
        waitUntil("questions shown", () -> questions.getSupportFragmentManager().getFragments().size() == 2);

        // Committing before every question is answered opens the common dialog; cancel closes it
        // and leaves the questions in place.
        tap(R.id.question_commit_btn);
        Dialog unfinished = ShadowDialog.getLatestDialog();
        assertEquals("请完成全部题目才能获取测评结果哦",
                ((TextView) unfinished.findViewById(R.id.common_dialog_content_tv)).getText().toString());
        unfinished.findViewById(R.id.common_dialog_cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        choose(0, 2);          // 一半以上的天数: 2 points
        tap(R.id.question_next_btn);
        choose(1, 0, 2);       // 难以入睡, 心慌: 1 point each
        tap(R.id.question_commit_btn);
        // The result screen may start only after the commit's reply arrives, so an empty first
        // check is followed by polling: up to 200 rounds of idling and a 25 ms sleep.
        Intent shown = shadowOf(questions).getNextStartedActivity();
        for (int i = 0; i < 200 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            shown = shadowOf(questions).getNextStartedActivity();
        }
        // The answers chosen above give 2 + 1 + 1 = 4 points, and the result screen shows the
        // conclusion returned for that score.
        HealthEvaluationResultActivity result = Robolectric.buildActivity(HealthEvaluationResultActivity.class, shown).setup().get();
        assertEquals("您的焦虑情绪较明显，建议咨询专业医生。",
                ((TextView) result.findViewById(R.id.psy_result_details_tv)).getText().toString());
    }

    @Test
    public void oneQuestionTestOffersCommit() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthEvaluationActivity.class).putExtra("question_type", 0);
        HealthEvaluationActivity tests = Robolectric.buildActivity(HealthEvaluationActivity.class, open).setup().get();
        RecyclerView rv = tests.findViewById(R.id.psy_rv);
        waitUntil("tests listed", () -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.psy_layout_item).performClick();
        HealthEvaluationReadyActivity ready = Robolectric.buildActivity(HealthEvaluationReadyActivity.class,
                shadowOf(tests).getNextStartedActivity()).setup().get();
        ready.findViewById(R.id.psy_ready_start_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        questions = Robolectric.buildActivity(AssessmentQuestionActivity.class, shadowOf(ready).getNextStartedActivity()).setup().get();
        // A single fragment means a single question, so the commit button is already visible on
        // the first page rather than after next.
        waitUntil("question shown", () -> questions.getSupportFragmentManager().getFragments().size() == 1);
        assertEquals(View.VISIBLE, questions.findViewById(R.id.question_commit_btn).getVisibility());
    }
}
