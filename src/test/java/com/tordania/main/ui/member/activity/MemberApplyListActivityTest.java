/*
 * Logs in as a second account, opens the message tab, taps its single message category and accepts
 * the one family request it lists. The test checks the applicant's name, then taps accept and
 * checks that the row's status label becomes visible with the added text.
 */
package com.tordania.main.ui.member.activity;

import android.view.View;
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
import static org.robolectric.Shadows.shadowOf;

/** A request to become family, reached from its new-member message, accepted. */
@RunWith(RobolectricTestRunner.class)
public class MemberApplyListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        // Clears the current user so the login inside the test starts with no user.
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /**
     * Lays the list out on a 1000 by 2000 canvas before looking up position 0, so the holder is
     * bound. The result can still be null, which the accepted check guards against.
     */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aRequestFromItsMessageIsAccepted() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138001", "123456");
        MainActivityTest.selectTab(main, R.id.navigation_message);
        RecyclerView categories = main.findViewById(R.id.list_view_msg);
        // This account's message list must hold exactly one category.
        waitUntil("new-member message", () -> categories.getAdapter().getItemCount() == 1);
        // Clearing before the tap makes the next popped intent the one the category row starts.
        shadowOf(main).clearNextStartedActivities();
        firstRow(categories).itemView.performClick();
        MemberApplyListActivity applies = Robolectric.buildActivity(MemberApplyListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView list = applies.findViewById(com.tordania.common.R.id.recycler_view);
        waitUntil("request", () -> list.getAdapter().getItemCount() == 1);
        // The name is read inside the wait condition, so it is read again on each check until it
        // matches.
        waitUntil("applicant", () -> "孙丽".equals(((TextView) firstRow(list).itemView.findViewById(R.id.tv_name)).getText().toString()));
        firstRow(list).itemView.findViewById(R.id.btn_accept).performClick();
        // firstRow runs again on each check, so a rebound row is picked up. A null holder or
        // status view counts as not yet accepted.
        waitUntil("accepted", () -> {
            RecyclerView.ViewHolder accepted = firstRow(list);
            TextView status = accepted == null ? null : accepted.itemView.findViewById(R.id.tv_status);
            return status != null && status.getVisibility() == View.VISIBLE && "已添加".equals(status.getText().toString());
        });
    }
}
