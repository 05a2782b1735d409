/*
 * Checks the sleep screen. The first test adds a night through the add screen, leaves both time
 * pickers at their defaults, and waits for the hours to update. The second test starts the add
 * screen on its own and walks its refusals in order: missing start, missing end, then an end
 * before the start.
 */
package com.tordania.ui.record.sleep;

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
import static com.tordania.HomeTestSupport.popup;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapBanner;
import static org.junit.Assert.assertEquals;

/** Sleep from the home banner; a night from 21:00 to 07:00 shows as ten hours. */
@RunWith(RobolectricTestRunner.class)
public class RecordSleepActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addedNightShowsItsHours() throws Exception {
        login();
        MainActivity main = home();
        RecordSleepActivity sleep = tapBanner(main, "我的睡眠", RecordSleepActivity.class);
        TextView hours = sleep.findViewById(R.id.sleep_h_tv);
        // 7 is the seeded night's hours, shown before anything is added.
        assertEquals("7", hours.getText().toString());

        sleep.findViewById(R.id.sleep_btn).performClick();
        RecordAddSleepActivity add = open(sleep, RecordAddSleepActivity.class);
        add.findViewById(R.id.start_time_layout).performClick();   // yesterday 21:00 by default
        ok(add);
        add.findViewById(R.id.end_time_layout).performClick();     // today 07:00 by default
        ok(add);
        // The action bar's right button saves the night.
        tapActionbarRight(add);
        // 21:00 to 07:00 the next day spans exactly 10 hours, so the hours read 10 and the minutes
        // 0.
        waitUntil("new night", () -> "10".contentEquals(hours.getText()));
        assertEquals("0", ((TextView) sleep.findViewById(R.id.sleep_m_tv)).getText().toString());
    }

    @Test
    public void missingOrReversedTimesAreRefused() throws Exception {
        login();
        // Started directly with no extras, the screen has no times chosen yet.
        RecordAddSleepActivity add = start(RecordAddSleepActivity.class, null);
        tapActionbarRight(add);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // Picking an end time before any start is refused with the same toast as saving.
        add.findViewById(R.id.end_time_layout).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.start_time_layout).performClick();
        ok(add);
        tapActionbarRight(add);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        // Moving the day wheel to its first position puts the end before the chosen start. This is
        // refused as soon as the picker is confirmed.
        add.findViewById(R.id.end_time_layout).performClick();
        ((WheelPicker) popup().findViewById(R.id.d_pick)).setSelectedItemPosition(0);
        ok(add);
        assertEquals("睡眠结束时间必须大于开始时间哦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Confirms whichever time picker popup is open.
     */
    private static void ok(RecordAddSleepActivity add) {
        popup().findViewById(R.id.ok_tv).performClick();
    }
}
