package com.tordania.receiver;

import android.content.Intent;

import cn.jpush.android.api.JPushHost;

import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.queue.activity.QueueActivity;
import com.tordania.ui.queue.activity.QueueIntellectActivity;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J85/J87/J15/J34/J48 from a JPush push: the app's receiver turns it into a notification whose tap opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        loggedInOnMainScreen();
        notifications().cancelAll();
    }

    @Test
    public void customMessageOfEachTypeNotifiesAndTapOpensItsScreen() throws Exception {
        for (Object[] row : APP_NOTIFIED) {
            int type = (Integer) row[0];
            assertTrue(JPushHost.sendMessage(USER, push(type)));
            idle();
            Intent started = tapLatestNotification();
            assertOpens((Class<?>) row[1], started);
            assertNotNull(started.getSerializableExtra("pushBean"));
            if (type == 1) {
                assertEquals("7", started.getStringExtra("id"));
            } else if (type == 3 || type == 8) {
                assertEquals(type == 3 ? 1 : 2, started.getIntExtra("type", 0));
            }
        }
    }
}
