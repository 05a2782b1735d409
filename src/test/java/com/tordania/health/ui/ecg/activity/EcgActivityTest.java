/*
 * Logs a member in, puts a StandinWatch in range and connects it through the device list. It then
 * starts a measurement on EcgActivity and follows the intent it starts to EcgResultActivity, where
 * the same heart rate must show. The second case measures with no watch connected.
 */
package com.tordania.health.ui.ecg.activity;

import android.content.Intent;
import android.widget.TextView;

import com.jstyle.standin.StandinWatch;
import com.tordania.MemberDeviceSupport;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** An ECG measured on the member's connected watch shows its heart rate and opens its result; measuring needs a connected watch. */
@RunWith(RobolectricTestRunner.class)
public class EcgActivityTest {

    @Test
    public void anEcgMeasuredOnTheConnectedWatchShowsItsHeartRateAndOpensItsResult() throws Exception {
        MemberDeviceSupport.loginMember();
        StandinWatch watch = new StandinWatch("J2025-A1", "C0:00:00:00:00:21");
        MemberDeviceSupport.inRange(watch);
        // the device list connects the bound watch, the device in use
        MemberDeviceSupport.openConnected(watch, 2, 0);

        // The measure page is built directly with no intent, after the connection has been set up.
        EcgActivity measure = Robolectric.buildActivity(EcgActivity.class).setup().get();
        measure.findViewById(R.id.ecg_control_btn).performClick();
        // waitFor polls until the heart rate text reads 72.
        waitFor("heart rate", () -> "72".contentEquals(((TextView) measure.findViewById(R.id.ecg_heart_tv)).getText()));
        // nextStarted gives the intent the measure page started. That intent must name the result
        // page, and it is used to build the result page so the page gets whatever the measure page
        // put in it.
        Intent opened = nextStarted(measure);
        assertEquals(EcgResultActivity.class.getName(), opened.getComponent().getClassName());
        EcgResultActivity result = Robolectric.buildActivity(EcgResultActivity.class, opened).setup().get();
        waitFor("the result", () -> "HR:72 BPM".contentEquals(((TextView) result.findViewById(R.id.hr_tv)).getText()));
    }

    @Test
    public void measuringWithoutAConnectedWatchIsRefused() throws Exception {
        MemberDeviceSupport.loginMember();
        EcgActivity measure = Robolectric.buildActivity(EcgActivity.class).setup().get();
        measure.findViewById(R.id.ecg_control_btn).performClick();
        // The toast is checked right after the click with no wait, so the refusal is expected to
        // show at once.
        assertEquals("设备未连接，请先连接设备", ShadowToast.getTextOfLatestToast());
    }
}
