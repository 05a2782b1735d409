/*
 * Seeds today's step, water and blood pressure records and a 120 g breakfast. It then builds the
 * home screen with eight cards and reads the summary figures and the first card. The second case
 * turns one card off through the choice dialog and counts the cards left. Each case resets first,
 * so only the records added in that case count.
 */
package com.tordania.health.ui.main;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;
import com.tordania.health.ui.bp.activity.BloodPressureActivity;
import com.tordania.main.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The home tab's health summary: today's steps, meals and drink against the targets, a card per measure that opens its page; the cards shown are chosen. */
@RunWith(RobolectricTestRunner.class)
public class PortraitDataFragmentTest {

    @Test
    public void todaysStepsMealsDrinkAndTheNewestReadingShowAndTheCardOpensItsPage() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        HealthTestSupport.deviceRecord("step", "10:00", "\"step\":3000");
        HealthTestSupport.deviceRecord("water", "10:05", "\"capacity\":500");
        HealthTestSupport.deviceRecord("bp", "10:10", "\"sbp\":118,\"dbp\":76,\"level\":2");
        // a breakfast of 120 g at 1.44 kcal a gram, as the diet screen logs it
        AppTestSupport.stub("POST", "tables/g3DietFoods", "{\"id\":\"1\",\"memberId\":\"30001\",\"date\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())
                + "\",\"type\":0,\"foodId\":3,\"name\":\"鸡蛋\",\"measure\":120,\"value\":1.44,\"time\":\"08:00\"}");
        MainActivity main = HealthTestSupport.homeWithCards(8);

        // 3000 steps of the 8000 target is 37.5%, shown as 37%, so the percentage is cut rather
        // than rounded.
        assertEquals("3000", ((TextView) main.findViewById(R.id.tv_step_count)).getText().toString());
        // the default step target is 8000
        assertEquals("37%", ((TextView) main.findViewById(R.id.tv_step_progress)).getText().toString());
        // 500 showing as 25% means a drink target of 2000.
        assertEquals("25%", ((TextView) main.findViewById(R.id.tv_drink_progress)).getText().toString());
        // 172.8 kcal of the reference 1800 kcal a day
        assertEquals("172", ((TextView) main.findViewById(R.id.tv_diet_count)).getText().toString());
        // 120 g times 1.44 is 172.8, cut to 172. 172.8 out of 1800 is 9.6%, cut to 9%.
        assertEquals("9%", ((TextView) main.findViewById(R.id.tv_diet_progress)).getText().toString());
        // The first card is blood pressure, showing the seeded 118/76 as systolic/diastolic.
        assertEquals("118/76", ((TextView) main.findViewById(R.id.rv_health_data).findViewById(R.id.tv_value)).getText().toString());

        // Card 0 must open the blood pressure page.
        HealthTestSupport.openCard(main, 0, BloodPressureActivity.class);
    }

    @Test
    public void aCardTurnedOffIsNoLongerShown() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        MainActivity main = HealthTestSupport.homeWithCards(8);
        main.findViewById(R.id.tv_more).performClick();
        waitUntil("cards to choose", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.tordania.common.R.id.rv_choose) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView items = choose.findViewById(com.tordania.common.R.id.rv_choose);
        // Laid out at 1000 by 1000 px so the choice rows have view holders to click.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        // Clicking the first choice turns its card off, and btn_ok then confirms the choice.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.findViewById(com.tordania.common.R.id.btn_ok).performClick();

        RecyclerView cards = main.findViewById(R.id.rv_health_data);
        // Eight cards less the one turned off leaves seven.
        waitUntil("blood pressure card gone", () -> cards.getAdapter().getItemCount() == 7);
    }
}
