package com.tordania.main.ui.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.common.bean.PushMessageBean;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.common.push.PushManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** K85: a tapped push opens the screen it points to: a changed video-consultation time, accepted. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatApptDialogActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    @Test
    public void aChangedTimeFromAPushIsShownAndAccepted() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        shadowOf(main).clearNextStartedActivities();
        String change = "{\"action\":10,\"content\":\"医生调整了您的视频问诊时间\",\"serviceId\":\"98001\","
                + "\"oldServiceTime\":\"2026-12-20 10:00:00\",\"newServiceTime\":\"2026-12-21 15:30:00\"}";
        PushMessageBean message = new PushMessageBean("1", "30001", "视频问诊", "时间变更", "", "10", 0,
                new PushMessageBean.ExtJsonBean(10, change), "", "");
        PushManager.Companion.openWithStack(message, RuntimeEnvironment.getApplication());

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoChatApptDialogActivity.class.getName(), next.getComponent().getClassName());
        VideoChatApptDialogActivity dialog = Robolectric.buildActivity(VideoChatApptDialogActivity.class, next).setup().get();
        assertEquals("2026-12-21 15:30:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
        waitUntil("accepted", dialog::isFinishing);
    }
}
