/*
 * Seeds two step records for today and opens the step page from the home summary. It checks the
 * total and the goal, then sets the goal twice through the edit dialog. setGoal opens the dialog,
 * types the goal and presses OK without waiting, so each call is followed by a wait for its
 * result. The reset first leaves only these two records for today.
 */
package com.tordania.health.ui.step.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;

/** Today's steps from the home summary, against the daily goal; a goal out of range is refused with the message. */
@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {

    private static void setGoal(StepActivity page, String goal) {
        page.findViewById(R.id.btn_edit_target).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.tordania.common.R.id.et_content)).setText(goal);
        dialog.findViewById(com.tordania.common.R.id.btn_ok).performClick();
    }

    @Test
    public void todaysStepsShowAgainstTheGoalAndTheGoalChanges() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        HealthTestSupport.deviceRecord("step", "08:00", "\"step\":3000");
        // 3000 and 2500 add up to the 5500 waited for, and 8000 is the goal before any change.
        HealthTestSupport.deviceRecord("step", "12:00", "\"step\":2500");
        android.app.Activity main = HealthTestSupport.homeWithCards(8);
        main.findViewById(R.id.layout_step).performClick();
        StepActivity page = HealthTestSupport.follow(main, StepActivity.class);

        TextView steps = page.findViewById(R.id.tv_step_value);
        TextView goal = page.findViewById(R.id.tv_target_step);
        waitUntil("today's steps", () -> "5500".equals(steps.getText().toString()) && "8000".equals(goal.getText().toString()));

        // 500 is below the 1000 lower bound named in the message, so it is refused.
        setGoal(page, "500");
        waitUntil("refused", () -> "目标步数应在1000~100000步之间".equals(ShadowToast.getTextOfLatestToast()));
        // 10000 is within range and replaces the goal shown.
        setGoal(page, "10000");
        waitUntil("new goal", () -> "10000".equals(goal.getText().toString()));
    }
}
