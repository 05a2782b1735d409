/*
 * Sends Xiaomi pushes to the logged-in user through the MiPushHost test channel and checks which
 * screen a tapped notification starts. Pass-through messages must give one app-built notification
 * per type in APP_NOTIFIED; SDK notifications carry the push JSON under params and are routed on
 * tap. Each test relies on PushTestSupport to log in, idle the looper and read the single
 * notification in the tray.
 */
package com.tordania.receiver;

import android.content.Intent;

import android.app.Notification;

import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.queue.activity.QueueActivity;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.service.activity.PayServiceActivity;

import com.xiaomi.mipush.sdk.MiPushHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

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
import static org.robolectric.Shadows.shadowOf;

/** The queue, message, article, assessment-report and health-service messages from a Xiaomi push: MiReceiver notifies or routes the tap to the screen. */
@RunWith(RobolectricTestRunner.class)
public class MiReceiverTest {

    @Before
    public void setUp() throws Exception {
        // Resets the stub server, logs in on the main screen and empties the tray, so the first
        // tapLatestNotification sees only the notification just sent.
        stub("POST", "reset", null);
        loggedInOnMainScreen();
        notifications().cancelAll();
    }

    @Test
    public void passThroughOfEachTypeNotifiesAndTapOpensItsScreen() throws Exception {
        for (Object[] row : APP_NOTIFIED) {
            // Delivery to USER must succeed; the main screen set that alias at log-in.
            assertTrue(MiPushHost.sendPassThrough(USER, push((Integer) row[0])));
            idle();
            // tapLatestNotification also cancels all notifications, so the next type starts from
            // an empty tray.
            Intent started = tapLatestNotification();
            assertOpens((Class<?>) row[1], started);
            // Type 1 carries the push's contentId 5001 through to the started screen as the id
            // extra.
            if ((Integer) row[0] == 1) {
                assertEquals("5001", started.getStringExtra("id"));
            }
        }
    }

    @Test
    public void eachOfTwoPassThroughNotificationsOpensItsOwnScreen() throws Exception {
        // Two messages leave two notifications, which tapLatestNotification's one-only check would
        // reject, so each is tapped directly below.
        assertTrue(MiPushHost.sendPassThrough(USER, push(3)));
        assertTrue(MiPushHost.sendPassThrough(USER, push(5)));
        idle();
        Set<String> opened = new HashSet<>();
        for (Notification shown : shadowOf(notifications()).getAllNotifications()) {
            shown.contentIntent.send();
            idle();
            // A set of class names is compared, so the tray's order does not matter, only that
            // types 3 and 5 open their own screens.
            opened.add(shadowOf(PushTestSupport.application()).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList(AssessReportListActivity.class.getName(),
                PayServiceActivity.class.getName())), opened);
    }

    @Test
    public void sdkNotificationTapOpensQueueAndTypesWithoutRouteOpenMain() throws Exception {
        // MiReceiver's own routing has no case for 10 (smart guidance): it opens the main screen like an unknown type.
        Object[][] routes = {{-1, QueueActivity.class}, {10, MainActivity.class}, {2, MainActivity.class}};
        // Each row pairs a push type with the screen its tapped SDK notification must start; -1 is
        // the queue screen's case.
        for (Object[] row : routes) {
            // The push JSON goes in the params entry of the SDK notification rather than as
            // pass-through content.
            assertTrue(MiPushHost.sendNotification(USER, "标题", "提醒",
                    Collections.singletonMap("params", push((Integer) row[0]))));
            idle();
            assertOpens((Class<?>) row[1], tapLatestNotification());
        }
    }
}
