/*
 * Connects a ring in place of the connected watch from the bound-device list, then changes the
 * ring's automatic measurement intervals under Robolectric. The test serves the ring as a bound
 * device, puts both devices in range, lets the list connect the watch, then taps the ring's
 * reconnect and links the ring. From the ring's settings page it opens the automatic measurement
 * page. There it sets the temperature interval through a dialog's NumberPicker, found by picker,
 * and checks that the ring object receives each interval.
 */
package com.tordania.device.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jstyle.standin.StandinRing;
import com.jstyle.standin.StandinWatch;
import com.tordania.AppTestSupport;
import com.tordania.DeviceTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * A YouHong ring, connected by its row's 重新连接 in my devices in place of the watch in use:
 * its settings read and change the ring's automatic measurements.
 */
@RunWith(RobolectricTestRunner.class)
public class YhRingSettingActivityTest {

    /**
     * The ring's MAC goes into the stubbed bound-device record, so the third listed row is this
     * ring.
     */
    private final StandinRing ring = new StandinRing("YH-R1", "C0:00:00:00:00:41");

    @Test
    public void setsTheRingsTemperatureInterval() throws Exception {
        MemberDeviceSupport.loginMember();
        AppTestSupport.stub("POST", "tables/g3BoundDevices", "{\"id\":\"1004\",\"userId\":\"30001\",\"mac\":\"" + ring.getMac()
                + "\",\"name\":\"戒指\",\"deviceModule\":\"YH_RING\",\"image\":\"device_ring.png\",\"connection\":[\"1\"],\"bindStatus\":\"1\"}");
        StandinWatch watch = new StandinWatch("J2025-A1", "C0:00:00:00:00:21");
        // Both devices are put in range before the list opens, because the list connects the watch
        // first and the ring is linked right after its reconnect tap.
        DeviceTestSupport.inRange(ring);
        MemberDeviceSupport.inRange(watch);

        // the list connects the watch, the device in use; the ring's 重新连接 takes the link over
        BindDeviceListActivity list = MemberDeviceSupport.openConnected(watch, 3, 0);
        RecyclerView rows = list.findViewById(R.id.rv_device);
        MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_re_connect).performClick();
        // Linking after the tap completes the ring's connection; the wait below polls the row's
        // status text until it reads connected.
        DeviceTestSupport.link(ring);
        // The row is looked up afresh on each poll, so the text comes from whatever view is
        // currently bound at position 2.
        waitFor("ring connected", () -> "蓝牙已连接".contentEquals(((TextView) MemberDeviceSupport.laidOut(rows)
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_bt_status)).getText()));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        assertEquals(YhRingSettingActivity.class.getName(), next.getComponent().getClassName());
        YhRingSettingActivity settings = Robolectric.buildActivity(YhRingSettingActivity.class, next).setup().get();
        TextView battery = settings.findViewById(R.id.tv_battery);
        // A battery reading of 80% shows that the settings page has heard from the ring.
        waitFor("battery", () -> "80%".equals(battery.getText().toString()));

        settings.findViewById(R.id.layout_auto_measurement).performClick();
        YhRingAutoMeasureSettingActivity auto = Robolectric.buildActivity(YhRingAutoMeasureSettingActivity.class,
                AppTestSupport.nextStarted(settings)).setup().get();
        TextView heartRate = auto.findViewById(R.id.tv_heart_rate_interval);
        TextView temperature = auto.findViewById(R.id.tv_temp_interval);
        // The page must first show the ring's current values: heart rate every 30 minutes and
        // temperature off.
        waitFor("the ring's intervals", () -> "30分钟".equals(heartRate.getText().toString())
                && "关闭".equals(temperature.getText().toString()));

        auto.findViewById(R.id.layout_temp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Worked example: picker value 3 must reach the ring as 15 minutes under the AutoTemp key
        // and be shown as 15分钟.
        picker(dialog.getWindow().getDecorView()).setValue(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the ring measures temperature every 15 minutes", () -> ring.getInterval("AutoTemp") == 15);
        assertEquals("15分钟", temperature.getText().toString());

        // the SpO2 picker opens at 30 minutes; confirmed unturned, it sends 30
        auto.findViewById(R.id.layout_bo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the ring measures SpO2 every 30 minutes", () -> ring.getInterval("AutoSpo2") == 30);
    }

    /**
     * Depth-first search of a view tree for the first NumberPicker, checking the view itself
     * before its children in child order; returns null when the tree holds none. It is used here
     * because the dialog's picker is reached only through the dialog window's decor view.
     */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
