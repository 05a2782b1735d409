/*
 * Builds a JPush notification whose extras carry a video-consultation time change, lets the app
 * post it, and taps it. It checks that the tap starts the dialog screen showing the new service
 * time and that accepting finishes it. The payload nests twice: the change JSON is a string under
 * bizJson, and the extJson holding it is itself a string inside the extras. The Android id is set
 * before log-in and push init so the device alias used to address the notification is fixed.
 */
package com.tordania.main.ui.appointment.activity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.common.push.PushManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushHost;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push (here a JPush notification) opens the screen it points to: a changed video-consultation time, accepted. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatApptDialogActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    @Test
    public void aChangedTimeFromATappedJPushNotificationIsShownAndAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c0a7d2b9f4386");
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        PushManager.Companion.init(app);   // this phone's channel, JPush, started as after the privacy consent
        // Each idle of the main looper runs what the previous step posted: push init, the posting
        // of the notification, and the delivery of the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the started queue means the next intent read is the one the notification tap
        // starts.
        shadowOf(main).clearNextStartedActivities();
        String change = "{\"action\":10,\"content\":\"医生调整了您的视频问诊时间\",\"serviceId\":\"98001\","
                + "\"oldServiceTime\":\"2026-12-20 10:00:00\",\"newServiceTime\":\"2026-12-21 15:30:00\"}";
        String extras = new JSONObject().put("title", "视频问诊").put("content", "时间变更")
                .put("extJson", new JSONObject().put("action", 10).put("bizJson", change).toString()).toString();
        // The notification is addressed to the alias the push manager derives for this app.
        assertTrue(JPushHost.sendNotification(PushManager.Companion.deviceAlias(app), "视频问诊", "时间变更", extras));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected in the tray, so index 0 is the one just sent.
        shadowOf(tray).getAllNotifications().get(0).contentIntent.send();   // the tap
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoChatApptDialogActivity.class.getName(), next.getComponent().getClassName());
        VideoChatApptDialogActivity dialog = Robolectric.buildActivity(VideoChatApptDialogActivity.class, next).setup().get();
        // The dialog must show newServiceTime from the payload, not oldServiceTime.
        assertEquals("2026-12-21 15:30:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
        waitUntil("accepted", dialog::isFinishing);
    }
}
