/*
 * Shared helpers for the push receiver tests: logging USER in and opening the main screen,
 * building the push JSON the server would send, running the main looper, and tapping the single
 * notification in the tray. Tests call loggedInOnMainScreen first, then send a push, idle and tap.
 * tapLatestNotification cancels the tray after each tap, so every call expects exactly one
 * notification.
 */
package com.tordania.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tordania.R;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.message.activity.MessageActivity;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.service.activity.PayServiceActivity;
import com.tordania.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user on the main screen, pushes as the server sends them, and taps on the tray. */
final class PushTestSupport {

    /**
     * Serves as both the log-in phone number and the alias pushes are sent to.
     */
    static final String USER = "13800138000";

    /** Push types whose notification the app builds itself, and the screen a tap opens. */
    static final Object[][] APP_NOTIFIED = {
            {0, MessageActivity.class}, {1, InformationInfoActivity.class}, {3, AssessReportListActivity.class},
            {4, MainActivity.class}, {5, PayServiceActivity.class}, {6, PayServiceActivity.class},
            {7, MessageActivity.class}, {8, AssessSurveyActivity.class},
    };

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private PushTestSupport() {
    }

    /** Logs in and opens the main screen, which sets the push alias to the user name. */
    static MainActivity loggedInOnMainScreen() throws InterruptedException {
        // Clearing the flag first makes the wait below see this log-in rather than a flag left
        // over from before.
        AppConfig.getInstance().setIsLogin(false);
        AppConfig.getInstance().setMsgWitch(true); // the settings' message switch: notifications shown
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(USER);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());
        // The main screen is started only after log-in; idling then lets it run its queued
        // start-up work, such as setting the push alias.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Builds a push of the given type. For type 3 it yields messageId m3, messageType 3, a title
     * and msg ending in 3, a contentId of 5001, which type 1 taps carry as the id extra, and a
     * peopleId of 20001.
     */
    static String push(int type) {
        return "{\"messageId\":\"m" + type + "\",\"messageType\":" + type + ",\"timestamp\":\"202612170800\","
                + "\"notification\":{\"title\":\"标题" + type + "\",\"digest\":\"摘要\",\"msg\":\"内容" + type + "\","
                + "\"contentId\":\"5001\",\"peopleId\":\"20001\"}}";
    }

    /**
     * Runs every task currently due on the main looper; tasks delayed beyond the current time stay
     * queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NotificationManager notifications() {
        return (NotificationManager) application().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the newest notification in the tray and returns the screen the app then starts. */
    static Intent tapLatestNotification() throws Exception {
        // Exactly one notification must be shown, so when a test leaves more than one, the caller
        // must tap them directly.
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals("notifications in the tray", 1, shown.size());
        // Sending the content intent acts as the tap; idling lets the resulting start reach the
        // application's record.
        shown.get(0).contentIntent.send();
        idle();
        Intent started = shadowOf(application()).getNextStartedActivity();
        assertNotNull("the tap started no screen", started);
        // Empties the tray so the next call sees only the next push's notification.
        notifications().cancelAll();
        return started;
    }

    /**
     * Compares only the component's class name; the intent's extras and flags are not checked.
     */
    static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
