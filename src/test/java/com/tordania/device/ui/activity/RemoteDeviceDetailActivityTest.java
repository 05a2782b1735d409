/*
 * Checks managing a 4G watch from the bound-device list. setUp opens the list, taps its second row
 * and waits until the detail screen shows the watch online; follow taps a row on that screen and
 * builds the screen it starts. The tests cover three flows. The first measures, sets auto-measure
 * and shuts down. The second unbinds and rebinds a watch, which then starts with the default
 * interval rather than the one saved earlier. The third adds and deletes a contact. The rebind
 * test replaces the detail field, so follow then works from the new detail screen.
 */
package com.tordania.device.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** Manage a 4G watch from my devices: measure, auto-measure, contacts, shutdown through the back end. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDeviceDetailActivityTest {

    /**
     * The detail screen that follow taps on; set in setUp and reassigned after a rebind.
     */
    private RemoteDeviceDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        MemberDeviceSupport.loginMember();
        detail = secondDevice(MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list"));
        TextView state = detail.findViewById(R.id.tv_location);
        // Waits for the online state, which shows the detail has loaded before the name is
        // checked.
        waitUntil("detail", () -> "在线".equals(state.getText().toString()));
        assertEquals("爸爸的手表", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps my devices' second row, a 4G watch. */
    private RemoteDeviceDetailActivity secondDevice(BindDeviceListActivity list) throws InterruptedException {
        // The adapter may be null until the list loads, so it is checked before the count.
        RecyclerView rows = list.findViewById(R.id.rv_device);
        waitUntil("bound devices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Lays the rows out before tapping row 1, since holders exist only after a layout.
        MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        assertEquals(RemoteDeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RemoteDeviceDetailActivity.class, next).setup().get();
    }

    /**
     * Taps the given row view on the current detail screen, checks that the started intent targets
     * the expected class, and builds that screen from the intent.
     */
    private <T extends android.app.Activity> T follow(int row, Class<T> screen) throws InterruptedException {
        detail.findViewById(row).performClick();
        Intent next = AppTestSupport.nextStarted(detail);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void measuresSetsAutoMeasureAndShutsDown() throws Exception {
        RemoteDeviceAutoMeasureSettingsActivity bp = follow(R.id.layout_bp, RemoteDeviceAutoMeasureSettingsActivity.class);
        TextView interval = bp.findViewById(R.id.tv_interval);
        // The interval is loaded before any change: 60 minutes for this watch.
        waitUntil("setting", () -> "60分钟".equals(interval.getText().toString()));
        bp.findViewById(R.id.btn_measure).performClick();
        MemberDeviceSupport.waitForToast("已通知设备测量");
        ((SwitchCompat) bp.findViewById(R.id.switch_auto)).setChecked(true);
        bp.findViewById(R.id.btn_save).performClick();
        MemberDeviceSupport.waitForToast("保存成功");
        // Opens the settings afresh to check that the saved switch was kept.
        RemoteDeviceAutoMeasureSettingsActivity again = follow(R.id.layout_bp, RemoteDeviceAutoMeasureSettingsActivity.class);
        SwitchCompat auto = again.findViewById(R.id.switch_auto);
        waitUntil("kept setting", auto::isChecked);

        // Shuts the device down from the detail screen.
        detail.findViewById(R.id.layout_shutdown).performClick();
        MemberDeviceSupport.waitForToast("指令已发送");
        // a device that is off measures nothing
        again.findViewById(R.id.btn_measure).performClick();
        MemberDeviceSupport.waitForToast("设备不在线");
    }

    @Test
    public void aWatchBoundAfterAnUnbindingStartsWithItsOwnSettings() throws Exception {
        RemoteDeviceAutoMeasureSettingsActivity bp = follow(R.id.layout_bp, RemoteDeviceAutoMeasureSettingsActivity.class);
        TextView interval = bp.findViewById(R.id.tv_interval);
        waitUntil("setting", () -> "60分钟".equals(interval.getText().toString()));
        // Opens the interval dialog so a list item can be picked.
        bp.findViewById(R.id.layout_measurement_interval).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the item at position 2, so the saved interval differs from the 60-minute value.
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        bp.findViewById(R.id.btn_save).performClick();
        MemberDeviceSupport.waitForToast("保存成功");
        // Unbinds the watch after saving the changed interval.
        detail.findViewById(R.id.btn_disconnect).performClick();
        MemberDeviceSupport.waitForToast("解绑成功");

        // Binds the same IMEI again, opening the bind screen by its route.
        BindRemoteDeviceActivity bind = MemberDeviceSupport.open(BindRemoteDeviceActivity.class, "/device/bind_remote_device");
        ((EditText) bind.findViewById(R.id.et_imei)).setText("860000000000002");
        bind.findViewById(R.id.btn_next).performClick();
        MemberDeviceSupport.waitForToast("绑定成功");
        // The bind leads to the list; the new detail comes from its second row and replaces the
        // field, so follow uses it.
        detail = secondDevice(Robolectric.buildActivity(BindDeviceListActivity.class, AppTestSupport.nextStarted(bind)).setup().get());
        TextView fresh = follow(R.id.layout_bp, RemoteDeviceAutoMeasureSettingsActivity.class).findViewById(R.id.tv_interval);
        // The rebound watch shows 60 minutes again, not the interval saved before unbinding.
        waitUntil("the new watch's own setting", () -> "60分钟".equals(fresh.getText().toString()));
    }

    @Test
    public void addsAndDeletesAContact() throws Exception {
        RemoteDeviceContactsActivity contacts = follow(R.id.layout_contacts, RemoteDeviceContactsActivity.class);
        RecyclerView rows = contacts.findViewById(R.id.rv_contacts);
        // The empty view shows before any contact is added.
        waitUntil("no contacts", () -> contacts.findViewById(R.id.layout_empty).isShown());
        contacts.findViewById(R.id.btn_add).performClick();
        // The add-contact form is the latest dialog shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("女儿");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900001111");
        dialog.findViewById(R.id.btn_sure).performClick();
        // The saved contact appears as the single row.
        waitUntil("one contact", () -> rows.getAdapter().getItemCount() == 1);
        MemberDeviceSupport.laidOut(rows);
        // The row shows the phone number that was entered.
        assertEquals("13900001111", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_phone)).getText().toString());

        // The row's more icon deletes the contact, and the list is expected to drop to zero rows.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        waitUntil("contact deleted", () -> rows.getAdapter().getItemCount() == 0);
    }
}
