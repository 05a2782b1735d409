/*
 * Checks the home tab's member switcher. Choosing the other family member must change the shown
 * name, task count, current user id and health data, and choosing the first member again must
 * bring back the own tasks. The choose helper opens the switcher dialog from the header, expects
 * two members, taps one and confirms. A second test builds the dialog directly with one blank
 * member and checks that confirming without a choice neither closes it nor calls back.
 */
package com.tordania.main.ui.member.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AppTestSupport;
import com.tordania.MemberDeviceSupport;
import com.tordania.common.bean.MemberBean;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;
import com.tordania.main.ui.member.dialog.SwitchMemberDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Switch the family member the home tab shows (their tasks and health summary) and back. */
@RunWith(RobolectricTestRunner.class)
public class SwitchMemberFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    @Test
    public void choosingAnotherMemberShowsTheirTasksAndData() throws Exception {
        // Both stubs are registered before logging in. The second carries a blood pressure record
        // for member 30003 with values 112 and 72, which the other member's card is later expected
        // to show.
        AppTestSupport.stub("POST", "reset", null);
        AppTestSupport.stub("POST", "tables/healthRecords", "{\"kind\":\"bp\",\"id\":\"k14\",\"memberId\":\"30003\","
                + "\"recordMode\":2,\"sbp\":112,\"dbp\":72,\"recordTime\":\"2026-01-05 09:00:00\"}");
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        TextView name = main.findViewById(R.id.container_switch_member).findViewById(R.id.tv_name);
        TextView count = main.findViewById(R.id.tv_task_count);
        // Before any switch, the own member is shown with a task count of 1/3.
        waitUntil("own member shown", () -> "张明".equals(name.getText().toString()) && "1/3".equals(count.getText().toString()));

        choose(main, 1);
        // Position 1 is the other member. Once the count reads 0/1, the name and the current user
        // id are checked.
        waitUntil("wife's tasks", () -> "0/1".equals(count.getText().toString()));
        assertEquals("妻子", name.getText().toString());
        assertEquals("30003", UserManager.INSTANCE.getCurrentUser().getCurrentUserId());
        // No tv_loading view may remain inside layout_state after the switch.
        assertNull("no loading left", main.findViewById(R.id.layout_state).findViewById(com.tordania.common.R.id.tv_loading));
        RecyclerView cards = main.findViewById(com.tordania.health.R.id.rv_health_data);
        // The first health card's value comes from the stubbed record: sbp 112 and dbp 72 read as
        // 112/72.
        waitUntil("wife's blood pressure", () -> {
            RecyclerView.ViewHolder bp = MemberDeviceSupport.laidOut(cards).findViewHolderForAdapterPosition(0);
            return bp != null && "112/72".contentEquals(((TextView) bp.itemView.findViewById(com.tordania.health.R.id.tv_value)).getText());
        });

        choose(main, 0);
        // Switching back must restore both the 1/3 count and the two rows of today's tasks.
        waitUntil("own tasks again", () -> "1/3".equals(count.getText().toString())
                && ((RecyclerView) main.findViewById(R.id.rv_today_task)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void confirmingBeforeAnyMemberIsMarkedKeepsTheDialogOpen() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        // One blank MemberBean and an empty string are enough to show the dialog. The callback
        // fails the test if it is ever called.
        SwitchMemberDialog dialog = new SwitchMemberDialog(main, Collections.singletonList(new MemberBean()), "",
                member -> fail("no member was chosen"));
        dialog.show();
        dialog.findViewById(R.id.btn_ok).performClick();
        // With no member marked, confirming must leave the dialog open.
        assertTrue(dialog.isShowing());
    }

    /** Picks the member at position in the header's dialog. */
    private static void choose(MainActivity main, int position) {
        ((View) main.findViewById(R.id.iv_arrow).getParent()).performClick();
        // The switcher opens from a tap on the arrow's parent view, and the dialog it shows is
        // taken as the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView members = MemberDeviceSupport.laidOut(dialog.findViewById(R.id.rv_member));
        // The account must have exactly two members, which the positions 0 and 1 used by the tests
        // rely on.
        assertEquals(2, members.getAdapter().getItemCount());
        members.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Confirm is pressed after the row tap, so the member just marked is the one applied.
        dialog.findViewById(R.id.btn_ok).performClick();
    }
}
