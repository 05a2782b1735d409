/*
 * Logs in, opens the account's family member list from the my tab, opens the only member's editor
 * and from it the tag chooser, which starts with three items. Tags are added through a dialog
 * opened from the list's last row: a duplicate name must bring up a tip, and a new name grows the
 * list to four. The new tag is chosen and saved, and its result is handed back by hand to the
 * editor. The editor's save result is then handed to the member list, whose first row must show
 * the new tag.
 */
package com.tordania.main.ui.member.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A family member's tag chosen from the member's tags, a new tag added first (an existing name is refused). */
@RunWith(RobolectricTestRunner.class)
public class MemberTagActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /**
     * Measuring and laying out on a 1000 by 2000 canvas makes the list bind holders so positions
     * can be looked up. It returns the same list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Depth-first search of the view tree for the first EditText, returning null if there is none.
     * It reaches the dialog's input field without knowing its id.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list's last button and enters the name in the dialog it opens. */
    private static void addTag(RecyclerView tags, String name) {
        // Read before layout. With three items the last position is 2; with four it is 3.
        int last = tags.getAdapter().getItemCount() - 1;
        laidOut(tags).findViewHolderForAdapterPosition(last).itemView.performClick();
        // Assumes the latest dialog is the one the tap just opened. It must be an androidx
        // AlertDialog or the cast fails.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(ask.getWindow().getDecorView()).setText(name);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNewTagIsAddedAndGivenToAFamilyMember() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138000", "123456");
        MainActivityTest.selectTab(main, R.id.navigation_my);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_kith_and_kin).performClick();
        MyMemberListActivity members = Robolectric.buildActivity(MyMemberListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.recycler_view);
        // The account must have exactly one family member.
        waitUntil("members", () -> list.getAdapter().getItemCount() == 1);
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row starts the editor for a result, so the intent comes from the for-result queue.
        // It is kept so the result delivered later can be matched to it.
        Intent edit = shadowOf(members).getNextStartedActivityForResult().intent;
        EditMemberActivity editor = Robolectric.buildActivity(EditMemberActivity.class, edit).setup().get();

        editor.findViewById(R.id.tv_tag).performClick();
        Intent choose = shadowOf(editor).getNextStartedActivityForResult().intent;
        MemberTagActivity tagScreen = Robolectric.buildActivity(MemberTagActivity.class, choose).setup().get();
        RecyclerView tags = tagScreen.findViewById(R.id.rv_tag);
        // The list starts with three items, and addTag treats the last one as the add button.
        waitUntil("the member's tags", () -> tags.getAdapter().getItemCount() == 3);

        // This name already exists among the tags, so the expected outcome is a tip dialog, not a
        // new row.
        addTag(tags, "家人");
        waitUntil("refused", () -> {
            Dialog tip = ShadowDialog.getLatestDialog();
            TextView message = tip == null ? null : tip.findViewById(com.tordania.common.R.id.tv_message);
            return message != null && "标签已存在".contentEquals(message.getText());
        });
        // This name is new, so the list grows from three items to four.
        addTag(tags, "邻居");
        waitUntil("added", () -> tags.getAdapter().getItemCount() == 4);
        // After the add, the new tag sits at position 2 and the add button moves to position 3.
        // Selecting the tag must show its name in rtv_tag.
        laidOut(tags).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("邻居", ((TextView) tagScreen.findViewById(R.id.rtv_tag)).getText().toString());
        tagScreen.findViewById(R.id.btn_save).performClick();

        // Separately built activities do not pass results to each other. The tag screen's result
        // intent is therefore delivered to the editor by hand, with the intent the editor started
        // it with.
        shadowOf(editor).receiveResult(choose, Activity.RESULT_OK, shadowOf(tagScreen).getResultIntent());
        assertEquals("邻居", ((TextView) editor.findViewById(R.id.tv_tag)).getText().toString());
        editor.findViewById(R.id.btn_finish).performClick();
        waitUntil("saved", editor::isFinishing);
        // The editor's result reaches the member list with null data, and the list must then show
        // the new tag on its first row.
        shadowOf(members).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil("the member's new tag", () -> {
            RecyclerView.ViewHolder row = laidOut(list).findViewHolderForAdapterPosition(0);
            return row != null && "邻居".contentEquals(((TextView) row.itemView.findViewById(R.id.tv_tag)).getText());
        });
    }
}
