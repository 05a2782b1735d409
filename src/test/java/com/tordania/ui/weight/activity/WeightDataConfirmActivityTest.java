/*
 * Walks through a weight plan from the health tab's card. The data-confirm screen loads height,
 * weight and job for the logged-in user, and the target screen proposes a weight. The time screen
 * derives weeks and days, the preview shows the weekly loss, and confirming opens the plan screen.
 * After confirmation the same card opens the plan screen directly instead of the setup. A second
 * test drags the target ruler up to the present weight and expects the next step to be refused.
 */
package com.tordania.ui.weight.activity;

import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.dragRuler;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.tapHealthCard;
import static com.tordania.HomeTestSupport.tapText;
import static org.junit.Assert.assertEquals;

/** Set up a weight plan from the health tab's weight card and follow it. */
@RunWith(RobolectricTestRunner.class)
public class WeightDataConfirmActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void planToTheRecommendedWeightIsSetAndFollowed() throws Exception {
        login();
        MainActivity main = home();
        tapHealthCard(main, 2);
        WeightDataConfirmActivity confirm = open(main, WeightDataConfirmActivity.class);
        // The fields fill in after the screen opens, so the test waits for the height and reads
        // weight and job only once it shows.
        waitUntil("my data", () -> "172cm".equals(text(confirm, R.id.height_value_tv)));
        assertEquals("70kg", text(confirm, R.id.weight_value_tv));
        assertEquals("轻体力劳动（办公室工作、教师、售货员）", text(confirm, R.id.job_value_tv));

        tapText(confirm, "下一步");
        WeightTargetSetActivity target = open(confirm, WeightTargetSetActivity.class);
        // 72 x 0.9 = 64.8, and the screen shows 64, so the proposed target loses its decimals
        // rather than being rounded up.
        assertEquals("64", text(target, R.id.weight_target_value_tv));      // (172 - 100) x 0.9
        assertEquals("需减重", text(target, R.id.weight_hint_tv));
        tapText(target, "下一步");
        TimeTargetSetActivity time = open(target, TimeTargetSetActivity.class);
        assertEquals("12", text(time, R.id.time_target_value_tv));          // 6 kg at 0.5 kg a week
        // 12 weeks x 7 days = 84 days.
        assertEquals("84天", text(time, R.id.time_day_value_tv));
        tapText(time, "下一步");
        TargetPreviewActivity preview = open(time, TargetPreviewActivity.class);
        assertEquals("- 0.5公斤", text(preview, R.id.target_week_value_tv));
        tapText(preview, "确认方案");

        WeightManagePlanActivity plan = open(preview, WeightManagePlanActivity.class);
        waitUntil("plan", () -> "64.0".equals(text(plan, R.id.weight_target_value_tv)));
        assertEquals("84天", text(plan, R.id.weight_remain_day_tv));
        // 70.5 - 64.0 = 6.5. The plan counts from the latest record, not from the 70 kg shown on
        // the confirm screen.
        assertEquals("6.5kg", text(plan, R.id.weight_remain_weight_tv));   // from the latest 70.5 kg

        tapHealthCard(main, 2);   // the card now leads to the plan itself
        open(main, WeightManagePlanActivity.class);
    }

    @Test
    public void targetEqualToTheCurrentWeightIsRefused() throws Exception {
        login();
        MainActivity main = home();
        tapHealthCard(main, 2);
        WeightDataConfirmActivity confirm = open(main, WeightDataConfirmActivity.class);
        waitUntil("my data", () -> "172cm".equals(text(confirm, R.id.height_value_tv)));
        tapText(confirm, "下一步");
        WeightTargetSetActivity target = open(confirm, WeightTargetSetActivity.class);

        // six kilograms up the ruler, from the recommended 64 to the present 70
        dragRuler(target.findViewById(R.id.weight_ruler_view), 6);
        // The ruler value is read back as text, so the drag must land on a whole kilogram for the
        // comparison to hold.
        assertEquals("70", text(target, R.id.weight_target_value_tv));

        tapText(target, "下一步");
        assertEquals("体重目标不能和现在的体重一样哦", ShadowToast.getTextOfLatestToast());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
