/*
 * Logs in the seed member, opens the weight day page and presses its measure button. It waits
 * until the broadcast scale screen has Bluetooth scanning running, then feeds a weighing through
 * StandinScale.weigh. Once the scale screen shows the live weight and its second loading dialog
 * exists, saving from that dialog must bring the day page to the same weight.
 */
package com.tordania.health.ui.weight.activity;

import android.widget.TextView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.standin.StandinScale;
import com.tordania.HealthTestSupport;
import com.tordania.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;

/** A weight-only weighing on the broadcast scale, saved from the no-body-fat dialog, shows in the day view. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastWeightScaleActivityTest {

    @Before
    public void setUp() throws Exception {
        HealthTestSupport.logInSeedMember();
    }

    @Test
    public void weightOnlyWeighingSavedShowsInTheDayView() throws Exception {
        android.app.Activity home = HealthTestSupport.host();
        WeightActivity.Companion.start(home, HealthTestSupport.self());
        WeightActivity page = HealthTestSupport.follow(home, WeightActivity.class);
        waitUntil("day page", () -> page.findViewById(R.id.btn_measure) != null);
        page.findViewById(R.id.btn_measure).performClick();
        BroadcastWeightScaleActivity scale = HealthTestSupport.follow(page, BroadcastWeightScaleActivity.class);
        // The weighing is sent only after the manager reports scanning.
        waitUntil("scanning", () -> AILinkBleManager.getInstance().isScanning());

        StandinScale.weigh(72.3, 0);
        TextView shown = scale.findViewById(R.id.tv_weight);
        // The scale screen shows the weight with two decimals (72.30) and the day view with one
        // (72.3), so each check uses its own format.
        waitUntil("live weight", () -> "72.30".equals(shown.getText().toString()) && scale.getLoadingDialog2() != null);
        // getLoadingDialog2 is awaited as non-null above, so its save button can be clicked here
        // without a null check.
        scale.getLoadingDialog2().findViewById(R.id.btn_save).performClick();

        TextView weight = page.findViewById(R.id.tv_weight_value);
        waitUntil("day view", () -> "72.3".equals(weight.getText().toString()));
    }
}
