/*
 * Goes through the weight plan screens with stubbed server tables. Without a plan, the target
 * button on the weight day page opens the basic-info screen, which moves through its panels one
 * per confirm press. Choosing loss there leads to the confirm screen, showing the target from the
 * server, and then to the plan detail. With a plan stubbed, the same button opens the target
 * editor, and the stored plan must hold the picked target and the latest weighing exactly.
 */
package com.tordania.health.ui.weight.activity;

import android.widget.TextView;

import com.tordania.AccountTestSupport;
import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.base.widget.RulerView;
import com.tordania.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Without a plan the target button makes one; the plan's target is the server's from the entered weight; with a plan it edits the target. */
@RunWith(RobolectricTestRunner.class)
public class WeightPlanBasicInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        HealthTestSupport.logInSeedMember();
        // the log-in opens the main screen; the screens under test are opened by the tests themselves
        AppTestSupport.nextStarted(HealthTestSupport.host());
    }

    @Test
    public void lossPlanFromTheBasicInfoShowsItsTargetAndDetail() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        WeightActivity.Companion.start(home, HealthTestSupport.self());
        WeightActivity page = HealthTestSupport.follow(home, WeightActivity.class);
        waitUntil("day page", () -> page.findViewById(R.id.btn_edit_target) != null);
        page.findViewById(R.id.btn_edit_target).performClick();
        WeightPlanBasicInfoActivity info = HealthTestSupport.follow(page, WeightPlanBasicInfoActivity.class);
        // The screen opens with prefilled values, and the weight text carries one decimal.
        assertEquals("170", ((TextView) info.findViewById(R.id.tv_height_value)).getText().toString());
        assertEquals("50.0", ((TextView) info.findViewById(R.id.tv_weight_value)).getText().toString());
        // one step a panel: the weight ruler shows after the height
        assertFalse(info.findViewById(R.id.ruler_view_weight).isShown());
        // The first confirm press moves from the height panel to the weight panel.
        info.findViewById(R.id.btn_sure).performClick();
        assertTrue(info.findViewById(R.id.ruler_view_weight).isShown());
        // 68.2 has no exact float: the weight picked is the one told and kept, not 68.19999694824219
        ((RulerView) info.findViewById(R.id.ruler_view_weight)).setValue(68.2f);
        info.findViewById(R.id.btn_sure).performClick();
        // Adapter item 1 is the weight line, built from the picked value with one decimal.
        assertEquals("体重：68.2kg", info.getAdapter().getItems().get(1));
        // Two more confirm presses take the screen through steps 2 and 3 before the loss choice.
        for (int step = 2; step < 4; step++) {
            info.findViewById(R.id.btn_sure).performClick();
        }
        info.findViewById(R.id.btn_loss).performClick();
        WeightPlanConfirmActivity confirm = HealthTestSupport.follow(info, WeightPlanConfirmActivity.class);
        TextView target = confirm.findViewById(R.id.tv_target_weight);
        // The target is awaited rather than asserted at once, since it only shows after the server
        // answers.
        waitUntil("target weight", () -> "60.7".equals(target.getText().toString()));

        confirm.findViewById(R.id.btn_sure).performClick();
        WeightPlanDetailActivity detail = HealthTestSupport.follow(confirm, WeightPlanDetailActivity.class);
        TextView weight = detail.findViewById(R.id.tv_weight);
        // The detail page must show the weight entered on the basic-info screen, 68.2.
        waitUntil("plan detail", () -> "68.2".equals(weight.getText().toString()));
    }

    @Test
    public void editedTargetStoresTheWeightPicked() throws Exception {
        // The stubbed plan has a target of 65.0 and a current weight of 72.0. The stubbed weighing
        // of 71.2 is the value the saved plan must take as its current weight.
        AppTestSupport.stub("POST", "tables/g3WeightPlans", "{\"memberId\":\"30001\",\"sex\":1,\"birthday\":\"1985-06-12\","
                + "\"height\":170,\"currentWeight\":72.0,\"targetWeight\":65.0,\"mode\":0,\"period\":0}");
        AppTestSupport.stub("POST", "tables/g3Weights", "{\"id\":1,\"memberId\":\"30001\",\"weight\":71.2,"
                + "\"recordDate\":\"2026-01-05\",\"recordTime\":\"08:00:00\",\"recordMode\":2}");
        android.app.Activity home = HealthTestSupport.host();
        WeightActivity.Companion.start(home, HealthTestSupport.self());
        WeightActivity page = HealthTestSupport.follow(home, WeightActivity.class);
        // Waiting for 65.0 on the day page ensures the stubbed plan has been read before the
        // editor opens.
        waitUntil("day data", () -> page.findViewById(R.id.tv_target_weight) != null
                && "65.0".equals(((TextView) page.findViewById(R.id.tv_target_weight)).getText().toString()));
        page.findViewById(R.id.btn_edit_target).performClick();
        WeightEditTargetActivity edit = HealthTestSupport.follow(page, WeightEditTargetActivity.class);
        RulerView ruler = edit.findViewById(R.id.ruler_view);
        // Comparing with == works here because 65 is exact in float.
        waitUntil("plan shown", () -> ruler.getValue() == 65f);
        // 66.3 and 71.2 have no exact float: kept as picked and weighed, not 66.30000305175781
        ruler.setValue(66.3f);
        edit.findViewById(R.id.btn_finish).performClick();
        waitUntil("saved", edit::isFinishing);
        org.json.JSONObject plan = AccountTestSupport.table("g3WeightPlans").getJSONObject(0);
        // The zero tolerance fails if the float is simply widened, since 66.3f as a double is
        // 66.30000305175781.
        assertEquals(66.3, plan.getDouble("targetWeight"), 0);
        assertEquals(71.2, plan.getDouble("currentWeight"), 0);
    }
}
