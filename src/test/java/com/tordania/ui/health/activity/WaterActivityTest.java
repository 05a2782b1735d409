/*
 * Drives the water screens as a logged-in user: it waits for the plan and the day to load, adds a
 * cup or picks a cup size on the popup wheel, and reads the remaining-cups text. The cup count and
 * ml in that text follow from the 2000 ml target and the cup size. The second test starts a new
 * WaterActivity to see that the chosen size outlasts the first screen. After each click that opens
 * or changes something, the main looper is idled so pending work runs before the waits.
 */
package com.tordania.ui.health.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.util.AppConfig;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cup drunk counts against the day's target and is listed in the water history; the cup size
 * chosen is kept and divides what is left to drink.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    @Test
    public void aCupCountsAgainstTheTargetAndIsListed() throws Exception {
        HomeTestSupport.login();
        // The screen is started only once the logged-in user's id is set.
        waitUntil("user id", () -> AppConfig.getInstance().getUserData().getId() != null);
        WaterActivity water = HomeTestSupport.start(WaterActivity.class, null);
        TextView again = water.findViewById(R.id.again_drink_water_value_tv);
        waitUntil("plan and day", () -> again.getText().toString().startsWith("再喝"));
        assertEquals("2000ml", ((TextView) water.findViewById(R.id.water_target_value_tv)).getText().toString());
        // 8 cups for 2000 ml means the screen starts with a 250 ml cup.
        assertEquals("再喝8杯（2000ml）", again.getText().toString());

        water.findViewById(R.id.water_add_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One 250 ml cup drunk leaves 7 cups, 1750 ml.
        waitUntil("cup added", () -> "再喝7杯（1750ml）".equals(again.getText().toString()));

        // The action bar's child with id 2 is tapped, and the intent it starts is handed to
        // WaterHistoryActivity.
        water.findViewById(R.id.actionbar).findViewById(2).performClick();
        Intent next = nextStarted(water);
        WaterHistoryActivity history = HomeTestSupport.start(WaterHistoryActivity.class, next);
        ListView today = history.findViewById(R.id.water_history_today_lv);
        // Today's list must hold one row, the cup added above.
        waitUntil("today's cups", () -> today.getAdapter() != null && today.getAdapter().getCount() == 1);
    }

    @Test
    public void aLargerCupIsKeptAndCountsTheCupsLeft() throws Exception {
        HomeTestSupport.login();
        waitUntil("user id", () -> AppConfig.getInstance().getUserData().getId() != null);
        WaterActivity water = HomeTestSupport.start(WaterActivity.class, null);
        TextView again = water.findViewById(R.id.again_drink_water_value_tv);
        waitUntil("plan and day", () -> again.getText().toString().startsWith("再喝"));
        water.findViewById(R.id.water_max_value_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window is the cup-size wheel the click above opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelPicker picker = popup.findViewById(R.id.health_water_popup_picker);
        // Selects by the item's text rather than a fixed index, so the test does not rest on the
        // wheel's order.
        picker.setSelectedItemPosition(picker.getData().indexOf("500ml"));
        popup.findViewById(R.id.health_water_popup_ok_tv).performClick();
        TextView cup = water.findViewById(R.id.water_max_value_tv);
        waitUntil("cup saved", () -> "500ml".equals(cup.getText().toString()));

        WaterActivity again2 = HomeTestSupport.start(WaterActivity.class, null);
        TextView left = again2.findViewById(R.id.again_drink_water_value_tv);
        // A fresh screen uses the kept 500 ml cup: the 2000 ml left divided into 500 ml cups is 4.
        waitUntil("cups left with the kept cup", () -> "再喝4杯（2000ml）".equals(left.getText().toString()));
    }
}
