/*
 * Drives a Veepoo watch's settings pages through the member's bound-device list under Robolectric.
 * Each test first puts the shared watch object in or out of range. openWatch then logs in, serves
 * the watch as a bound device, taps its row and builds the settings activity from the Intent that
 * row started. Sub-pages are built the same way from the next started Intent. Because the pages
 * and the watch answer asynchronously, results are polled with waitFor until the watch object or
 * the views show the expected state.
 */
package com.tordania.device.ui.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.standin.StandinVeepooWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** A Veepoo watch's settings, opened from my devices, read and change the watch's notifications and monitoring. */
@RunWith(RobolectricTestRunner.class)
public class VeepooWatchDeviceSettingActivityTest {

    /**
     * One watch per test instance; its MAC is written into the stubbed bound-device record, which
     * is how the listed row and the settings page reach this same object.
     */
    private final StandinVeepooWatch watch = new StandinVeepooWatch("V19", "C0:00:00:00:00:31");

    /**
     * Returns the settings page for the third listed device after asserting that its row shows the
     * expected Bluetooth status text, so each caller states whether the watch should have
     * connected.
     */
    private VeepooWatchDeviceSettingActivity openWatch(String status) throws Exception {
        MemberDeviceSupport.loginMember();
        // The record is marked as the VEEPOO module, so tapping its row starts the Veepoo settings
        // activity, as the assertion below checks.
        AppTestSupport.stub("POST", "tables/g3BoundDevices", "{\"id\":\"1003\",\"userId\":\"30001\",\"mac\":\"" + watch.getMac()
                + "\",\"name\":\"威普手表\",\"deviceModule\":\"VEEPOO\",\"image\":\"device_veepoo.png\",\"connection\":[\"1\"],\"bindStatus\":\"1\"}");
        BindDeviceListActivity list = MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list");
        RecyclerView rows = list.findViewById(R.id.rv_device);
        // The adapter is set and filled asynchronously; the test expects three rows, with the
        // stubbed watch at index 2.
        waitFor("devices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view, so
        // the holder is read from laidOut(rows).
        RecyclerView.ViewHolder row = MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(2);
        assertEquals(status, ((TextView) row.itemView.findViewById(R.id.tv_bt_status)).getText().toString());
        row.itemView.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        assertEquals(VeepooWatchDeviceSettingActivity.class.getName(), next.getComponent().getClassName());
        // Building from the row's own Intent passes its extras to the page; setup() takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(VeepooWatchDeviceSettingActivity.class, next).setup().get();
    }

    @Test
    public void turnsOnTheWatchsSmsNotifications() throws Exception {
        watch.comeInRange();
        // The watch starts with only the second of the four message statuses open; the QQ switch
        // turning on below is the sign that the page has read them.
        watch.apply(new FunctionSocailMsgData(EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_OPEN,
                EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_CLOSE));
        VeepooWatchDeviceSettingActivity settings = openWatch("蓝牙已连接");
        TextView battery = settings.findViewById(R.id.tv_battery);
        // Waiting for the battery text makes sure the page has heard from the watch before
        // anything is tapped.
        waitFor("battery", () -> "90%".equals(battery.getText().toString()));

        settings.findViewById(R.id.layout_msg_notification).performClick();
        VeepooWatchNotificationSettingActivity notifications = Robolectric.buildActivity(
                VeepooWatchNotificationSettingActivity.class, AppTestSupport.nextStarted(settings)).setup().get();
        Switch qq = notifications.findViewById(R.id.switch_qq);
        Switch sms = notifications.findViewById(R.id.switch_sms);
        waitFor("the watch's switches", qq::isChecked);
        // setPressed(true) followed by performClick stands for a finger tap: the switch is
        // pressed, then toggled.
        sms.setPressed(true);
        sms.performClick();
        // Worked example: the statuses go from (CLOSE, OPEN, CLOSE, CLOSE) to a first one of OPEN,
        // and the next line checks that the second kept its OPEN, so only SMS changed.
        waitFor("SMS shown on the watch", () -> watch.getMessages().getFirst() == EFunctionStatus.SUPPORT_OPEN);
        assertEquals(EFunctionStatus.SUPPORT_OPEN, watch.getMessages().getSecond());
    }

    @Test
    public void setsTheSedentaryReminderAndHeartRateAlarm() throws Exception {
        watch.comeInRange();
        VeepooWatchDeviceSettingActivity settings = openWatch("蓝牙已连接");
        settings.findViewById(R.id.layout_health_and_monitoring).performClick();
        VeepooWatchHealthAndMonitorActivity monitor = Robolectric.buildActivity(
                VeepooWatchHealthAndMonitorActivity.class, AppTestSupport.nextStarted(settings)).setup().get();
        Switch sleep = monitor.findViewById(R.id.switch_sleep);
        TextView alarm = monitor.findViewById(R.id.tv_high_heart_rate_alarm);
        // Sleep on and the high-heart-rate alarm shown as 关闭 mean the page has loaded the watch's
        // current monitoring settings.
        waitFor("the watch's settings", () -> sleep.isChecked() && "关闭".equals(alarm.getText().toString()));

        Switch sedentary = monitor.findViewById(R.id.switch_sedentary_remind);
        sedentary.setPressed(true);
        sedentary.performClick();
        monitor.findViewById(R.id.layout_high_heart_rate_alarm).performClick();
        // Tapping the alarm row opens an AlertDialog whose list holds the choices.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing item 7 (position and id both 7) must give an alarm threshold of 100, which the
        // wait below checks on both the watch and the label.
        items.performItemClick(items.getAdapter().getView(7, null, items), 7, 7);
        waitFor("the watch's reminder and alarm", () -> watch.getLongSeat().isOpen() && watch.getHeartAlarm().isOpen()
                && watch.getHeartAlarm().highThreshold() == 100 && "100".equals(alarm.getText().toString()));
    }

    @Test
    public void monitoringOfAWatchGoneAwayStopsLoading() throws Exception {
        watch.comeInRange();
        VeepooWatchDeviceSettingActivity settings = openWatch("蓝牙已连接");
        settings.findViewById(R.id.layout_health_and_monitoring).performClick();
        // The Intent is taken while the watch is still in range; the watch leaves before the
        // monitoring page is built, so that page's first read finds it gone.
        Intent monitor = AppTestSupport.nextStarted(settings);
        watch.leaveRange();
        Robolectric.buildActivity(VeepooWatchHealthAndMonitorActivity.class, monitor).setup();
        // The loading dialog is the latest one shown; the test passes once it is no longer
        // showing.
        waitFor("the loading dialog closes", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void findsTheWatch() throws Exception {
        watch.comeInRange();
        VeepooWatchDeviceSettingActivity settings = openWatch("蓝牙已连接");
        settings.findViewById(R.id.layout_find_device).performClick();
        VeepooWatchFindActivity find = Robolectric.buildActivity(VeepooWatchFindActivity.class,
                AppTestSupport.nextStarted(settings)).setup().get();
        // Opening the find page is enough to make the watch ring; leaving through the exit icon
        // must stop the ringing.
        waitFor("the watch rings", watch::isRinging);
        find.findViewById(R.id.iv_exit).performClick();
        waitFor("the watch stops ringing", () -> !watch.isRinging());
    }

    @Test
    public void refusesSettingsWhileTheWatchIsAway() throws Exception {
        // The watch is out of range before the list opens, so the row shows the not-connected
        // status and the settings page must answer the notification tap with this toast instead of
        // opening the page.
        watch.leaveRange();
        VeepooWatchDeviceSettingActivity settings = openWatch("蓝牙未连接");
        settings.findViewById(R.id.layout_msg_notification).performClick();
        MemberDeviceSupport.waitForToast("设备未连接，请先连接设备");
    }
}
