/*
 * Checks the weight screen: it shows the seeded 70.5 kg, a new weight is set on the add screen's
 * two wheels and saved, and the test waits for the screen to show the new weight.
 */
package com.tordania.ui.record.weight;

import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.home;
import static com.tordania.HomeTestSupport.closeAll;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.tapBanner;
import static org.junit.Assert.assertEquals;

/** Weight from the home banner; a new weight shows on the weight screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordWeightActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addedWeightShows() throws Exception {
        login();
        MainActivity main = home();
        RecordWeightActivity weight = tapBanner(main, "体重记录", RecordWeightActivity.class);
        TextView value = weight.findViewById(R.id.weight_value_tv);
        assertEquals("70.5kg", value.getText().toString());

        weight.findViewById(R.id.weight_btn).performClick();
        RecordAddWeightActivity add = open(weight, RecordAddWeightActivity.class);
        ((WheelPicker) add.findViewById(R.id.pick_1)).setSelectedItemPosition(65 - 20);
        ((WheelPicker) add.findViewById(R.id.pick_2)).setSelectedItemPosition(3);
        // The whole-kilogram wheel's position is the weight minus 20, its first value, and the
        // decimal wheel's position is the tenth. So positions 45 and 3 give 65.3 kg.
        add.findViewById(R.id.weight_save_btn).performClick();
        // The value only refreshes after the save completes, so the test waits for the new text
        // instead of checking at once.
        waitUntil("new weight", () -> "65.3kg".contentEquals(value.getText()));
    }
}
