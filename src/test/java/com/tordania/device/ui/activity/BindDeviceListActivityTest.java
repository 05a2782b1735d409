/*
 * Checks a logged-in member's bound-device list. It opens the screen by route, waits for two rows,
 * lays the list out and reads each row's name, device id and status text. The first row is a
 * Bluetooth watch shown by MAC and not connected; the second is a 4G watch shown by IMEI with its
 * battery level.
 */
package com.tordania.device.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** My bound devices, a Bluetooth watch with its connection and a 4G watch with its battery. */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceListActivityTest {

    @Before
    public void setUp() throws Exception {
        MemberDeviceSupport.loginMember();
    }

    /**
     * Assumes the row is laid out; for a row without a holder, findViewHolderForAdapterPosition
     * returns null and this throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBoundDevices() throws Exception {
        BindDeviceListActivity screen = MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list");
        RecyclerView list = screen.findViewById(R.id.rv_device);
        // The adapter may still be null while the screen loads, so it is checked before its count
        // is read.
        waitUntil("bound devices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Lays the list out so that the holders read below exist.
        MemberDeviceSupport.laidOut(list);

        assertEquals("我的手表", text(list, 0, R.id.tv_name));
        assertEquals("mac:C0:00:00:00:00:21", text(list, 0, R.id.tv_device_id));
        assertEquals("蓝牙未连接", text(list, 0, R.id.tv_bt_status));
        assertEquals("爸爸的手表", text(list, 1, R.id.tv_name));
        assertEquals("imei:860000000000001", text(list, 1, R.id.tv_device_id));
        assertEquals("76%", text(list, 1, R.id.tv_battery));
    }
}
