/*
 * Enters a weight by hand on WeightRecordActivity and checks the toast raised when no record date
 * is chosen. It then confirms the date and time popups and saves. The history list must then hold
 * two rows, and tapping row 1 opens WeightDetailActivity with the grade shown. click idles the
 * main looper after each tap, so popups and toasts exist before they are read.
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Weight records: a weight entered by hand (no date chosen shows the code's message) is listed in
 * the history, and its detail grades it from the user's height.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightRecordActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Content of the most recent popup window, the one the last click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aWeightEnteredByHandIsListedAndGraded() throws Exception {
        HomeTestSupport.login();
        waitUntil("user data", () -> AppConfig.getInstance().getUserData().getId() != null);
        WeightRecordActivity record = HomeTestSupport.start(WeightRecordActivity.class, null);
        // the ruler opens at its 50 kg mark (index 500)
        assertEquals("50", ((TextView) record.findViewById(R.id.weight_value_tv)).getText().toString());
        // Saving before a date is chosen is refused with a toast.
        click(record.findViewById(R.id.ok_btn));
        assertEquals("请选择记录日期", ShadowToast.getTextOfLatestToast());
        click(record.findViewById(R.id.record_date_tv));
        // Confirms the date popup with its preset value, without turning the wheels.
        click(popup().findViewById(R.id.popup_birthday_ok_tv));
        click(record.findViewById(R.id.record_time_tv));
        click(popup().findViewById(R.id.popup_ok_tv));
        click(record.findViewById(R.id.ok_btn));
        // isFinishing turns true once the screen closes itself after saving.
        waitUntil("saved", record::isFinishing);

        WeightHistoryActivity history = HomeTestSupport.start(WeightHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.lv);
        // After the save the history must hold two rows.
        waitUntil("history", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Opens row 1, with position and id both 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = nextStarted(history);
        WeightDetailActivity detail = HomeTestSupport.start(WeightDetailActivity.class, next);
        TextView type = detail.findViewById(R.id.type_tv);
        // The grade comes from the recorded weight and the user's height.
        waitUntil("detail", () -> "偏瘦".equals(type.getText().toString()));
    }
}
