/*
 * Opens the card editor after login and switches off the second card, 睡眠. It then drives the
 * activity through pause, stop and destroy, and waits for the CardEditEvent the screen posts once
 * the server has taken the save. A second editor must then show that card off and the first card
 * still on. SaveListener is registered only around the destroy, so it hears the save that leaving
 * triggers.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.HomeTestSupport;
import com.tordania.R;
import com.tordania.device.widget.DKSwitchButton;
import com.tordania.ui.health.event.CardEditEvent;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The health cards are listed from the server; a card switched off stays off after leaving. */
@RunWith(RobolectricTestRunner.class)
public class HealthCardEditActivityTest {

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
    }

    @Test
    public void aCardSwitchedOffIsSavedWhenLeaving() throws Exception {
        HomeTestSupport.login();
        // Waits until the user data has an id before the editor is built.
        waitUntil("user id", () -> AppConfig.getInstance().getUserData().getId() != null);
        // Built with Robolectric directly so the test holds the controller and can end the
        // activity's lifecycle itself below.
        ActivityController<HealthCardEditActivity> first = Robolectric.buildActivity(HealthCardEditActivity.class).setup();
        RecyclerView rv = first.get().findViewById(R.id.rv);
        // Eight cards from the server and at least two rows laid out, so child 1 exists.
        waitUntil("cards", () -> rv.getAdapter().getItemCount() == 8 && rv.getChildCount() > 1);
        View second = rv.getChildAt(1);
        assertEquals("睡眠", ((TextView) second.findViewById(R.id.card_name_tv)).getText().toString());
        DKSwitchButton sw = second.findViewById(R.id.sw_btn);
        assertTrue(sw.isOpen());
        // One click turns the switch off; the change is only saved when the screen is left.
        sw.performClick();
        assertFalse(sw.isOpen());
        SaveListener listener = new SaveListener();
        // Registered before the lifecycle ends, since the event is posted during leaving.
        EventBus.getDefault().register(listener);
        first.pause().stop().destroy();
        waitUntil("saved", listener.saved::get);
        // Unregistered so the listener does not stay on the default bus for later tests.
        EventBus.getDefault().unregister(listener);

        HealthCardEditActivity again = HomeTestSupport.start(HealthCardEditActivity.class, null);
        RecyclerView rv2 = again.findViewById(R.id.rv);
        waitUntil("cards again", () -> rv2.getAdapter().getItemCount() == 8 && rv2.getChildCount() > 1);
        assertFalse(((DKSwitchButton) rv2.getChildAt(1).findViewById(R.id.sw_btn)).isOpen());
        // The first card was never touched, so it stays on.
        assertTrue(((DKSwitchButton) rv2.getChildAt(0).findViewById(R.id.sw_btn)).isOpen());
    }

    /** Hears the event the screen posts once the server has taken its save. */
    public static class SaveListener {
        /**
         * Set by the subscriber and polled by waitUntil.
         */
        final AtomicBoolean saved = new AtomicBoolean();

        @Subscriber
        public void onCardsEdited(CardEditEvent event) {
            saved.set(true);
        }
    }
}
