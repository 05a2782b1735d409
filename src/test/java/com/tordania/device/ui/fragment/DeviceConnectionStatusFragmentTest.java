/*
 * Checks the connection icon fragment against the watch's actual link. The bound-device list
 * connects the watch and the fragment is added to that list's container. A disconnection raised on
 * the watch's latest GATT must then swap the connected icon for the not-connected one.
 */
package com.tordania.device.ui.fragment;

import android.bluetooth.BluetoothGatt;
import android.widget.ImageView;

import com.jstyle.standin.StandinWatch;
import com.tordania.DeviceTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;
import com.tordania.device.ui.activity.BindDeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The connection icon of the watch in use, which changes when the watch disconnects. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionStatusFragmentTest {

    @Test
    public void showsTheWatchConnectionUntilItDisconnects() throws Exception {
        StandinWatch watch = new StandinWatch("J2025-A1", "C0:00:00:00:00:21");
        MemberDeviceSupport.loginMember();
        MemberDeviceSupport.inRange(watch);
        // the bound-device list connects the watch and makes it the device in use
        BindDeviceListActivity list = MemberDeviceSupport.openConnected(watch, 2, 0);

        DeviceConnectionStatusFragment status = new DeviceConnectionStatusFragment();
        // commitNow creates the fragment's view at once, so its binding and icon can be read on
        // the next line.
        list.getSupportFragmentManager().beginTransaction().add(com.tordania.common.R.id.container, status).commitNow();
        ImageView icon = status.getBinding().statusIcon;
        assertEquals(R.mipmap.ic_device_bluetooth_connected, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // GATT objects are kept per remote device; the last one in the list is the most recent
        // connection, and the disconnection is raised on it.
        List<BluetoothGatt> gatts = shadowOf(DeviceTestSupport.adapter().getRemoteDevice(watch.getMac())).getBluetoothGatts();
        shadowOf(gatts.get(gatts.size() - 1)).notifyDisconnection(watch.getMac());
        // The icon changes only after the disconnection callback, so it is polled rather than
        // asserted at once.
        waitFor("icon of a lost watch", () ->
                shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_device_bluetooth_not_connect);
    }
}
