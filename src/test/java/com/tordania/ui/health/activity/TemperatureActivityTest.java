/*
 * Posts a day of watch readings and checks that each health screen's day page shows the range
 * between the lowest and the highest value. One test posts temperature and blood oxygen and also
 * checks the temperature week page; the other puts HRV and stress into blood pressure records.
 * Each test resets the stub server and logs in with Bluetooth before uploading. The shared
 * counter, raised on each success, is waited on before a screen opens, and the text helper returns
 * null until the page exists.
 */
package com.tordania.ui.health.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.DeviceTestSupport;
import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.device.bean.PostBoParam;
import com.tordania.device.bean.PostBpParam;
import com.tordania.device.bean.PostTempParam;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;

/**
 * The watch's readings (temperature, blood oxygen, HRV, stress), as a sync uploads them, shown
 * for the day and for the week.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureActivityTest {

    /**
     * Per-test count of successful uploads; JUnit makes a new instance for each test, so it starts
     * at 0.
     */
    private final AtomicInteger uploaded = new AtomicInteger();

    /** One observer per request: a BaseObserver disposes the subscription it was handed last. */
    private BaseObserver<String> counted() {
        return new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                uploaded.incrementAndGet();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A refused upload fails the test at once instead of leaving the wait to time out.
                throw new AssertionError("upload refused: " + code + " " + msg);
            }
        };
    }

    /** The readings a sync with the watch uploads: two temperatures and two SpO2 values today. */
    private void syncedToday() throws Exception {
        String today = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        String uid = AppConfig.getInstance().getUserData().getId();
        PostTempParam tem = new PostTempParam();
        tem.setMemberId(uid);
        List<PostTempParam.ListBean> temps = new ArrayList<>();
        PostBoParam bo = new PostBoParam();
        bo.setMemberId(uid);
        List<PostBoParam.ListBean> bos = new ArrayList<>();
        // Each row holds time, temperature and SpO2; both readings share the record time, so the
        // ranges come out as 36.5-37.1 and 96-98.
        for (String[] r : new String[][]{{"08:00", "36.5", "96"}, {"10:00", "37.1", "98"}}) {
            PostTempParam.ListBean t = new PostTempParam.ListBean();
            t.setRecordTime(today + " " + r[0] + ":00");
            t.setTemperature(Double.parseDouble(r[1]));
            temps.add(t);
            PostBoParam.ListBean b = new PostBoParam.ListBean();
            b.setRecordTime(today + " " + r[0] + ":00");
            b.setConcentration(Double.parseDouble(r[2]));
            bos.add(b);
        }
        tem.setList(temps);
        bo.setList(bos);
        // Both posts are sent before the wait, which needs the two successes.
        RequestHealthApi.postTem(tem, counted());
        RequestHealthApi.postBo(bo, counted());
        waitUntil("uploads", () -> uploaded.get() == 2);
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    @Test
    public void syncedReadingsAreShownForTheDayAndTheWeek() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        syncedToday();

        TemperatureActivity tem = HomeTestSupport.start(TemperatureActivity.class, null);
        ViewPager pager = tem.findViewById(R.id.view_pager);
        // The day's range joins today's lowest and highest temperature.
        waitUntil("day", () -> "36.5-37.1".equals(text(pager.getChildAt(0))));
        pager.setCurrentItem(1);
        // getChildCount above 1 holds off reading until the pager has built the second page, which
        // must show the same range for the week.
        waitUntil("week", () -> pager.getChildCount() > 1 && "36.5-37.1".equals(text(pager.getChildAt(1))));

        BloodOxygenActivity bo = HomeTestSupport.start(BloodOxygenActivity.class, null);
        ViewPager boPager = bo.findViewById(R.id.view_pager);
        waitUntil("blood oxygen day", () -> "96-98".equals(text(boPager.getChildAt(0))));
    }

    @Test
    public void hrvAndStressMeasuredOnTheWatchAreShownForTheDay() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        String today = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        PostBpParam bp = new PostBpParam();
        bp.setMemberId(AppConfig.getInstance().getUserData().getId());
        List<PostBpParam.ListBean> list = new ArrayList<>();
        // Each row holds hour, HRV and stress; the blood pressure values are the same in both
        // rows, and only HRV and stress vary.
        for (int[] m : new int[][]{{8, 45, 30}, {9, 62, 55}}) {
            PostBpParam.ListBean b = new PostBpParam.ListBean();
            // The "0" prefix pads single-digit hours only, so the hours here stay below 10 and
            // give 08:00:00 and 09:00:00.
            b.setRecordTime(today + " 0" + m[0] + ":00:00");
            b.setMaxValue(120);
            b.setMinValue(80);
            b.setHrv(m[1]);
            b.setStress(m[2]);
            list.add(b);
        }
        bp.setList(list);
        RequestHealthApi.postBp(bp, counted());
        waitUntil("upload", () -> uploaded.get() == 1);

        HrvActivity hrv = HomeTestSupport.start(HrvActivity.class, null);
        ViewPager hrvPager = hrv.findViewById(R.id.view_pager);
        // 45-62 is the HRV range of the two records; the stress range 30-55 below comes out the
        // same way.
        waitUntil("hrv day", () -> "45-62".equals(text(hrvPager.getChildAt(0))));
        StressActivity stress = HomeTestSupport.start(StressActivity.class, null);
        ViewPager stressPager = stress.findViewById(R.id.view_pager);
        waitUntil("stress day", () -> "30-55".equals(text(stressPager.getChildAt(0))));
    }

    /**
     * Null while the page or its value view is missing, so the polled conditions never throw.
     */
    private static String text(android.view.View page) {
        TextView value = page == null ? null : page.findViewById(R.id.value_tv);
        return value == null ? null : value.getText().toString();
    }
}
