/*
 * Walks the weight plan wizard from the open screen. At each step a Next tap is first checked for
 * the toast a missing field raises; the field is then filled and the progress or summary view is
 * compared. After the plan step, WeightActivity must be the next screen started. The test then
 * records a weight through RequestHealthApi and opens the weight screen to read the latest weight
 * and the target.
 */
package com.tordania.ui.health.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.bean.RequestRecordWeightBean;
import com.tordania.ui.health.fragment.WeightBasicData1Fragment;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Weight monitoring opened through the plan wizard (body data, weight, target and period,
 * the plan the server works out), then the weight screen with a recorded weight.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightOpenActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    /** Taps a view once the click debounce of the last tap has passed. */
    private static void tap(View view) {
        // Idling before the click runs whatever the previous tap posted, so each tap meets a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String text(android.app.Activity screen, int id) {
        // The cast to TextView also covers EditText, which extends it, so input fields are read
        // the same way.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void planWizardChecksEachStepAndOpensWeightMonitoring() throws Exception {
        HomeTestSupport.login();
        WeightOpenActivity open = HomeTestSupport.start(WeightOpenActivity.class, null);
        tap(open.findViewById(R.id.weight_open_btn));
        Intent next = nextStarted(open);
        WeightBasicDataActivity wizard = HomeTestSupport.start(WeightBasicDataActivity.class, next);

        // step 1: sex, birthday, height and work type come from the profile; diabetes is asked
        tap(wizard.findViewById(R.id.next_tv));
        assertEquals("请选择是否患有糖尿病", ShadowToast.getTextOfLatestToast());
        tap(wizard.findViewById(R.id.diabetes_layout));
        WeightBasicData1Fragment first = (WeightBasicData1Fragment) wizard.getSupportFragmentManager().getFragments().get(0);
        // popupSexView is private in the fragment, so reflection reaches the popup the diabetes
        // row opens.
        java.lang.reflect.Field field = WeightBasicData1Fragment.class.getDeclaredField("popupSexView");
        field.setAccessible(true);
        View popup = (View) field.get(first);
        // The diabetes row reuses the sex popup's views; its woman option is the choice that must
        // read 否 in the diabetes row.
        tap(popup.findViewById(R.id.checkbox_text_woman_tv));
        tap(popup.findViewById(R.id.popup_sex_ok_tv));
        assertEquals("否", text(wizard, R.id.diabetes_tv));
        tap(wizard.findViewById(R.id.next_tv));
        // After step 1 passes, the progress shows the second of five steps.
        assertEquals("2/5", text(wizard, R.id.progress_tv));

        // step 2: the profile's weight
        assertEquals("70.5", text(wizard, R.id.weight_current_et));
        tap(wizard.findViewById(R.id.next_tv));

        // step 3: target and period are required
        tap(wizard.findViewById(R.id.next_tv));
        assertEquals("请设置您的体重目标", ShadowToast.getTextOfLatestToast());
        ((EditText) wizard.findViewById(R.id.weight_target_et)).setText("65");
        ((EditText) wizard.findViewById(R.id.weight_period_et)).setText("10");
        tap(wizard.findViewById(R.id.next_tv));
        // The summary view shows the entered target with its unit.
        assertEquals("65kg", text(wizard, R.id.weight_target_tv));
        tap(wizard.findViewById(R.id.next_tv));

        // step 5: the plan the server made from it
        waitUntil("plan", () -> "65".equals(text(wizard, R.id.weight_plan_target_value_tv)));
        // 0.55 kg a week is 70.5 minus 65, that is 5.5 kg, spread over a period of 10, which this
        // sum reads as weeks.
        assertEquals("平均每周减重0.55kg", text(wizard, R.id.weight_plan_des_tv));
        tap(wizard.findViewById(R.id.next_tv));
        // The last Next tap must start the weight monitoring screen.
        assertEquals(WeightActivity.class.getName(), nextStarted(wizard).getComponent().getClassName());

        // Set by the observer on success; the wait below polls it.
        AtomicBoolean recorded = new AtomicBoolean();
        RequestRecordWeightBean weight = new RequestRecordWeightBean();
        weight.setUserId(AppConfig.getInstance().getUserData().getId());
        weight.setRecordTime(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 07:30:00");
        // 69.8 differs from the profile's 70.5, so the weight screen showing it proves it reads
        // the latest record.
        weight.setCurrentWeight(69.8);
        weight.setHeight(172);
        RequestHealthApi.recordWeight(RuntimeEnvironment.getApplication(), weight, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                recorded.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A refused record fails the test with the server's message.
                throw new AssertionError(msg);
            }
        });
        waitUntil("recorded", recorded::get);
        WeightActivity monitor = HomeTestSupport.start(WeightActivity.class, null);
        waitUntil("latest weight", () -> "69.8kg".equals(text(monitor, R.id.weight_current_tv)));
        // The target entered in step 3 is kept on the monitoring screen.
        assertEquals("目标 65kg", text(monitor, R.id.weight_target_tv));
    }
}
