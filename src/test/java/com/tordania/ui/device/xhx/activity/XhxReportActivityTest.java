/*
 * Checks the night monitor's day report, built from one stubbed night for today and the signed-in
 * user. It covers durations per sleep stage, the averages of three readings, an indicator's hint
 * popup and the calendar arrows. setUp waits both for the day report and for the week, month and
 * year pages that load beside it. tearDown idles the main looper before closing all screens.
 */
package com.tordania.ui.device.xhx.activity;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The night monitor's report of today, as the monitor uploaded it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class XhxReportActivityTest {

    /**
     * today is fixed when the test instance is created and is reused in every stubbed time stamp.
     */
    private final String today = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
    private XhxReportActivity report;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.login();
        // one night: light 00:00-01:00, deep 01:00-03:00, awake 03:00-03:30; three readings
        stub("POST", "tables/xhxNights", "{\"peopleId\":\"" + AppConfig.getInstance().getUserData().getId()
                + "\",\"date\":\"" + today + "\",\"samples\":["
                + sample("01:00", 97, 58, 8, 60) + "," + sample("02:00", 93, 110, 9, 65) + "," + sample("03:00", 96, 75, 10, 70)
                + "],\"sleeps\":[" + sleep("light", "00:00", "01:00") + "," + sleep("deep", "01:00", "03:00") + ","
                + sleep("awake", "03:00", "03:30") + "]}");
        report = HomeTestSupport.start(XhxReportActivity.class, null);
        // 81次/分 is the mean of the readings' heart rates: (58 + 110 + 75) / 3 = 81.
        waitUntil("day report", () -> "81次/分".equals(text(R.id.average_heart_rate_value_tv)));
        // the week, month and year pages load beside it; their answers are awaited here so that
        // none arrives after the screen is closed
        waitUntil("week, month and year reports", () -> {
            // Walks the child fragments of the first fragment. A page without the average view is
            // skipped, so only pages that show it must reach 81 before setUp returns.
            for (Fragment page : report.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                TextView average = page.getView().findViewById(R.id.xhx_mo_average_heart_value_tv);
                if (average != null && !"81次/分".equals(average.getText().toString())) {
                    return false;
                }
            }
            return true;
        });
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        HomeTestSupport.closeAll();
    }

    @Test
    public void todaysNightIsSummedUpWithItsIndicatorExplained() {
        // The 3-hour total is light plus deep, 1 + 2, leaving out the half hour awake. The stage
        // rows then show deep 2 hours, light 1 hour and awake 30 minutes.
        assertEquals("3小时", text(R.id.sleep_time_tv));
        assertEquals("2小时", text(R.id.sleep_1_time_tv));
        assertEquals("1小时", text(R.id.sleep_2_time_tv));
        assertEquals("30分", text(R.id.sleep_3_time_tv));
        // 95% is (97 + 93 + 96) / 3 = 95.33 shown without decimals. The single heart rate of 110
        // gives the one event and its high status.
        assertEquals("95%", text(R.id.average_blood_oxygen_value_tv));
        assertEquals("1次", text(R.id.average_vt_value_tv));
        assertEquals("偏多", text(R.id.average_vt_state_tv));
        // The si readings 8, 9 and 10 average 9.00; the ri readings 60, 65 and 70 average 65%.
        assertEquals("9.00米/秒", text(R.id.vascular_sclerosis_index_value_tv));
        assertEquals("65%", text(R.id.vascular_reflex_index_value_tv));

        shadowOf(Looper.getMainLooper()).idle(); // the click debounce (static in ButterKnife) is lifted
        report.findViewById(R.id.average_blood_oxygen_hint_image).performClick();
        // The hint opens a popup window whose content view is a TextView; its text must start with
        // the indicator's name on its own line.
        TextView pop = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(pop.getText().toString().startsWith("血氧\n"));
    }

    @Test
    public void noDayAfterTodayIsOffered() {
        // Today is the latest day, so the right arrow only raises a toast, and the day report
        // keeps today's 81.
        report.findViewById(R.id.xhx_mo_calendar_right_layout).performClick();
        assertEquals("没有更多数据了哦", ShadowToast.getTextOfLatestToast());
        assertEquals("81次/分", text(R.id.average_heart_rate_value_tv));
    }

    @Test
    public void bradycardiaShowsItsOwnStatus() throws Exception {
        // yesterday: one reading above 100/min, none below 60/min
        stub("POST", "tables/xhxNights", "{\"peopleId\":\"" + AppConfig.getInstance().getUserData().getId()
                + "\",\"date\":\"" + DateUtils.getBeforeDayDate(today) + "\",\"samples\":[" + sample("01:00", 96, 110, 9, 65) + "]}");
        report.findViewById(R.id.xhx_mo_calendar_left_layout).performClick();
        // Waits for the report of the day before, stubbed just above with a single reading, whose
        // slow-heart count must read 0.
        waitUntil("yesterday's report", () -> "0次".equals(text(R.id.average_bradycardia_value_tv)));
        assertEquals("偏多", text(R.id.average_vt_state_tv));
        assertEquals("正常", text(R.id.average_bradycardia_state_tv));
    }

    private String text(int id) {
        TextView view = report.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private String sample(String time, int spo, int hr, int si, int ri) {
        // Example: sample("01:00", 97, 58, 8, 60) gives {"time":"<today>
        // 01:00:00","spo":97,"hr":58,"si":8,"ri":60}.
        return "{\"time\":\"" + today + " " + time + ":00\",\"spo\":" + spo + ",\"hr\":" + hr + ",\"si\":" + si + ",\"ri\":" + ri + "}";
    }

    private String sleep(String stage, String start, String end) {
        // Builds one sleep stage that starts and ends on today; sleep("deep", "01:00", "03:00")
        // spans two hours.
        return "{\"stage\":\"" + stage + "\",\"start\":\"" + today + " " + start + ":00\",\"end\":\"" + today + " " + end + ":00\"}";
    }
}
