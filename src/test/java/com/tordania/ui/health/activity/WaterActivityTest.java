package com.tordania.ui.health.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J68: a cup drunk counts against the day's target and is listed in the water history. */
@RunWith(RobolectricTestRunner.class)
public class WaterActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    @Test
    public void aCupCountsAgainstTheTargetAndIsListed() throws Exception {
        HomeTestSupport.login();
        waitUntil("user id", () -> AppConfig.getInstance().getUserData().getId() != null);
        WaterActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        TextView again = water.findViewById(R.id.again_drink_water_value_tv);
        waitUntil("plan and day", () -> again.getText().toString().startsWith("再喝"));
        assertEquals("2000ml", ((TextView) water.findViewById(R.id.water_target_value_tv)).getText().toString());
        assertEquals("再喝8杯（2000ml）", again.getText().toString());

        water.findViewById(R.id.water_add_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("cup added", () -> "再喝7杯（1750ml）".equals(again.getText().toString()));

        water.findViewById(R.id.actionbar).findViewById(2).performClick();
        Intent next = nextStarted(water);
        WaterHistoryActivity history = Robolectric.buildActivity(WaterHistoryActivity.class, next).setup().get();
        ListView today = history.findViewById(R.id.water_history_today_lv);
        waitUntil("today's cups", () -> today.getAdapter() != null && today.getAdapter().getCount() == 1);
    }
}
