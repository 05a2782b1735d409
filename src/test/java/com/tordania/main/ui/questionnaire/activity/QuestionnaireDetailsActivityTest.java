/*
 * Logs a member in, opens the health assessment list and enters the first questionnaire, expected
 * to be the hypertension self-check, then fills its three question rows and submits. One test
 * expects the scored suggestion on QuestionnaireResultActivity and expects the re-evaluate button
 * to start the details screen again. The other leaves a question unanswered and expects a toast.
 * The tall h1000dp qualifier keeps all three question rows laid out as RecyclerView children,
 * which answers relies on when it indexes rows with getChildAt.
 */
package com.tordania.main.ui.questionnaire.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A member picks a questionnaire under its category, answers it and reads the result scored from the answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class QuestionnaireDetailsActivityTest {

    private QuestionnaireDetailsActivity details;
    private RecyclerView questions;

    @Before
    public void setUp() throws Exception {
        G3MemberSupport.logInMember("13800138000", "123456");
        HealthAssessmentMainActivity main = Robolectric.buildActivity(HealthAssessmentMainActivity.class).setup().get();
        // The list sits inside a page of the view pager and loads asynchronously. firstRow returns
        // null until both the list and its first row exist, so the wait polls it.
        waitUntil("questionnaires listed", () -> firstRow(main) != null);
        assertEquals("高血压风险自评", ((TextView) firstRow(main).findViewById(R.id.tv_name)).getText().toString());
        assertNull("no 加载中 over the questionnaires", main.findViewById(R.id.tv_loading));
        firstRow(main).performClick();
        // The details screen is built from the intent that the row click started on main.
        details = Robolectric.buildActivity(QuestionnaireDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        questions = details.findViewById(R.id.rv_check);
        // All three questions must exist as child views before the tests index them, so the wait
        // checks the child count rather than the adapter count.
        waitUntil("questions shown", () -> questions.getChildCount() == 3);
        assertNull("no 加载中 over the questions", details.findViewById(R.id.tv_loading));
    }

    private static android.view.View firstRow(HealthAssessmentMainActivity main) {
        // Returns null when the list is not found yet or row 0 has no view holder, which the wait
        // in setUp reads as not loaded.
        RecyclerView list = findList(main.findViewById(R.id.view_pager));
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /**
     * Depth-first search through the view tree for a RecyclerView whose adapter class is named
     * QuestionnaireListAdapter. Other RecyclerViews are skipped, and null comes back when none
     * matches.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getClass().getSimpleName().equals("QuestionnaireListAdapter")) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ViewGroup answers(int question) {
        // question is a child index, which equals the adapter position only while every row is
        // laid out from the top.
        return questions.getChildAt(question).findViewById(R.id.rb_answer);
    }

    @Test
    public void answersAreScoredIntoTheSuggestion() throws Exception {
        ((CompoundButton) answers(0).getChildAt(0)).setChecked(true);        // parents: yes (3)
        ((CompoundButton) answers(1).getChildAt(0)).setChecked(true);        // salty (2)
        ((CompoundButton) answers(1).getChildAt(1)).setChecked(true);        // smoking (2)
        ((EditText) questions.getChildAt(2).findViewById(R.id.et_input)).setText("130/85");
        // Submitting is expected to start the result screen, whose intent is read through
        // nextStarted on details.
        details.findViewById(R.id.btn_submit).performClick();

        Intent next = AppTestSupport.nextStarted(details);
        QuestionnaireResultActivity result = Robolectric.buildActivity(QuestionnaireResultActivity.class, next).setup().get();
        assertEquals("您患高血压的风险较高，建议尽快就医检查，并每月测量血压。",
                ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        result.findViewById(R.id.btn_re_evaluate).performClick();
        assertEquals(QuestionnaireDetailsActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unansweredQuestionStopsTheSubmit() {
        ((CompoundButton) answers(0).getChildAt(1)).setChecked(true);
        details.findViewById(R.id.btn_submit).performClick();
        assertEquals("请完成所有题目后再提交", ShadowToast.getTextOfLatestToast());
    }
}
