package com.tordania.health.ui.main;

import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;
import com.tordania.health.ui.bp.activity.BloodPressureActivity;
import com.tordania.main.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** K40: the home tab's health summary: today's steps and drink against the targets, a card per measure that opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PortraitDataFragmentTest {

    @Test
    public void todaysStepsDrinkAndTheNewestReadingShowAndTheCardOpensItsPage() throws Exception {
        AppTestSupport.stub("POST", "reset", null);
        HealthTestSupport.deviceRecord("step", "10:00", "\"step\":3000");
        HealthTestSupport.deviceRecord("water", "10:05", "\"capacity\":500");
        HealthTestSupport.deviceRecord("bp", "10:10", "\"sbp\":118,\"dbp\":76,\"level\":2");
        MainActivity main = HealthTestSupport.homeWithCards(8);

        assertEquals("3000", ((TextView) main.findViewById(R.id.tv_step_count)).getText().toString());
        // the default step target is 8000
        assertEquals("37%", ((TextView) main.findViewById(R.id.tv_step_progress)).getText().toString());
        assertEquals("25%", ((TextView) main.findViewById(R.id.tv_drink_progress)).getText().toString());
        assertEquals("118/76", ((TextView) main.findViewById(R.id.rv_health_data).findViewById(R.id.tv_value)).getText().toString());

        HealthTestSupport.openCard(main, 0, BloodPressureActivity.class);
    }
}
