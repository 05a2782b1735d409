/*
 * Checks the bound-devices screen against one stubbed bound watch. Once the server list loads, the
 * watch's row appears; after the watch is linked over BLE, the row turns to connected and shows an
 * 80% battery. A second test checks that the title bar sits below the status bar. setUp stubs the
 * record, clears the static load flag and puts the watch in range, all before the Bluetooth login,
 * so the screen each test creates finds both the record and the watch.
 */
package com.tordania.ui.device.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jstyle.standin.StandinWatch;
import com.tordania.DeviceTestSupport;
import com.tordania.R;
import com.tordania.ui.device.dd.request.RequestDeviceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

/** The bound watches, listed from the server, connected over BLE and showing their battery. */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceActivityTest {

    /**
     * The address matches deviceMac in the stubbed record; that match is how the listed row and
     * the linked watch meet.
     */
    private final StandinWatch watch = new StandinWatch("J2025-A1", "C0:11:22:33:44:55");

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        stub("POST", "tables/boundDevices", "{\"userId\":\"10001\",\"deviceId\":101,\"deviceMac\":\"C0:11:22:33:44:55\","
                + "\"deviceName\":\"J2025\",\"deviceType\":1,\"icoUri\":\"\"}");
        // The flag is static, so a value left by an earlier test in the same JVM would otherwise
        // carry over into this one.
        RequestDeviceApi.isLoadBindDeviceSuccess = false;
        DeviceTestSupport.inRange(watch);
        DeviceTestSupport.loginWithBluetooth();
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /**
     * Reads a text view of the first row. It returns null while no row is laid out yet, so the
     * polling lambdas keep waiting instead of throwing.
     */
    private String text(RecyclerView rv, int id) {
        View row = rv.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void boundWatchConnectsAndShowsItsBattery() throws Exception {
        BindDeviceActivity activity = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.bind_rv);
        waitUntil("bound watch listed", () -> "J2025".equals(text(rv, R.id.device_name_tv_item)));

        // the BLE service found the bound watch in range by its address and connects to it
        DeviceTestSupport.link(watch);
        // Connection state and battery only change after link(), so both are awaited rather than
        // asserted at once.
        DeviceTestSupport.waitFor("connected", () -> "蓝牙已连接".equals(text(rv, R.id.bind_device_connect_state_tv_item)));
        DeviceTestSupport.waitFor("battery", () -> "80%".equals(text(rv, R.id.bind_device_battery_value_tv_item)));
    }

    @Test
    public void titleBarLiesBelowTheTintedStatusBar() {
        BindDeviceActivity activity = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        int[] at = new int[2];
        activity.findViewById(R.id.actionbar).getLocationInWindow(at);
        Resources res = activity.getResources();
        // at[1] is the bar's top edge in window pixels; the platform dimension status_bar_height
        // is the least it may be.
        assertTrue(at[1] >= res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")));
    }
}
