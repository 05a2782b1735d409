/*
 * Logs in and waits for the message tab's badge to count three unread messages. It then checks the
 * tab's per-type counts and opens the system type list. Back on the tab's category list, it finds
 * the system notice category by its label and opens it. Reading that category's two messages must
 * drop the badge to one, and deleting one of them must leave one message.
 */
package com.tordania.main.ui.message.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordania.AppTestSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.main.ui.message.activity.CategoryMessageListActivity;
import com.tordania.main.ui.message.activity.TypeMessageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Messages by category: unread counts, a category read, a message deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /**
     * Lays the list out on a 1000 by 2000 canvas so holders exist for lookup, and returns it for
     * chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void aCategoryIsReadAndOneOfItsMessagesDeleted() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // getBadge returns null until a badge exists, so it is checked for null before its number
        // is read.
        waitUntil("tab badge", () -> nav.getBadge(R.id.navigation_message) != null
                && nav.getBadge(R.id.navigation_message).getNumber() == 3);
        MainActivityTest.selectTab(main, R.id.navigation_message);
        TextView system = main.findViewById(R.id.system_msg_count);
        // The system type count must show 2 while the warning count is hidden.
        waitUntil("type counts", () -> "2".equals(system.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.warning_msg_count).getVisibility());
        main.findViewById(R.id.layout_system_msg).performClick();
        // The type list is built from the next intent on main's shadow. The queue is not cleared
        // before this tap.
        TypeMessageListActivity type = Robolectric.buildActivity(TypeMessageListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView typeCategories = type.findViewById(R.id.recycler_view);
        waitUntil("the type's categories", () -> typeCategories.getAdapter().getItemCount() == 1);
        // No loading label may remain over the type's categories once its single row has arrived.
        assertNull("no 加载中 over the categories", type.findViewById(R.id.tv_loading));
        RecyclerView categories = main.findViewById(R.id.list_view_msg);
        waitUntil("categories", () -> categories.getAdapter().getItemCount() == 3);

        // Cleared here so the intent popped after the category tap is the one that tap started.
        shadowOf(main).clearNextStartedActivities();
        RecyclerView.ViewHolder systemRow = null;
        // Rows are matched by their category label rather than by position, so the order of the
        // three categories does not matter.
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = laidOut(categories).findViewHolderForAdapterPosition(i);
            if ("系统通知".equals(((TextView) row.itemView.findViewById(R.id.tv_category)).getText().toString())) {
                systemRow = row;
            }
        }
        systemRow.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        CategoryMessageListActivity list = Robolectric.buildActivity(CategoryMessageListActivity.class, next).setup().get();
        RecyclerView messages = list.findViewById(R.id.recycler_view);
        waitUntil("messages", () -> messages.getAdapter().getItemCount() == 2);
        // Opening the category reads its two messages, which takes the badge from 3 to 1.
        waitUntil("read", () -> nav.getBadge(R.id.navigation_message).getNumber() == 1);

        // Delete is pressed, the first message is tapped and delete is pressed again. The list
        // must then shrink from two messages to one.
        list.findViewById(R.id.btn_delete).performClick();
        laidOut(messages).findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewById(R.id.btn_delete).performClick();
        waitUntil("deleted", () -> messages.getAdapter().getItemCount() == 1);
    }
}
