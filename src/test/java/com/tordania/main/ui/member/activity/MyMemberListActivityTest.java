/*
 * Logs in as a third account, opens its family member list from the my tab, renames the only
 * member through the editor and then deletes it. The editor's result is handed back to the list by
 * hand. The list must show the new name after the rename and be empty after the delete.
 */
package com.tordania.main.ui.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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

/** The member's family members, one renamed, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyMemberListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /**
     * Lays the list out so position 0 has a bound holder. It returns null when the list has no
     * rows.
     */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0);
    }

    /**
     * Returns null instead of throwing when there is no first row, so it can be polled before the
     * list fills.
     */
    private static String firstName(RecyclerView list) {
        RecyclerView.ViewHolder row = firstRow(list);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aFamilyMemberIsRenamedThenDeleted() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138002", "123456");
        MainActivityTest.selectTab(main, R.id.navigation_my);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_kith_and_kin).performClick();
        MyMemberListActivity members = Robolectric.buildActivity(MyMemberListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.recycler_view);
        // Waiting for the expected name first ensures the list has loaded before its count is
        // checked. The count must then be exactly one.
        waitUntil("members", () -> "同事".equals(firstName(list)));
        assertEquals(1, list.getAdapter().getItemCount());

        // The holder lookup works without another layout because firstName has just laid the list
        // out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(members).getNextStartedActivityForResult().intent;
        EditMemberActivity editor = Robolectric.buildActivity(EditMemberActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_remark)).setText("老同事");
        editor.findViewById(R.id.btn_finish).performClick();
        waitUntil("saved", editor::isFinishing);
        // Separately built activities do not pass results to each other, so the list receives the
        // editor's RESULT_OK here with the intent it started the editor with.
        shadowOf(members).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil("renamed", () -> "老同事".equals(firstName(list)));

        // Delete is pressed, the member row is tapped and delete is pressed again. Only after this
        // whole sequence must the list be empty.
        members.findViewById(R.id.btn_delete).performClick();
        firstRow(list).itemView.performClick();
        members.findViewById(R.id.btn_delete).performClick();
        waitUntil("deleted", () -> list.getAdapter().getItemCount() == 0);
    }
}
