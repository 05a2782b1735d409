/*
 * Opens the DD watch settings screen the way a user does, from the connected row on the
 * bound-devices screen, and checks that taps there change the watch. A second test builds the
 * settings screen directly from a hand-made DeviceBean, with no link, and checks that it refuses
 * the change. setUp matches the bound-devices test: one stubbed bound record matching the watch's
 * address, the static load flag cleared, the watch in range, then the Bluetooth login.
 */
package com.tordania.ui.device.dd.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jstyle.standin.StandinWatch;
import com.tordania.DeviceTestSupport;
import com.tordania.R;
import com.tordania.ui.device.activity.BindDeviceActivity;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.request.RequestDeviceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The DD watch's settings screen, reached from the bound devices, changes settings on the watch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDDInfoActivityTest {

    private final StandinWatch watch = new StandinWatch("J2025-A1", "C0:11:22:33:44:55");

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        stub("POST", "tables/boundDevices", "{\"userId\":\"10001\",\"deviceId\":101,\"deviceMac\":\"C0:11:22:33:44:55\","
                + "\"deviceName\":\"J2025\",\"deviceType\":1,\"icoUri\":\"\"}");
        RequestDeviceApi.isLoadBindDeviceSuccess = false;
        DeviceTestSupport.inRange(watch);
        DeviceTestSupport.loginWithBluetooth();
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Clicks a view, then idles the main looper. Without the idle, a second tap right after the
     * first would be lost.
     */
    private static void tap(DeviceDDInfoActivity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife takes the next click once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesClockAndBrightnessOnTheWatch() throws Exception {
        // The watch is linked before the list screen is built, so its row can reach the connected
        // state.
        DeviceTestSupport.link(watch);
        BindDeviceActivity devices = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        RecyclerView rv = devices.findViewById(R.id.bind_rv);
        waitFor("connected watch listed", () -> rv.getChildAt(0) != null && "蓝牙已连接".equals(
                ((TextView) rv.getChildAt(0).findViewById(R.id.bind_device_connect_state_tv_item)).getText().toString()));
        rv.getChildAt(0).findViewById(R.id.bind_device_layout_item).performClick();
        // The settings screen is built from the Intent the row click started, so it gets the
        // device extras the app passes.
        Intent open = nextStarted(devices);
        DeviceDDInfoActivity info = Robolectric.buildActivity(DeviceDDInfoActivity.class, open).setup().get();
        TextView battery = info.findViewById(R.id.bind_device_battery_value_tv);
        // An 80% battery shows the screen has read the watch before any setting is changed.
        waitFor("watch info shown", () -> "80%".equals(battery.getText().toString()));

        // The time unit starts at 0, so the wait after the taps proves the 24-hour button set it
        // to 1; brightness 5 comes from the fifth brightness image.
        assertEquals(0, watch.getTimeUnit());
        tap(info, R.id.device_info_24h_btn);
        tap(info, R.id.screen_bright_image_5);
        waitFor("settings on the watch", () -> watch.getTimeUnit() == 1 && watch.getBrightness() == 5);
    }

    @Test
    public void refusesSettingsWhileTheWatchIsNotConnected() {
        DeviceBean bean = new DeviceBean();
        bean.setName("J2025");
        bean.setMacAddress(watch.getMac());
        bean.setDeviceBrand(2);
        // The bean goes under the "data" extra with brand 2, and the watch is never linked in this
        // test.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceDDInfoActivity.class).putExtra("data", bean);
        DeviceDDInfoActivity info = Robolectric.buildActivity(DeviceDDInfoActivity.class, open).setup().get();
        tap(info, R.id.device_info_24h_btn);
        assertEquals("设备未连接，请先连接设备", ShadowToast.getTextOfLatestToast());
        // The watch's time unit must stay 0 after the refused tap.
        assertEquals(0, watch.getTimeUnit());
    }
}
