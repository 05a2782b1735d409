/*
 * Walks the manual blood-pressure path end to end. It opens the entry screen, reaches the add form
 * through the title bar's 记录 popup, and checks that saving an empty form stops at the date. It
 * then fills date, time, systolic, diastolic and pulse through popups and saves. Finally it
 * reopens the entry screen to see the saved values and grade, and opens the history list to count
 * its rows. Every tap goes through click, which idles the main looper so the next tap is not
 * swallowed.
 */
package com.tordania.ui.health.activity;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.DeviceTestSupport;
import com.tordania.FamilyDocumentSupport;
import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A blood pressure entered by hand (an empty form shows the code's message) is shown as the
 * day's reading with its grade, and listed in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureActivityTest {

    @After
    public void tearDown() {
        // Runs closeAll after each test so screens started here do not carry into the next test.
        HomeTestSupport.closeAll();
    }

    /** Clicks a view; ButterKnife takes the next click once the main thread has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Returns the content of the most recently shown popup, so it must be called after the
        // click that opened the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pick(BloodPressureAddActivity add, int layout, String value) {
        click(add.findViewById(layout));
        // The same picker id serves all three value popups, so pick works for systolic, diastolic
        // and pulse alike.
        WheelPicker picker = popup().findViewById(R.id.popup_height_picker);
        // The value must match a picker entry exactly, unit included, e.g. 145mmhg; indexOf
        // compares whole strings.
        picker.setSelectedItemPosition(picker.getData().indexOf(value));
        click(popup().findViewById(R.id.popup_height_ok_tv));
    }

    @Test
    public void aReadingEnteredByHandIsShownAndListed() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        // the form is reached as a user reaches it: the title bar's 记录, then 添加记录
        BloodPressureActivity entry = HomeTestSupport.start(BloodPressureActivity.class, null);
        // Finds the view showing 记录 and clicks its parent, the view that takes the tap.
        click((View) FamilyDocumentSupport.withText(entry.getWindow().getDecorView(), "记录").getParent());
        click(popup().findViewById(R.id.weight_popup_record_tv));
        // nextStarted returns the intent the entry screen launched from the popup, so the form
        // starts with that intent.
        BloodPressureAddActivity add = HomeTestSupport.start(BloodPressureAddActivity.class, nextStarted(entry));
        // Waits until the OK button shows 确定, so the click below reaches a form that is ready.
        DeviceTestSupport.waitInWindow("确定", add.findViewById(R.id.blo_pre_ok_btn));
        click(add.findViewById(R.id.blo_pre_ok_btn));
        // With nothing chosen, saving stops at the first check, the measurement date.
        assertEquals("请选择测量日期", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.date_layout));
        // Confirms the date popup without moving it, keeping its preselected date; the time popup
        // below is confirmed the same way.
        click(popup().findViewById(R.id.popup_birthday_ok_tv));
        click(add.findViewById(R.id.time_layout));
        click(popup().findViewById(R.id.popup_ok_tv));
        pick(add, R.id.ssy_layout, "145mmhg");
        pick(add, R.id.szy_layout, "92mmhg");
        pick(add, R.id.mb_layout, "70bpm");
        click(add.findViewById(R.id.blo_pre_ok_btn));
        // A successful save finishes the form, so the test waits on isFinishing.
        waitUntil("saved", add::isFinishing);

        BloodPressureActivity bp = HomeTestSupport.start(BloodPressureActivity.class, null);
        TextView sbp = bp.findViewById(R.id.blo_pre_ss_value_tv);
        // The new reading is the latest, so the entry screen shows 145 over 92.
        waitUntil("latest reading", () -> "145".equals(sbp.getText().toString()));
        assertEquals("92", ((TextView) bp.findViewById(R.id.blo_pre_sy_value_tv)).getText().toString());
        // A reading of 145/92 is graded 偏高, and the explanation text must contain that grade.
        assertTrue(((TextView) bp.findViewById(R.id.blo_pre_explain_tv)).getText().toString().contains("偏高"));

        BloodPressureHistoryActivity history = HomeTestSupport.start(BloodPressureHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.swip_lv);
        // Waits for the history adapter to exist and to hold exactly two items after the one
        // manual save.
        waitUntil("history", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }
}
