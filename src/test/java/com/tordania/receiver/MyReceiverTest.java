/*
 * Sends JPush pushes to the logged-in user through the JPushHost test channel and checks the
 * notifications the app's receiver builds and the screens their taps start. Covered are every type
 * in APP_NOTIFIED, two notifications keeping separate intents, SDK notifications for the queue
 * types, a tap while no app process runs that goes through the splash and main screens, the forced
 * log-out message, and the article screen's share sheet.
 */
package com.tordania.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushHost;

import com.tordania.R;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.message.activity.MessageActivity;
import com.tordania.ui.queue.activity.QueueActivity;
import com.tordania.ui.queue.activity.QueueIntellectActivity;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.welcome.SplashActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.receiver.PushTestSupport.APP_NOTIFIED;
import static com.tordania.receiver.PushTestSupport.USER;
import static com.tordania.receiver.PushTestSupport.application;
import static com.tordania.receiver.PushTestSupport.assertOpens;
import static com.tordania.receiver.PushTestSupport.idle;
import static com.tordania.receiver.PushTestSupport.loggedInOnMainScreen;
import static com.tordania.receiver.PushTestSupport.notifications;
import static com.tordania.receiver.PushTestSupport.push;
import static com.tordania.receiver.PushTestSupport.tapLatestNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The queue, message, article, assessment-report and health-service messages from a JPush push: the app's receiver turns it into a notification whose tap opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Before
    public void setUp() throws Exception {
        // Starts each test from a reset stub, a fresh log-in and an empty tray, the state that
        // push delivery and tapLatestNotification rely on.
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
            // Every tap intent carries the parsed push as the serializable pushBean extra.
            assertNotNull(started.getSerializableExtra("pushBean"));
            if (type == 1) {
                assertEquals("5001", started.getStringExtra("id"));
            } else if (type == 3 || type == 8) {
                assertEquals(type == 3 ? 1 : 2, started.getIntExtra("type", 0));
            }
        }
    }

    @Test
    public void earlierNotificationOpensItsOwnScreen() throws Exception {
        // push(0) and push(1) give titles ending in 0 and 1, so the earlier one is picked out by
        // its title below.
        assertTrue(JPushHost.sendMessage(USER, push(0)));
        assertTrue(JPushHost.sendMessage(USER, push(1)));
        idle();
        for (Notification shown : shadowOf(notifications()).getAllNotifications()) {
            // Only the type-0 notification is tapped; its screen must be MessageActivity and not
            // type 1's article screen, which shows each notification keeps its own intent.
            if ("标题0".equals(shown.extras.getString(Notification.EXTRA_TITLE))) {
                shown.contentIntent.send();
            }
        }
        idle();
        assertOpens(MessageActivity.class, shadowOf(application()).getNextStartedActivity());
    }

    @Test
    public void sdkNotificationTapOpensQueueScreensAndUnknownTypeOpensMain() throws Exception {
        // The app builds no notification of its own for these types: a custom message is dropped.
        assertTrue(JPushHost.sendMessage(USER, push(10)));
        idle();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        Object[][] routes = {{10, QueueIntellectActivity.class}, {-1, QueueActivity.class}, {2, MainActivity.class}};
        for (Object[] row : routes) {
            // push ends with }} that closes notification and then the root; the replacement closes
            // notification, adds an appUserDetail object beside it and closes the root again.
            String guidance = push((Integer) row[0]).replace("}}", "},\"appUserDetail\":{\"yyid\":\"T001\",\"line\":\"排队中\"}}");
            // The whole push goes under params inside the SDK notification's extras JSON.
            assertTrue(JPushHost.sendNotification(USER, "标题", "提醒", "{\"params\":" + guidance + "}"));
            idle();
            Intent started = tapLatestNotification();
            assertOpens((Class<?>) row[1], started);
            // writeToParcel throws if any extra cannot be written to a parcel, so every extra on
            // the routed intent must be parcelable.
            started.writeToParcel(Parcel.obtain(), 0); // a device parcels the intent it starts
        }
    }

    @Test
    public void tapAfterAppClosedStartsLauncherThatOpensTheScreen() throws Exception {
        // Marks the app as already started at its installed version before the tap.
        AppConfig.getInstance().setIsFirst(false);
        AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(application()));
        assertTrue(JPushHost.sendNotification(USER, "标题", "提醒", "{\"params\":" + push(3) + "}"));
        idle();
        ActivityManager am = (ActivityManager) application().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app look as if it is not running when the notification
        // is tapped.
        shadowOf(am).setProcesses(Collections.emptyList());

        Intent launch = tapLatestNotification();
        // The tap therefore starts the launcher screen instead of the report list, and the push
        // has to survive the splash and main screens before the report list opens.
        assertOpens(SplashActivity.class, launch);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main screen forwards to the assessment report list, the screen push type 3 maps to
        // in APP_NOTIFIED.
        assertOpens(AssessReportListActivity.class, nextStarted(restarted));
    }

    @Test
    public void loginOnAnotherDeviceLogsOutWithDialogAndStopsPushes() throws Exception {
        // Type 9 is the log-in-elsewhere message: it clears the login flag and shows a dialog.
        assertTrue(JPushHost.sendMessage(USER, push(9)));
        idle();
        assertFalse(AppConfig.getInstance().getIsLogin());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // logging out cleared the push alias on the main screen
        assertFalse(JPushHost.sendMessage(USER, push(0)));
    }

    @Test
    public void articlePushOpensTheArticleWhichSharesThroughTheShareSheet() throws Exception {
        assertTrue(JPushHost.sendMessage(USER, push(1)));
        idle();
        Intent started = tapLatestNotification();
        InformationInfoActivity article = Robolectric.buildActivity(InformationInfoActivity.class, started).setup().get();
        TextView title = article.findViewById(R.id.info_name);
        // The article screen fills its title once content 5001 is loaded, so the test waits for
        // that title.
        waitUntil("the article", () -> "体检前需要注意什么".contentEquals(title.getText()));

        ViewGroup actionbar = article.findViewById(R.id.actionbar);
        // The share action is the last child of the action bar.
        actionbar.getChildAt(actionbar.getChildCount() - 1).performClick();
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; its text is a link ending in
        // content 5001's page path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("体检前需要注意什么", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/discoveryapi/v1/content/5001/page"));
    }
}
