package com.tordania.device.ui.activity;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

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

import static com.tordania.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** K64: a Veepoo watch's settings, opened from my devices, read and change the watch's message notifications. */
@RunWith(RobolectricTestRunner.class)
public class VeepooWatchDeviceSettingActivityTest {

    private final StandinVeepooWatch watch = new StandinVeepooWatch("V19", "C0:00:00:00:00:31");

    @Test
    public void turnsOnTheWatchsSmsNotifications() throws Exception {
        MemberDeviceSupport.loginMember();
        AppTestSupport.stub("POST", "tables/g3BoundDevices", "{\"id\":\"1003\",\"userId\":\"30001\",\"mac\":\"" + watch.getMac()
                + "\",\"name\":\"威普手表\",\"deviceModule\":\"VEEPOO\",\"image\":\"device_veepoo.png\",\"connection\":[\"1\"],\"bindStatus\":\"1\"}");
        watch.comeInRange();
        watch.apply(new FunctionSocailMsgData(EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_OPEN,
                EFunctionStatus.SUPPORT_CLOSE, EFunctionStatus.SUPPORT_CLOSE));

        BindDeviceListActivity list = MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list");
        RecyclerView rows = list.findViewById(R.id.rv_device);
        waitFor("devices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder row = MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(2);
        assertEquals("蓝牙已连接", ((TextView) row.itemView.findViewById(R.id.tv_bt_status)).getText().toString());
        row.itemView.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        assertEquals(VeepooWatchDeviceSettingActivity.class.getName(), next.getComponent().getClassName());
        VeepooWatchDeviceSettingActivity settings = Robolectric.buildActivity(VeepooWatchDeviceSettingActivity.class, next).setup().get();
        TextView battery = settings.findViewById(R.id.tv_battery);
        waitFor("battery", () -> "90%".equals(battery.getText().toString()));

        settings.findViewById(R.id.layout_msg_notification).performClick();
        VeepooWatchNotificationSettingActivity notifications = Robolectric.buildActivity(
                VeepooWatchNotificationSettingActivity.class, AppTestSupport.nextStarted(settings)).setup().get();
        Switch qq = notifications.findViewById(R.id.switch_qq);
        Switch sms = notifications.findViewById(R.id.switch_sms);
        waitFor("the watch's switches", qq::isChecked);
        sms.setPressed(true);
        sms.performClick();
        waitFor("SMS shown on the watch", () -> watch.getMessages().getFirst() == EFunctionStatus.SUPPORT_OPEN);
        assertEquals(EFunctionStatus.SUPPORT_OPEN, watch.getMessages().getSecond());
    }
}
