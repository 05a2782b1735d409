/*
 * Checks two of the monitor's reports, built from stubbed uploads for the signed-in user. The
 * first test lists the quick tests, opens one as a full report and shares it as a file; the second
 * checks the sleep report for tonight's stubbed night. setUp only logs in and records the user id,
 * and each test stubs its own data before starting XhxReportActivity and switching tab. tearDown
 * idles the main looper before closing every screen.
 */
package com.tordania.ui.device.xhx.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.ui.device.xhx.bean.XhxReportDetailChildItemBean;
import com.tordania.ui.device.xhx.bean.XhxReportDetailItemBean;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The monitor's quick tests, listed and opened as one report, and the sleep report of the
 * night, computed by the server from what the monitor uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class XhxSpeedReportInfoActivityTest {

    private final String today = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
    private XhxReportActivity report;
    /**
     * The signed-in user's id as text, put into each stubbed record as peopleId so the records
     * belong to that user.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.login();
        uid = String.valueOf(AppConfig.getInstance().getUserData().getId());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        HomeTestSupport.closeAll();
    }

    @Test
    public void aQuickTestOpensFromTheListWithItsIndicatorsAndShares() throws Exception {
        // a normal test this morning, one with a fast heart and low SpO2 yesterday
        stub("POST", "tables/xhxShortTests", "{\"id\":\"q1\",\"peopleId\":\"" + uid + "\",\"samples\":["
                + sample(today, "08:00", 98, 70) + "," + sample(today, "08:01", 97, 74) + "]}");
        // 86400000 ms is one day, so this record's sample falls on yesterday.
        stub("POST", "tables/xhxShortTests", "{\"id\":\"q2\",\"peopleId\":\"" + uid + "\",\"samples\":["
                + sample(DateUtils.getYMDByMillisecond(System.currentTimeMillis() - 86400000L), "08:00", 92, 110) + "]}");
        report = HomeTestSupport.start(XhxReportActivity.class, null);
        report.findViewById(R.id.ring_speed_report_tv).performClick();
        // Idles so the tab switch has run before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView tests = report.findViewById(R.id.speed_rv);
        waitUntil("quick tests", () -> tests.getAdapter() != null && tests.getAdapter().getCount() > 3);
        // Position 1 is read as this morning's test, whose score must be 90.
        View newest = tests.getAdapter().getView(1, null, tests);
        assertEquals("90", ((TextView) newest.findViewById(R.id.xhx_speed_score_tv_1_item)).getText().toString());

        tests.performItemClick(null, 1, 0);
        // open builds the report screen from the Intent the list click started.
        XhxSpeedReportInfoActivity info = HomeTestSupport.open(report, XhxSpeedReportInfoActivity.class);
        TextView score = info.findViewById(R.id.speed_score_tv);
        // contentEquals compares against the CharSequence directly, so each poll needs no
        // toString.
        waitUntil("the report", () -> "90".contentEquals(score.getText()));
        assertEquals("超过50%的同龄人", ((TextView) info.findViewById(R.id.speed_per_tv)).getText().toString());
        ListAdapter items = ((ListView) info.findViewById(R.id.lv)).getAdapter();
        assertEquals(5, items.getCount()); // the header and heart rate, events, SpO2, vessels
        XhxReportDetailItemBean heart = (XhxReportDetailItemBean) items.getItem(1);
        assertEquals("心率", heart.getName());
        // 72次/分 is the mean of this morning's heart rates, (70 + 74) / 2.
        assertEquals("72次/分", heart.getValues().get(0).getValue());
        assertEquals(4.5, heart.getStarsScore(), 0.001);   // a score of 9 of 10 is 4.5 of 5 stars
        // The second value of the events section is the slow-heart count, which must be 0 and
        // normal with readings of 70 and 74.
        XhxReportDetailChildItemBean slow = ((XhxReportDetailItemBean) items.getItem(2)).getValues().get(1);
        assertEquals("心动过缓 0次 正常", slow.getName() + " " + slow.getValue() + " " + slow.getHealth());

        info.findViewById(R.id.speed_share_image).performClick();
        // The share button starts ShareBitmapActivity with a file path in the pathFile extra. A
        // non-empty file shows the file was written before the start.
        Intent share = nextStarted(info);
        assertEquals(ShareBitmapActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("pathFile")).length() > 0);
    }

    @Test
    public void tonightsSleepReportShowsEachIndicator() throws Exception {
        // light 00:00-02:00, deep 02:00-03:00 (a third of the sleep), two readings
        stub("POST", "tables/xhxNights", "{\"peopleId\":\"" + uid + "\",\"date\":\"" + today + "\",\"samples\":["
                + sample(today, "01:00", 96, 62) + "," + sample(today, "02:00", 94, 66) + "],\"sleeps\":["
                + "{\"stage\":\"light\",\"start\":\"" + today + " 00:00:00\",\"end\":\"" + today + " 02:00:00\"},"
                + "{\"stage\":\"deep\",\"start\":\"" + today + " 02:00:00\",\"end\":\"" + today + " 03:00:00\"}]}");
        report = HomeTestSupport.start(XhxReportActivity.class, null);
        report.findViewById(R.id.ring_sleep_report_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sections = report.findViewById(R.id.lv);
        // Five sections are expected, with sleep at position 0.
        waitUntil("the sleep report", () -> sections.getAdapter().getCount() == 5);
        View sleep = sections.getAdapter().getView(0, null, sections);
        assertEquals("睡眠", ((TextView) sleep.findViewById(R.id.xhx_report_name_tv_item)).getText().toString());
        ListView values = sleep.findViewById(R.id.xhx_report_lv_item);
        XhxReportDetailChildItemBean total = (XhxReportDetailChildItemBean) values.getAdapter().getItem(0);
        // Values are read from the sleep section's nested list: item 0 is the total and item 3 is
        // the deep ratio.
        XhxReportDetailChildItemBean ratio = (XhxReportDetailChildItemBean) values.getAdapter().getItem(3);
        assertEquals("3小时", total.getValue());
        // Deep is 1 hour out of 3 hours asleep, shown as 33%, with a normal status.
        assertEquals("33% 正常", ratio.getValue() + " " + ratio.getHealth());
    }

    private String sample(String day, String time, int spo, int hr) {
        // Builds one reading on the given day with si and ri fixed at 8 and 60; only SpO2 and
        // heart rate vary between calls.
        return "{\"time\":\"" + day + " " + time + ":00\",\"spo\":" + spo + ",\"hr\":" + hr + ",\"si\":8,\"ri\":60}";
    }
}
