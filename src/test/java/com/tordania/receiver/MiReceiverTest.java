package com.tordania.receiver;

import android.content.Intent;

import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.queue.activity.QueueActivity;

import com.xiaomi.mipush.sdk.MiPushHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.receiver.PushTestSupport.APP_NOTIFIED;
import static com.tordania.receiver.PushTestSupport.USER;
import static com.tordania.receiver.PushTestSupport.assertOpens;
import static com.tordania.receiver.PushTestSupport.idle;
import static com.tordania.receiver.PushTestSupport.loggedInOnMainScreen;
import static com.tordania.receiver.PushTestSupport.notifications;
import static com.tordania.receiver.PushTestSupport.push;
import static com.tordania.receiver.PushTestSupport.tapLatestNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J85/J87/J15/J34/J48 from a Xiaomi push: MiReceiver notifies or routes the tap to the screen. */
@RunWith(RobolectricTestRunner.class)
public class MiReceiverTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        loggedInOnMainScreen();
        notifications().cancelAll();
    }

    @Test
    public void passThroughOfEachTypeNotifiesAndTapOpensItsScreen() throws Exception {
        for (Object[] row : APP_NOTIFIED) {
            assertTrue(MiPushHost.sendPassThrough(USER, push((Integer) row[0])));
            idle();
            Intent started = tapLatestNotification();
            assertOpens((Class<?>) row[1], started);
            if ((Integer) row[0] == 1) {
                assertEquals("5001", started.getStringExtra("id"));
            }
        }
    }

    @Test
    public void sdkNotificationTapOpensQueueAndTypesWithoutRouteOpenMain() throws Exception {
        // MiReceiver's own routing has no case for 10 (smart guidance): it opens the main screen like an unknown type.
        Object[][] routes = {{-1, QueueActivity.class}, {10, MainActivity.class}, {2, MainActivity.class}};
        for (Object[] row : routes) {
            assertTrue(MiPushHost.sendNotification(USER, "标题", "提醒",
                    Collections.singletonMap("params", push((Integer) row[0]))));
            idle();
            assertOpens((Class<?>) row[1], tapLatestNotification());
        }
    }
}
