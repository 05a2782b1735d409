/*
 * Checks binding a 4G device by IMEI. The screen is opened through its ARouter route with the IMEI
 * as an extra, which fills the IMEI field in advance. A known IMEI with a remark binds, confirms
 * with a toast and moves on to the bound-device list. An empty IMEI and an unknown one are each
 * refused with a toast of their own.
 */
package com.tordania.device.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordania.AppTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Bind a 4G device by the IMEI the scan found; the bound devices follow. */
@RunWith(RobolectricTestRunner.class)
public class BindRemoteDeviceActivityTest {

    @Before
    public void setUp() throws Exception {
        MemberDeviceSupport.loginMember();
    }

    /**
     * Navigates by route, takes the intent the router started from the application, and builds the
     * screen from it so the screen sees the same extras as in the app.
     */
    private BindRemoteDeviceActivity open(String imei) {
        ARouter.getInstance().build("/device/bind_remote_device").withString("imei", imei).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BindRemoteDeviceActivity.class, intent).setup().get();
    }

    @Test
    public void bindsTheScannedImei() throws Exception {
        BindRemoteDeviceActivity screen = open("860000000000002");
        // The scanned IMEI arrives already in the field.
        assertEquals("860000000000002", ((EditText) screen.findViewById(R.id.et_imei)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_remark)).setText("奶奶的手表");
        screen.findViewById(R.id.btn_next).performClick();

        MemberDeviceSupport.waitForToast("绑定成功");
        // A successful bind leads on to the bound-device list.
        Intent next = AppTestSupport.nextStarted(screen);
        assertEquals(BindDeviceListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusesAMissingOrUnknownImei() throws Exception {
        // An empty IMEI, to check the refusal before any device lookup.
        BindRemoteDeviceActivity screen = open("");
        screen.findViewById(R.id.btn_next).performClick();
        // An empty field is refused with a prompt to enter the IMEI.
        MemberDeviceSupport.waitForToast("请输入设备IMEI号");

        ((EditText) screen.findViewById(R.id.et_imei)).setText("869999999999999");
        // A well-formed IMEI unknown to the back end is refused as not existing.
        screen.findViewById(R.id.btn_next).performClick();
        MemberDeviceSupport.waitForToast("设备不存在");
    }
}
