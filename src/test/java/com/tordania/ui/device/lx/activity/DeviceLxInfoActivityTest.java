/*
 * Tests the LX band settings screens against a band bonded in setUp: put in range, bound from the
 * search result, confirmed with the code it shows, then the Bluetooth login. Each test opens the
 * info screen from the bound-devices list, or a setting screen started from one of its rows,
 * changes something, and reads the result back through LeXinDeviceManager by the band's address.
 * tearDown takes the band out of range and unbinds it, so the next test bonds it afresh.
 */
package com.tordania.ui.device.lx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerEventReminder;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerNoDisturbMode;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;
import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerTimeFormat;
import com.calrovia.device.scale.application.interfaces.callback.BindResultCallback;
import com.calrovia.device.scale.application.interfaces.callback.OnResultCallback;
import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.device.scale.application.interfaces.domain.LSEDeviceInfo;
import com.calrovia.device.scale.application.interfaces.domain.LsDeviceInfo;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.DeviceTestSupport;
import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.ui.device.activity.BindDeviceActivity;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The LX band's settings screens, reached from the bound devices, write the band's settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLxInfoActivityTest {

    /**
     * The same address is used to bond the band, to look up its settings and, without colons, to
     * unbind it.
     */
    private static final String MAC = "D0:11:22:33:44:77";

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        RequestDeviceApi.isLoadBindDeviceSuccess = false;
        // a band paired with the phone earlier
        LZDeviceService band = LZDeviceService.getInstance();
        LSEDeviceInfo info = new LSEDeviceInfo(MAC, "LS Band 5", "04", new LsDeviceInfo("SN0477", "H1", "2.1"));
        band.putInRange(info);
        // The bind result is ignored here; the wait below on the bonded list is what shows that
        // bonding finished.
        band.bindDeviceBySearchResult(info, new BindResultCallback() {
            @Override
            public void onSuccess(Device device) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // The band shows a code while binding, and entering that same code completes the bond.
        band.inputCode(band.getShownCode(MAC), MAC);
        waitFor("band bonded", () -> !band.getBondedDevices().isEmpty());
        DeviceTestSupport.loginWithBluetooth();
    }

    @After
    public void tearDown() throws Exception {
        LZDeviceService.getInstance().takeOutOfRange(MAC);
        // unBindDevice takes the address without colons, D01122334477 for this band.
        LZDeviceService.getInstance().unBindDevice(MAC.replace(":", ""), new OnResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
        stub("POST", "reset", null);
    }

    /**
     * Builds the bound-devices screen, waits until row 0 shows the band's name, clicks that row
     * and builds the info screen from the Intent it started.
     */
    private DeviceLxInfoActivity openInfo() throws Exception {
        BindDeviceActivity devices = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        RecyclerView rv = devices.findViewById(R.id.bind_rv);
        waitFor("band listed", () -> rv.getChildAt(0) != null && "LS Band 5".equals(
                ((TextView) rv.getChildAt(0).findViewById(R.id.device_name_tv_item)).getText().toString()));
        rv.getChildAt(0).findViewById(R.id.bind_device_layout_item).performClick();
        Intent open = nextStarted(devices);
        return Robolectric.buildActivity(DeviceLxInfoActivity.class, open).setup().get();
    }

    /** Taps the row of the info screen and shows the setting screen it starts. */
    private <T extends Activity> T openSetting(int row, Class<T> screen) throws Exception {
        DeviceLxInfoActivity info = openInfo();
        info.findViewById(row).performClick();
        // Idles so the row click has started its screen before nextStarted reads the Intent.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(screen, nextStarted(info)).setup().get();
    }

    @Test
    public void switchesTheBandTo12HourClock() throws Exception {
        DeviceLxInfoActivity info = openInfo();
        // the versions the band reported when it bonded
        assertEquals("硬件版本:H1  固件版本:2.1", ((TextView) info.findViewById(R.id.device_info_version_tv)).getText().toString());
        // Tapping the button moves the band to a 12-hour clock, as the stored setting below shows.
        info.findViewById(R.id.device_info_24h_btn).performClick();
        // ButterKnife takes the next click once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The stored setting is read back to check what the tap wrote, beyond the success toast.
        PedometerTimeFormat format = LeXinDeviceManager.getInstance().getDeviceSetting(MAC, PedometerTimeFormat.class);
        assertEquals(PedometerTimeFormat.HourSystem.HOUR_12, format.getHourSystem());
    }

    @Test
    public void quietHoursArePickedOnTheWheels() throws Exception {
        DeviceLxSettingNotDisturbActivity quiet = openSetting(R.id.device_info_not_disturb_layout, DeviceLxSettingNotDisturbActivity.class);
        quiet.findViewById(R.id.device_not_disturb_start_time_layout).performClick();
        // The start-time row opens a popup with hour and minute wheels; positions 21 and 45 give
        // the 21:45 shown afterwards.
        View pop = HomeTestSupport.popup();
        ((WheelPicker) pop.findViewById(R.id.alarm_hours_pick)).setSelectedItemPosition(21);
        ((WheelPicker) pop.findViewById(R.id.alarm_minutes_pick)).setSelectedItemPosition(45);
        pop.findViewById(R.id.device_not_disturb_pop_ok_tv).performClick();
        assertEquals("21:45", ((TextView) quiet.findViewById(R.id.device_not_disturb_start_time_tv)).getText().toString());
        PedometerNoDisturbMode mode = LeXinDeviceManager.getInstance().getDeviceSetting(MAC, PedometerNoDisturbMode.class);
        // Compares minutes since midnight, so hour and minute are checked in one assertion: 21 *
        // 60 + 45 = 1305.
        assertEquals(21 * 60 + 45, mode.getStartHour() * 60 + mode.getStartMinute());
    }

    @Test
    public void keepsAtLeastOneScreenPageOnTheBand() throws Exception {
        DeviceLxSettingScreenActivity screen = openSetting(R.id.device_info_custom_screen_layout, DeviceLxSettingScreenActivity.class);
        RecyclerView pages = screen.findViewById(R.id.device_setting_screen_rv);
        // More than three rows must be laid out before the first three are clicked.
        waitFor("pages listed", () -> pages.getChildCount() > 3);
        // TIME, STEP and HEARTRATE are shown; the last one cannot be taken away
        for (int row = 0; row < 3; row++) {
            // Each click unticks one shown page. The third would leave none, so it is refused.
            pages.getChildAt(row).findViewById(R.id.device_setting_screen_layout_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the latest toast is checked: the refusal of the third click.
        assertEquals("最少需要选择一个栏目哦", ShadowToast.getTextOfLatestToast());
        PedometerSceenContent content = LeXinDeviceManager.getInstance().getDeviceSetting(MAC, PedometerSceenContent.class);
        // After the two accepted unticks, the band keeps only HEARTRATE.
        assertEquals(Collections.singletonList(PedometerSceenContent.PedometerPage.HEARTRATE), content.getPedometerPages());
    }

    @Test
    public void addsAnAlarmPickedOnTheForm() throws Exception {
        DeviceLxSettingAlarmActivity alarms = openSetting(R.id.device_info_alarm_layout, DeviceLxSettingAlarmActivity.class);
        alarms.findViewById(R.id.device_alarm_add_layout_item).performClick();
        // The edit form is built from the Intent the add row started.
        DeviceLxAlarmEditActivity edit = Robolectric.buildActivity(DeviceLxAlarmEditActivity.class, nextStarted(alarms)).setup().get();
        // the form shows, not the loading cover
        assertEquals(3, edit.baseFrameLayout.getState());
        ((NumberPicker) edit.findViewById(R.id.device_alarm_edit_hour_picker)).setValue(7);
        ((NumberPicker) edit.findViewById(R.id.device_alarm_edit_minute_picker)).setValue(30);
        edit.findViewById(R.id.device_alarm_edit_save_tv).performClick();
        // Idles so the save reaches the band's settings before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<PedometerEventReminder> set = LeXinDeviceManager.getInstance().getDeviceSettings(MAC, PedometerEventReminder.class);
        // 7 * 60 + 30 = 450 minutes checks the first stored reminder's hour and minute in one
        // comparison.
        assertEquals(7 * 60 + 30, set.get(0).getHour() * 60 + set.get(0).getMin());
    }
}
