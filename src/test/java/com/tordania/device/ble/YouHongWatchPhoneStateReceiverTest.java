/*
 * Checks that phone events reach a connected watch. A logged-in member with the watch in range
 * opens it connected and turns call reminders on. The phone-state receiver is then fed a ringing
 * broadcast and an idle one, and the notification listener gets a notification under
 * NotifyListenerService.WECHAT_PACKAGE. After each step the test waits until the watch's shown log
 * holds the expected entry: a code, a label and the number or message text, separated by bars.
 */
package com.tordania.device.ble;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.jstyle.standin.StandinWatch;
import com.tordania.MemberDeviceSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.DeviceTestSupport.waitFor;

/** A call and an app's notification on the phone reach the connected watch in use. */
@RunWith(RobolectricTestRunner.class)
public class YouHongWatchPhoneStateReceiverTest {

    /**
     * The watch object used by each test, built from a model name and a MAC; it records what it
     * was sent to show.
     */
    private final StandinWatch watch = new StandinWatch("J2025-A1", "C0:00:00:00:00:21");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test starts with a logged-in member and the watch reachable over Bluetooth.
        MemberDeviceSupport.loginMember();
        MemberDeviceSupport.inRange(watch);
    }

    /**
     * Builds a phone-state broadcast with the given state and a fixed incoming number.
     */
    private Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800001234");
    }

    @Test
    public void forwardsACallAndANotification() throws Exception {
        // Connects the watch before any event so forwarded items have somewhere to go.
        MemberDeviceSupport.openConnected(watch, 2, 0);
        RemindSettings.INSTANCE.setCallPhoneRemindOn(true);

        YouHongWatchPhoneStateReceiver receiver = new YouHongWatchPhoneStateReceiver();
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        // The ringing state shows on the watch with code 0 and the incoming number.
        waitFor("call on the watch", () -> watch.getShown().contains("0|来电|13800001234"));
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        // Going idle after ringing shows as a hang-up with code 255 and the same number.
        waitFor("hang-up on the watch", () -> watch.getShown().contains("255|挂断|13800001234"));

        Notification message = new Notification.Builder(app, "chat")
                .setContentTitle("张三").setContentText("晚上好").setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        NotifyListenerService listener = Robolectric.buildService(NotifyListenerService.class).create().get();
        // Posts the notification under NotifyListenerService.WECHAT_PACKAGE, as both package and
        // op package.
        listener.onNotificationPosted(new StatusBarNotification(NotifyListenerService.WECHAT_PACKAGE,
                NotifyListenerService.WECHAT_PACKAGE, 1, null, 10001, 0, 0, message, Process.myUserHandle(), 0L));
        // The watch shows the notification's title and text under code 2.
        waitFor("message on the watch", () -> watch.getShown().contains("2|张三|晚上好"));
    }
}
