/*
 * Checks entering blood sugar through its add screen. A new fasting reading must replace the value
 * on the sugar screen and show its state, and a zero reading must be refused. Both tests log in
 * first: one reaches the sugar screen from the home banner, and the other opens the add screen
 * directly.
 */
package com.tordania.ui.record.blood.activity;

import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapBanner;
import static org.junit.Assert.assertEquals;

/** Blood sugar from the home banner; a new fasting reading shows with its state. */
@RunWith(RobolectricTestRunner.class)
public class RecordBloodActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addedFastingSugarShowsOnTheSugarScreen() throws Exception {
        login();
        MainActivity main = home();
        RecordBloodActivity blood = tapBanner(main, "血糖记录", RecordBloodActivity.class);
        TextView fasting = blood.findViewById(R.id.before_value_tv);
        // The test expects 6.4 as the fasting value before anything is added.
        assertEquals("6.4", fasting.getText().toString());

        blood.findViewById(R.id.blood_btn).performClick();
        RecordAddBloodActivity add = open(blood, RecordAddBloodActivity.class);
        ((WheelPicker) add.findViewById(R.id.pick_1)).setSelectedItemPosition(0);
        ((WheelPicker) add.findViewById(R.id.pick_2)).setSelectedItemPosition(5);
        ((WheelPicker) add.findViewById(R.id.pick_3)).setSelectedItemPosition(2);
        // The three wheels above are set to positions 0, 5 and 2, and the test expects them to
        // save as the fasting reading 5.2.
        add.findViewById(R.id.blood_save_btn).performClick();

        // The sugar screen updates after the save on its own, so the field is polled until it
        // reads 5.2 before its state label is checked.
        waitUntil("new reading", () -> "5.2".contentEquals(fasting.getText()));
        assertEquals("正常", ((TextView) blood.findViewById(R.id.before_state_tv)).getText().toString());
    }

    @Test
    public void zeroSugarIsRefused() throws Exception {
        login();
        RecordAddBloodActivity add = start(RecordAddBloodActivity.class, null);
        ((WheelPicker) add.findViewById(R.id.pick_2)).setSelectedItemPosition(0);
        ((WheelPicker) add.findViewById(R.id.pick_3)).setSelectedItemPosition(0);
        // With both value wheels at position 0 the reading is zero, which must be refused with a
        // toast.
        add.findViewById(R.id.blood_save_btn).performClick();
        assertEquals("上传数据必须大于0哦", ShadowToast.getTextOfLatestToast());
    }
}
