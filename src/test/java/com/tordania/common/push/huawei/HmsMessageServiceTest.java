/*
 * Checks that the Huawei push service turns a new token into a RegisterPushEvent on the default
 * EventBus. A subscriber collects the events, the service is created under Robolectric, and it is
 * fed an empty token and then a real one.
 */
package com.tordania.common.push.huawei;

import com.tordania.common.event.RegisterPushEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A push channel's new token is announced for the device's registration with the back end, under the channel's code. */
@RunWith(RobolectricTestRunner.class)
public class HmsMessageServiceTest {

    /**
     * Subscriber that records every RegisterPushEvent it receives, in arrival order.
     */
    public static class MainScreen {
        final List<RegisterPushEvent> events = new ArrayList<>();

        @Subscribe
        public void onRegisterPushEvent(RegisterPushEvent event) {
            events.add(event);
        }
    }

    @Test
    public void newTokenIsAnnouncedAndAnEmptyOneIsNot() {
        MainScreen main = new MainScreen();
        EventBus.getDefault().register(main);
        HmsMessageService service = Robolectric.buildService(HmsMessageService.class).create().get();
        service.onNewToken("");
        service.onNewToken("hms-token-1");
        // A single event, which shows that the empty token produced none.
        assertEquals(1, main.events.size());
        // The event carries the channel code expected for this push channel, together with the
        // token itself.
        assertEquals("12389", main.events.get(0).getChannelCode());
        assertEquals("hms-token-1", main.events.get(0).getToken());
        // Unregisters so that later tests posting on the shared default bus do not reach this
        // subscriber.
        EventBus.getDefault().unregister(main);
    }
}
