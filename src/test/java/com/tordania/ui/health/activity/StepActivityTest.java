/*
 * Uploads a day of synced readings through RequestHealthApi as a logged-in Bluetooth user, then
 * opens the step, heart and sleep screens and polls their views until the uploaded values appear.
 * Each test first resets the stub server and logs in. Every upload's observer adds one to a shared
 * counter, and waitUntil checks that counter before any screen starts, so each screen loads after
 * its data exists. The text helper reads a view from a ViewPager page and yields null while the
 * page is absent, so the polled conditions never throw.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.DeviceTestSupport;
import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.device.bean.PostHeartRateParam;
import com.tordania.device.bean.PostStepParam;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.bean.RequestPostSleepBean;
import com.tordania.ui.health.fragment.StepDayFragment;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.widget.PopupManage;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * Steps, heart rate and sleep as a watch sync uploads them, shown for the day; the step
 * target set on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {

    /**
     * Counts successful uploads for this test only; JUnit builds a fresh instance per test method,
     * so it starts at 0 and the waits compare it against 1 or 2.
     */
    private final AtomicInteger uploaded = new AtomicInteger();
    /**
     * Date part of the current time, used in every record so the uploads land on the day the
     * screens open to.
     */
    private final String today = DateUtils.getYMDByMillisecond(System.currentTimeMillis());

    /**
     * A new observer per request: success adds one to uploaded, and a server refusal becomes an
     * AssertionError carrying the code and message.
     */
    private <T> BaseObserver<T> counted() {
        return new BaseObserver<T>() {
            @Override
            public void onSuccess(T s) {
                uploaded.incrementAndGet();
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError("upload refused: " + code + " " + msg);
            }
        };
    }

    @After
    public void tearDown() {
        // Closes the screens started through HomeTestSupport so no activity carries into the next
        // test.
        HomeTestSupport.closeAll();
    }

    @Test
    public void syncedStepsAreShownAgainstTheTargetSetOnTheScreen() throws Exception {
        // Clears the stub server's data before logging in, so the screens show only this test's
        // uploads.
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        PostStepParam steps = new PostStepParam();
        steps.setMemberId(AppConfig.getInstance().getUserData().getId());
        PostStepParam.ListBean day = new PostStepParam.ListBean();
        day.setDate(today);
        day.setStep(6500);
        day.setCalories("232");
        day.setDistance(4.8);
        steps.setList(Collections.singletonList(day));
        // One record for today with 6500 steps, 232 calories and 4.8 distance, the values the
        // assertions below compare against.
        RequestHealthApi.postStep(RuntimeEnvironment.getApplication(), steps, counted());
        // The screen starts only after the upload has succeeded; started earlier, the day page
        // could load before the data exists.
        waitUntil("upload", () -> uploaded.get() == 1);

        StepActivity step = HomeTestSupport.start(StepActivity.class, null);
        ViewPager pager = step.findViewById(R.id.view_pager);
        TextView remind = step.findViewById(R.id.step_day_target_remind_tv);
        // The first pager page's views exist only after the pager has built it, and text returns
        // null until then.
        waitUntil("day", () -> "6500".equals(text(pager.getChildAt(0), R.id.value_tv)));
        // 3500 is the gap between the 6500 synced steps and the screen's starting target, which
        // this sum puts at 10000.
        assertEquals("还差3500步就完成目标了!", remind.getText().toString());
        DeviceTestSupport.waitInWindow("the day's remainder", remind);
        assertEquals("4.8", ((TextView) step.findViewById(R.id.step_day_distance_value_tv)).getText().toString());

        // the target popup: 6000 steps
        step.findViewById(R.id.step_day_target_layout).performClick();
        // The popup view is read from the first fragment, the day page, which holds the popup it
        // opens.
        View popup = ((StepDayFragment) step.getSupportFragmentManager().getFragments().get(0)).popupView;
        waitUntil("popup shown", () -> PopupManage.getInstance().getPopupWindow(popup).isShowing());
        ((WheelPicker) popup.findViewById(R.id.health_step_popup_picker)).setSelectedItemPosition(5);
        // Confirming saves the chosen target; 6000 is below the 6500 steps, so the remind text
        // switches to the reached message the wait watches for.
        popup.findViewById(R.id.health_step_popup_ok_tv).performClick();
        waitUntil("target saved", () -> "已经完成目标了!".equals(remind.getText().toString()));
        assertEquals("目标: 6000步", ((TextView) step.findViewById(R.id.step_day_target_value_tv)).getText().toString());
    }

    @Test
    public void syncedHeartRateAndSleepAreShownForTheDay() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth();
        String uid = AppConfig.getInstance().getUserData().getId();
        PostHeartRateParam heart = new PostHeartRateParam();
        heart.setMemberId(uid);
        PostHeartRateParam.ListBean minutes = new PostHeartRateParam.ListBean();
        minutes.setRecordTime(today + " 08:00:00");
        // Four readings in one record; the lowest, 80, and the highest, 150, give the day's range
        // checked on the heart screen.
        minutes.setHeartrateDetails(Arrays.asList(80, 130, 150, 95));
        heart.setList(Collections.singletonList(minutes));
        RequestHealthApi.postHeart(heart, counted());

        // one night: 00:30 light until 02:30, deep until 04:30, light until 07:30 (7 h asleep)
        long start = DateUtils.getMillisecondByDateForYMDHMS(today + " 00:30:00");
        // One hour in milliseconds, for placing each stage after start.
        long hour = 3600_000L;
        RequestPostSleepBean sleep = new RequestPostSleepBean();
        sleep.setUserId(Long.parseLong(uid));
        RequestPostSleepBean.SleepBeansBean night = new RequestPostSleepBean.SleepBeansBean();
        night.setDate(today + " 00:30:00");
        // Durations in minutes match the stage list: 120 deep plus 300 light make 420, the 7 h
        // that the sleep screen shows as 7 and 0.
        night.setDeepSleepTime(120);
        night.setLightSleepTime(300);
        night.setSleepTime(420);
        RequestPostSleepBean.SleepBeansBean.LightSleepsBean light1 = new RequestPostSleepBean.SleepBeansBean.LightSleepsBean();
        light1.setStartTime(start);
        light1.setEndTime(start + 2 * hour);
        RequestPostSleepBean.SleepBeansBean.DeepSleepsBean deep = new RequestPostSleepBean.SleepBeansBean.DeepSleepsBean();
        deep.setStartTime(start + 2 * hour);
        deep.setEndTime(start + 4 * hour);
        RequestPostSleepBean.SleepBeansBean.LightSleepsBean light2 = new RequestPostSleepBean.SleepBeansBean.LightSleepsBean();
        light2.setStartTime(start + 4 * hour);
        light2.setEndTime(start + 7 * hour);
        // Two light stages around one deep stage cover start to start plus 7 h without gaps.
        night.setLightSleeps(Arrays.asList(light1, light2));
        night.setDeepSleeps(Collections.singletonList(deep));
        // soberSleeps gets an empty list rather than being left unset.
        night.setSoberSleeps(Collections.emptyList());
        sleep.setSleepBeans(Collections.singletonList(night));
        RequestHealthApi.postSleep(sleep, counted());
        // Heart and sleep were posted without a wait between them; both must succeed before either
        // screen starts.
        waitUntil("uploads", () -> uploaded.get() == 2);

        HeartActivity heartScreen = HomeTestSupport.start(HeartActivity.class, null);
        ViewPager heartPager = heartScreen.findViewById(R.id.view_pager);
        // 80-150 joins the lowest and the highest of the four readings.
        waitUntil("heart day", () -> "80-150".equals(text(heartPager.getChildAt(0), R.id.value_tv)));
        // one reading in each of the bands 120-141 and 142-179, none at 180 or more
        assertEquals("1次", ((TextView) heartScreen.findViewById(R.id.time_tv_1)).getText().toString());
        assertEquals("1次", ((TextView) heartScreen.findViewById(R.id.time_tv_2)).getText().toString());
        assertEquals("0次", ((TextView) heartScreen.findViewById(R.id.time_tv_3)).getText().toString());
        DeviceTestSupport.waitInWindow("the day's lowest rate", heartScreen.findViewById(R.id.heart_title_low_value_tv));

        SleepActivity sleepScreen = HomeTestSupport.start(SleepActivity.class, null);
        ViewPager sleepPager = sleepScreen.findViewById(R.id.view_pager);
        waitUntil("sleep day", () -> "7".equals(text(sleepPager.getChildAt(0), R.id.value_hour_tv)));
        assertEquals("0", text(sleepPager.getChildAt(0), R.id.value_minute_tv));
        // 07:30 is the end of the last light stage, start plus 7 hours.
        assertEquals("07:30", text(sleepPager.getChildAt(0), R.id.sleep_week_end_time_tv));
        DeviceTestSupport.waitInWindow("the day's sleep comment", sleepScreen.findViewById(R.id.sleep_day_range_content));
        // Moves to the second page, which the wait below reads as the week view.
        sleepPager.setCurrentItem(1);
        DeviceTestSupport.waitInWindow("the week's ideal days", sleepScreen.findViewById(R.id.sleep_week_ideal_count_day_tv));
    }

    /**
     * Null for a missing page or view, so the polled conditions can run before the pager has laid
     * the page out.
     */
    private static String text(View page, int id) {
        TextView value = page == null ? null : page.findViewById(id);
        return value == null ? null : value.getText().toString();
    }
}
