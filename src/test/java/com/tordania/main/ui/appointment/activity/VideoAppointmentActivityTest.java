/*
 * Logs a member into the main screen, opens the appointments entry from the My tab and builds the
 * list screen from the intent that click started. It then cancels the first application and waits
 * for that row's status to change. setUp routes from the current app, sets the institution id and
 * clears the current user, so the log-in starts from no user.
 */
package com.tordania.main.ui.appointment.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member's video-consultation applications, one cancelled. */
@RunWith(RobolectricTestRunner.class)
public class VideoAppointmentActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    @Test
    public void aPendingApplicationIsCancelled() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        MainActivityTest.selectTab(main, R.id.navigation_my);
        // Clearing the started queue drops intents from the log-in and the tab switch, so the next
        // one read is the click's.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_my_appointment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        VideoAppointmentActivity list = Robolectric.buildActivity(VideoAppointmentActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(com.tordania.common.R.id.recycler_view);
        waitUntil("applications", () -> rows.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand so findViewHolderForAdapterPosition has bound
        // rows to return; without a layout it returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // The first row must start in the pending-review status for cancelling to apply to it.
        assertEquals("待审核", ((TextView) first.itemView.findViewById(R.id.rtv_status)).getText().toString());
        first.itemView.findViewById(R.id.btn_cancel).performClick();

        waitUntil("cancelled", () -> {
            // Layout is repeated on every poll so the row is rebound with the new status; the
            // holder is null-checked because it can be missing between updates.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
            return row != null && "已取消".equals(((TextView) row.itemView.findViewById(R.id.rtv_status)).getText().toString());
        });
    }
}
