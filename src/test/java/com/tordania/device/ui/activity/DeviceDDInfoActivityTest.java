/*
 * Checks the DD watch's settings screen, opened by tapping the first row of the bound-device list.
 * With the watch in range and connected, the screen shows the battery and language. Changing the
 * 24-hour time and the brightness reaches the watch object, and deleting through the confirm
 * dialog succeeds. A GATT disconnection turns the shown state to not connected. Without a
 * connection, a setting tap is refused with a toast.
 */
package com.tordania.device.ui.activity;

import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jstyle.standin.StandinWatch;
import com.tordania.AppTestSupport;
import com.tordania.DeviceTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The DD watch's settings from my devices change the watch; the watch can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDDInfoActivityTest {

    /**
     * The watch object shared by the tests; its time unit and brightness show what the screen
     * sent.
     */
    private final StandinWatch watch = new StandinWatch("J2025-A1", "C0:00:00:00:00:21");

    @Before
    public void setUp() throws Exception {
        MemberDeviceSupport.loginMember();
    }

    /**
     * Waits for the two bound rows, lays the list out and taps row 0, the Bluetooth watch, then
     * builds the info screen from the started intent.
     */
    private DeviceDDInfoActivity openWatch(BindDeviceListActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rv_device);
        waitFor("devices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        assertEquals(DeviceDDInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceDDInfoActivity.class, next).setup().get();
    }

    /**
     * Puts the watch in range and opens the list with the watch connected before tapping through.
     */
    private DeviceDDInfoActivity openConnectedWatch() throws Exception {
        MemberDeviceSupport.inRange(watch);
        return openWatch(MemberDeviceSupport.openConnected(watch, 2, 0));
    }

    @Test
    public void changesTheWatchAndDeletesIt() throws Exception {
        DeviceDDInfoActivity info = openConnectedWatch();
        TextView battery = info.findViewById(R.id.bind_device_battery_value_tv);
        TextView language = info.findViewById(R.id.device_info_language_tv);
        // Battery and language arrive from the watch after connecting, so both are polled
        // together.
        waitFor("watch state", () -> "80%".equals(battery.getText().toString()) && "中文".equals(language.getText().toString()));

        // The time unit starts at 0, so the change to 1 below is visible.
        assertEquals(0, watch.getTimeUnit());
        info.findViewById(R.id.device_info_24h_btn).performClick();
        info.findViewById(R.id.screen_bright_image_5).performClick();
        // Both settings reach the watch: time unit 1 after the 24-hour button, and brightness 5
        // from the fifth brightness image.
        waitFor("settings on the watch", () -> watch.getTimeUnit() == 1 && watch.getBrightness() == 5);

        // Deleting asks for confirmation; the positive button of the latest dialog confirms it.
        info.findViewById(R.id.device_info_delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MemberDeviceSupport.waitForToast("删除成功");
    }

    @Test
    public void showsTheWatchDisconnecting() throws Exception {
        TextView state = openConnectedWatch().findViewById(R.id.device_bluetooth_state_tv);
        assertEquals("蓝牙已连接", state.getText().toString());
        // Takes the last GATT opened for the watch's device, which is the one the current
        // connection uses, and reports its disconnection.
        List<BluetoothGatt> gatts = shadowOf(DeviceTestSupport.adapter().getRemoteDevice(watch.getMac())).getBluetoothGatts();
        shadowOf(gatts.get(gatts.size() - 1)).notifyDisconnection(watch.getMac());
        waitFor("watch shown lost", () -> "蓝牙未连接".equals(state.getText().toString()));
    }

    @Test
    public void refusesSettingsWhileTheWatchIsNotConnected() throws Exception {
        // Opens the list without connecting the watch, so the info screen sees it as not
        // connected.
        DeviceDDInfoActivity info = openWatch(MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list"));
        info.findViewById(R.id.device_info_24h_btn).performClick();
        MemberDeviceSupport.waitForToast("设备未连接，请先连接设备");
    }
}
