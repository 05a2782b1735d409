/*
 * Walks through adding a watch, from category to binding. setUp logs in, grants the Bluetooth and
 * location permissions, enables the adapter and queues one LE scan result for a named device. The
 * test picks the first model, follows the scan screen to the find screen, checks the found
 * device's name and binds it. It ends on the bound-device list.
 */
package com.tordania.device.ui.activity;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Add a DD watch: category and model, the Bluetooth scan finds one watch, which is bound. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddActivityTest {

    @Before
    public void setUp() throws Exception {
        MemberDeviceSupport.loginMember();
        Application app = RuntimeEnvironment.getApplication();
        // Grants scan, connect and both location permissions in advance so the scan can run
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Turns Bluetooth on in the shadow adapter before any screen starts scanning.
        shadowOf(adapter).setEnabled(true);
        // Registers one device by MAC with a name, then queues it as a scan result with an RSSI of
        // -50, so the LE scanner reports just this watch.
        BluetoothDevice watch = adapter.getRemoteDevice("C0:00:00:00:00:31");
        shadowOf(watch).setName("DD-W31");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(watch, null, -50, 0L));
    }

    @Test
    public void scansAndBindsAWatch() throws Exception {
        DeviceAddActivity add = MemberDeviceSupport.open(DeviceAddActivity.class, "/device/add");
        RecyclerView categories = add.findViewById(R.id.device_category_lv);
        RecyclerView models = add.findViewById(R.id.device_gv);
        // Once loaded, three categories are expected, with two models shown for the selected
        // category.
        waitUntil("categories", () -> categories.getAdapter().getItemCount() == 3);
        assertEquals(2, models.getAdapter().getItemCount());
        // Lays the model grid out and taps its first model, which starts the scan screen.
        MemberDeviceSupport.laidOut(models).findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent scan = AppTestSupport.nextStarted(add);
        assertEquals(DeviceScanActivity.class.getName(), scan.getComponent().getClassName());
        DeviceScanActivity scanning = Robolectric.buildActivity(DeviceScanActivity.class, scan).setup().get();
        // With the queued result found during setup, the scan screen moves straight on to the find
        // screen.
        Intent found = AppTestSupport.nextStarted(scanning);
        assertEquals(DeviceFindActivity.class.getName(), found.getComponent().getClassName());

        DeviceFindActivity find = Robolectric.buildActivity(DeviceFindActivity.class, found).setup().get();
        // The find screen shows the single scanned device by its name.
        assertEquals("DD-W31", ((TextView) find.findViewById(R.id.device_find_single_name_tv)).getText().toString());
        find.findViewById(R.id.device_find_single_bind_btn).performClick();
        MemberDeviceSupport.waitForToast("绑定成功");
        // After the bind, the bound-device list is started next.
        assertEquals(BindDeviceListActivity.class.getName(), AppTestSupport.nextStarted(find).getComponent().getClassName());
    }
}
