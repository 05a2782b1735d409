package com.tordania.device.ui.activity;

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

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** K66: a 4G watch from my devices: measure now, shut it down through the back end, then it is offline. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDeviceDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        MemberDeviceSupport.loginMember();
    }

    @Test
    public void measuresAndShutsDownTheRemoteDevice() throws Exception {
        BindDeviceListActivity list = MemberDeviceSupport.open(BindDeviceListActivity.class, "/device/bind_list");
        RecyclerView rows = list.findViewById(R.id.rv_device);
        waitUntil("bound devices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        MemberDeviceSupport.laidOut(rows).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        assertEquals(RemoteDeviceDetailActivity.class.getName(), next.getComponent().getClassName());

        RemoteDeviceDetailActivity screen = Robolectric.buildActivity(RemoteDeviceDetailActivity.class, next).setup().get();
        TextView state = screen.findViewById(R.id.tv_location);
        waitUntil("detail", () -> "在线".equals(state.getText().toString()));
        assertEquals("爸爸的手表", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        screen.findViewById(R.id.layout_bp).performClick();
        MemberDeviceSupport.waitForToast("已通知设备测量");
        screen.findViewById(R.id.layout_shutdown).performClick();
        MemberDeviceSupport.waitForToast("指令已发送");
        // a device that is off measures nothing
        screen.findViewById(R.id.layout_temp).performClick();
        MemberDeviceSupport.waitForToast("设备不在线");
    }
}
