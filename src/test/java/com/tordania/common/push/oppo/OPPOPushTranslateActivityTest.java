/*
 * Covers the OPPO push trampoline activity, which reads a JSON message from its "data" extra,
 * finishes itself and routes the message. With no other activity running, it starts SplashActivity
 * with the parsed message under PushManager.PUSH_DATA. With an activity already running, it posts
 * the message on the default EventBus and starts nothing. A payload that is not a message object
 * is dropped.
 */
package com.tordania.common.push.oppo;

import android.app.Activity;
import android.content.Intent;

import com.tordania.common.bean.PushMessageBean;
import com.tordania.common.push.PushManager;
import com.tordania.main.ui.welcome.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push (here OPPO's) opens through the newest start when the app is not running, else on the running app. */
@RunWith(RobolectricTestRunner.class)
public class OPPOPushTranslateActivityTest {

    /**
     * A message whose extJson holds an action code and a bizJson string, so parsing covers the
     * nested object.
     */
    private static final String MESSAGE = "{\"title\":\"复诊提醒\",\"content\":\"明天复诊\",\"extJson\":{\"action\":10,\"bizJson\":\"{}\"}}";

    /**
     * Subscriber that plays the running app's main screen, keeping every PushMessageBean posted to
     * it.
     */
    public static class MainScreen {
        final List<PushMessageBean> opened = new ArrayList<>();

        @Subscribe
        public void onNoticeClick(PushMessageBean message) {
            opened.add(message);
        }
    }

    /**
     * Starts the trampoline with the given JSON under "data" and runs it through its whole setup,
     * so its routing has already happened on return.
     */
    private static OPPOPushTranslateActivity tap(String json) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OPPOPushTranslateActivity.class).putExtra("data", json);
        return Robolectric.buildActivity(OPPOPushTranslateActivity.class, tap).setup().get();
    }

    @Test
    public void appNotRunningStartsTheAppWithTheMessage() {
        OPPOPushTranslateActivity trampoline = tap(MESSAGE);
        // The trampoline finishes at once; it has no screen of its own.
        assertTrue(trampoline.isFinishing());
        Intent start = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        PushMessageBean message = start.getParcelableExtra(PushManager.PUSH_DATA);
        assertEquals("复诊提醒", message.getTitle());
        // The action comes back as an Integer taken from the nested extJson.
        assertEquals(Integer.valueOf(10), message.getExtJson().getAction());
    }

    @Test
    public void runningAppGetsTheMessageOnItsMainScreen() {
        // A plain activity is started first so the app counts as running.
        Robolectric.buildActivity(Activity.class).setup();
        MainScreen main = new MainScreen();
        EventBus.getDefault().register(main);
        OPPOPushTranslateActivity trampoline = tap(MESSAGE);
        // Nothing is started while the app runs; the message goes over the bus instead.
        assertNull(shadowOf(trampoline).getNextStartedActivity());
        assertEquals(1, main.opened.size());
        assertEquals("明天复诊", main.opened.get(0).getContent());

        // a payload that is no message opens nothing
        tap("[1]");
        // The count is checked after the array payload, which shows that no second post was made.
        assertEquals(1, main.opened.size());
        // Unregisters so the shared default bus does not keep this subscriber for later tests.
        EventBus.getDefault().unregister(main);
    }
}
