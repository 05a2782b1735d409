/*
 * Robolectric tests that log in, tap the home screen's health-management entry to reach the hub,
 * and drive each hub entry to the screen it starts. setUp builds the hub from the intent the home
 * screen queued. open taps an entry, checks the class of the started screen and builds it.
 * firstRow waits for a list to reach a row count and lays it out so its first row exists. The
 * scale tests fill a three-question questionnaire and check that a full answer set is submitted
 * and a partial one refused.
 */
package com.tordania.main.ui.management.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health-management hub from the home tab, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class HealthManagementActivityTest {

    /**
     * Built fresh in setUp for each test. Every entry tap queues its intent on this one activity's
     * shadow, so open must pop intents in the same order as the taps.
     */
    private HealthManagementActivity hub;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        // Clearing the current user before logging in keeps a user set by an earlier test out of
        // this one.
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        // Empties the queue of started intents, so the next one popped is the intent from the
        // click below and not one queued during login or start-up.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_health_management).performClick();
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are live before any test taps them.
        hub = Robolectric.buildActivity(HealthManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps an entry of activity and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        // Pops the intent the tap queued. A null here means the click started nothing, and
        // getComponent then throws.
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names before building makes a wrong entry fail with both names shown.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The unchecked cast holds because the activity was built from expected itself.
        return (T) Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The first row of activity's list once it has rows rows. */
    private static RecyclerView.ViewHolder firstRow(Activity activity, int listId, int rows) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The condition is an exact count, so a list that settles at any other size never
        // satisfies it.
        waitUntil("rows of " + activity.getLocalClassName(), () -> list.getAdapter().getItemCount() == rows);
        // An explicit measure and layout make the list create and bind view holders, so
        // findViewHolderForAdapterPosition can return the first row instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0);
    }

    /**
     * The cast fails if id names a view that is not a TextView.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theHubListsTheMembersServicesPlansReferralsAndReexaminations() throws Exception {
        // All four entry screens use the shared recycler_view id from the common module, so one id
        // serves every list here.
        int list = com.tordania.common.R.id.recycler_view;
        // Each assertion opens an entry, waits for exactly one row and checks one field of it: the
        // title for services and plans, the department for specialist referrals.
        assertEquals("家庭医生签约服务包", text(firstRow(open(hub, R.id.layout_service, ManagementServiceActivity.class), list, 1), R.id.tv_title));
        assertEquals("高血压干预计划", text(firstRow(open(hub, R.id.layout_plan, ManagementPlanActivity.class), list, 1), R.id.tv_title));
        assertEquals("心内科", text(firstRow(open(hub, R.id.layout_specialist, ManagementSpecialistActivity.class), list, 1), R.id.tv_department));
        // Reviews are checked by where a row leads rather than by a label: tapping the first row
        // must start the review detail screen.
        ManagementReviewActivity reviews = open(hub, R.id.layout_review, ManagementReviewActivity.class);
        firstRow(reviews, list, 1).itemView.performClick();
        Intent detail = shadowOf(reviews).getNextStartedActivity();
        assertEquals(ManagementReviewDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aFollowUpOpensItsVisitsAndAVisitItsDetail() throws Exception {
        int list = com.tordania.common.R.id.recycler_view;
        ManagementFollowUpActivity plans = open(hub, R.id.layout_follow_up, ManagementFollowUpActivity.class);
        RecyclerView.ViewHolder plan = firstRow(plans, list, 1);
        assertEquals("电话", text(plan, R.id.tv_way));
        plan.itemView.performClick();
        // Plans and their visits use the same activity class, so the visits screen is built
        // directly from the plan row's intent rather than through open.
        ManagementFollowUpActivity visits = Robolectric.buildActivity(ManagementFollowUpActivity.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        // The detail intent is popped from the visits screen's own shadow, not from the plans
        // screen's shadow.
        firstRow(visits, list, 1).itemView.performClick();
        assertEquals(FollowUpDetailActivity.class.getName(),
                shadowOf(visits).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shared by both scale tests. It opens the scale list from the hub, taps the first scale and
     * returns the questionnaire once it lists three questions.
     */
    private static ScaleQnrActivity openScale(HealthManagementActivity hub) throws Exception {
        ManagementScaleActivity scales = open(hub, R.id.layout_scale, ManagementScaleActivity.class);
        firstRow(scales, com.tordania.common.R.id.recycler_view, 1).itemView.performClick();
        ScaleQnrActivity scale = Robolectric.buildActivity(ScaleQnrActivity.class,
                shadowOf(scales).getNextStartedActivity()).setup().get();
        // Waiting for three rows is what positions 0 to 2 in question rely on. The row returned by
        // firstRow is not used.
        firstRow(scale, R.id.rv_qnr, 3);
        return scale;
    }

    /**
     * Returns the bound holder at position. The list is laid out on a tall 6000-pixel canvas so
     * later questions get holders as well as the first.
     */
    private static RecyclerView.ViewHolder question(ScaleQnrActivity scale, int position) {
        RecyclerView questions = scale.findViewById(R.id.rv_qnr);
        // Scrolling first brings the position into the laid-out range before the holder is looked
        // up.
        questions.scrollToPosition(position);
        questions.measure(0, 0);
        questions.layout(0, 0, 1000, 6000);
        return questions.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aScaleIsAnsweredAndSubmitted() throws Exception {
        ScaleQnrActivity scale = openScale(hub);
        // Question 0 is single choice: checking the RadioButton at index 1 selects its second
        // option.
        RadioGroup single = question(scale, 0).itemView.findViewById(R.id.rb_answer);
        ((RadioButton) single.getChildAt(1)).setChecked(true);
        // Question 1 holds CheckBoxes inside the rb_answer group, so two can be checked at once,
        // here the first and third.
        RadioGroup multi = question(scale, 1).itemView.findViewById(R.id.rb_answer);
        ((CheckBox) multi.getChildAt(0)).setChecked(true);
        ((CheckBox) multi.getChildAt(2)).setChecked(true);
        ((EditText) question(scale, 2).itemView.findViewById(R.id.et_input)).setText("常加班");
        // Question 2 got free text on the line above, so all three questions have answers when
        // submit is pressed.
        scale.findViewById(R.id.btn_submit).performClick();

        // Success needs two effects: the screen finishes and the latest toast carries the success
        // text.
        waitUntil("submitted", scale::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScaleWithAnUnansweredQuestionIsRefused() throws Exception {
        ScaleQnrActivity scale = openScale(hub);
        ((RadioButton) ((RadioGroup) question(scale, 0).itemView.findViewById(R.id.rb_answer)).getChildAt(0)).setChecked(true);
        // Only the first question is answered, so the multiple-choice question and the text
        // question are left empty.
        scale.findViewById(R.id.btn_submit).performClick();

        // Refusal is read from the latest dialog's tv_message. The dialog or the view may not
        // exist yet when the condition is checked, hence the null checks.
        waitUntil("refusal", () -> {
            android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            TextView message = tip == null ? null : tip.findViewById(com.tordania.common.R.id.tv_message);
            return message != null && "请回答所有问题".equals(message.getText().toString());
        });
        // The questionnaire must still be open after the refusal.
        assertTrue(!scale.isFinishing());
    }
}
