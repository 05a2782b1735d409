package com.tordania.health.ui.ecg.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jstyle.standin.StandinWatch;
import com.tordania.MemberDeviceSupport;
import com.tordania.device.ui.activity.BindDeviceListActivity;
import com.tordania.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** K57: an ECG measured on the member's connected watch shows its heart rate and opens its result; measuring needs a connected watch. */
@RunWith(RobolectricTestRunner.class)
public class EcgActivityTest {

    @Test
    public void anEcgMeasuredOnTheConnectedWatchShowsItsHeartRateAndOpensItsResult() throws Exception {
        MemberDeviceSupport.loginMember();
        MemberDeviceSupport.linkWatch(new StandinWatch("J2025-A1", "C0:00:00:00:00:21"));
        // the device list finds the bound watch connected, which makes it the device in use
        BindDeviceListActivity list = MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list");
        RecyclerView rows = list.findViewById(com.tordania.device.R.id.rv_device);
        waitFor("devices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        TextView state = MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(com.tordania.device.R.id.tv_bt_status);
        waitFor("watch connected", () -> "蓝牙已连接".equals(state.getText().toString()));

        EcgActivity measure = Robolectric.buildActivity(EcgActivity.class).setup().get();
        measure.findViewById(R.id.ecg_control_btn).performClick();
        waitFor("heart rate", () -> "72".contentEquals(((TextView) measure.findViewById(R.id.ecg_heart_tv)).getText()));
        Intent opened = nextStarted(measure);
        assertEquals(EcgResultActivity.class.getName(), opened.getComponent().getClassName());
        EcgResultActivity result = Robolectric.buildActivity(EcgResultActivity.class, opened).setup().get();
        waitFor("the result", () -> "HR:72 BPM".contentEquals(((TextView) result.findViewById(R.id.hr_tv)).getText()));
    }

    @Test
    public void measuringWithoutAConnectedWatchIsRefused() throws Exception {
        MemberDeviceSupport.loginMember();
        EcgActivity measure = Robolectric.buildActivity(EcgActivity.class).setup().get();
        measure.findViewById(R.id.ecg_control_btn).performClick();
        assertEquals("设备未连接，请先连接设备", ShadowToast.getTextOfLatestToast());
    }
}
