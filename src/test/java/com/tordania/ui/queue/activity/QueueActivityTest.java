/*
 * Follows one queue number from the push that opens the queue screen, through scanning a
 * department code, to the server calls that advance the queue. Setup binds a Robolectric-built
 * QueueService into the application, logs in and starts the main screen. It then waits for the
 * bind and sends the JPush opened-notification broadcast, which must start QueueActivity. Tests
 * move the queue with the stub's next and pass calls, then poll the screen's number fields until
 * they match. MainActivity.queueBind, the stored queue data and the QueueUtil singleton outlive a
 * test, so setup and tearDown clear all three.
 */
package com.tordania.ui.queue.activity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.queue.service.QueueService;
import com.tordania.util.AppConfig;
import com.tordania.util.QueueUtil;
import com.zxing.code.CaptureActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.cameraAllowed;
import static com.tordania.HomeTabSupport.frameState;
import static com.tordania.HomeTabSupport.logIn;
import static com.tordania.HomeTabSupport.scan;
import static com.tordania.HomeTabSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A queue number taken at an exam department and followed live over the queue's STOMP channel. */
@RunWith(RobolectricTestRunner.class)
public class QueueActivityTest {

    private ServiceController<QueueService> service;
    private QueueActivity queue;

    @Before
    public void openQueue() throws Exception {
        stub("POST", "reset", null);
        // Logged out first so logIn() starts from the same state whatever the previous test left.
        AppConfig.getInstance().setIsLogin(false);
        forgetQueue();
        cameraAllowed();
        // Android creates the queue service when the main screen binds it
        Application app = RuntimeEnvironment.getApplication();
        // Registering the created service's binder under QueueService's component lets the main
        // screen's bindService receive it under Robolectric.
        service = Robolectric.buildService(QueueService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, QueueService.class),
                service.get().onBind(null));
        logIn();
        MainActivity main = startMain();
        waitUntil("queue service bound", () -> MainActivity.queueBind != null);

        // the exam centre's push "take a number" (type -1), opened from the notification shade
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The extra is JSON whose params field is itself a JSON string, hence the doubled
        // escaping.
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"params\":\"{\\\"messageType\\\":-1}\"}");
        app.sendBroadcast(opened);
        // Idling the main looper delivers the broadcast before the test looks for the screen it
        // started.
        shadowOf(app.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QueueActivity.class.getName(), next.getComponent().getClassName());
        queue = Robolectric.buildActivity(QueueActivity.class, next).setup().get();
        // The test expects the same frame state 2 again once a number is done and after a refused
        // scan.
        assertEquals(2, frameState(queue.getWindow().getDecorView()));
    }

    @After
    public void tearDown() throws Exception {
        // queueBind is used here before forgetQueue sets it to null.
        MainActivity.queueBind.disconnect();
        service.destroy();
        forgetQueue();
        // the queue helper is a process-wide singleton holding this test's screen as its listener
        ReflectionHelpers.setStaticField(QueueUtil.class, "queueUtil", null);
        stub("POST", "reset", null);
    }

    /** No number held and no bound service left from an earlier test (the app keeps both for the process). */
    private static void forgetQueue() {
        AppConfig.getInstance().deleteBusinessId();
        AppConfig.getInstance().deleteQueue();
        MainActivity.queueBind = null;
    }

    private void scanned(String text) throws Exception {
        queue.findViewById(R.id.queue_btn).performClick();
        // The button starts the scanner for a result, and the scanner is built from that same
        // intent and fed the text by scan(). Its result code and data are then handed back to the
        // queue screen the way onActivityResult would receive them.
        Intent open = shadowOf(queue).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        scan(capture, text);
        shadowOf(queue).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The queue's calls reach only an app already following them. */
    private static void followed() throws InterruptedException {
        // The stub call throws AssertionError or IOException until the app listens on queue B01.
        // Each failure counts as not yet, and the first success ends the wait.
        waitUntil("the app follows the queue", () -> {
            try {
                stub("GET", "queue/B01/listening", null);
                return true;
            } catch (AssertionError | IOException notYet) {
                return false;
            }
        });
    }

    private String text(int id) {
        return ((TextView) queue.findViewById(id)).getText().toString();
    }

    private void waitFor(String current, String before) throws InterruptedException {
        // Both fields must match together, so a half-updated screen does not end the wait.
        waitUntil("called " + current, () -> current.equals(text(R.id.current_num_tv)) && before.equals(text(R.id.before_num_tv)));
    }

    @Test
    public void numberIsTakenAndFollowedUntilItIsDone() throws Exception {
        scanned("{\"businessId\":\"B01\",\"centerId\":\"C1001\"}");
        followed();
        // number 3 is being called and 4 waits: this device gets 5
        waitFor("3", "2");
        assertEquals("5", text(R.id.my_num_tv));

        // Each next call is expected to move the called number up by one and the count ahead down
        // by one: 3 and 2, then 4 and 1, then 5 and 0, when this device's number is called.
        stub("POST", "queue/B01/next", null);
        waitFor("4", "1");
        stub("POST", "queue/B01/next", null);
        waitFor("5", "0");
        assertEquals("当前排号号码已到您，请您到科室检查", text(R.id.hint_check_tv));
        // and the device is told so
        assertNotNull(shadowOf((NotificationManager) queue.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1));

        // One more call moves past number 5, and the screen must return to frame state 2 with the
        // stored queue state at 0.
        stub("POST", "queue/B01/next", null);
        waitUntil("done", () -> frameState(queue.getWindow().getDecorView()) == 2);
        assertEquals(0, AppConfig.getInstance().getQueueData().getState());
    }

    @Test
    public void passedNumberQueuesAgainAtTheEnd() throws Exception {
        scanned("{\"businessId\":\"B01\",\"centerId\":\"C1001\"}");
        followed();
        waitFor("3", "2");
        stub("POST", "queue/B01/next", null);
        // Two calls bring number 5 up. Pass then skips it, which must show the invalid layout.
        stub("POST", "queue/B01/next", null);
        waitFor("5", "0");
        stub("POST", "queue/B01/pass", null);
        waitUntil("passed", () -> queue.findViewById(R.id.invalid_layout).getVisibility() == View.VISIBLE);

        // Queuing again must issue number 6 with one number ahead of it.
        queue.findViewById(R.id.again_queue_btn).performClick();
        waitUntil("in line again", () -> "6".equals(text(R.id.my_num_tv)));
        assertEquals("1", text(R.id.before_num_tv));
    }

    @Test
    public void codeOfNoDepartmentIsRefused() throws Exception {
        // A plain code string instead of JSON with a businessId must be refused with a toast, and
        // the screen stays in its empty state.
        scanned("TJ20250301001");
        assertEquals("扫码解析错误,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, frameState(queue.getWindow().getDecorView()));
    }
}
