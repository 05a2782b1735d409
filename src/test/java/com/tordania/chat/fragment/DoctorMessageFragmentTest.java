/*
 * Drives the doctor's message tab end to end: it logs a doctor in, posts one chat message from a
 * member account over HTTP, waits for the main screen to be started and then finds the tab's
 * fragment. The list is then checked in order. First come two rows with the sender on top and the
 * message as its preview. A long-press pin moves the second row to the top. A search leaves one
 * row, and clearing it restores two. Last, a tap on the top row starts a chat carrying that
 * member's name. The row and text helpers force a layout before each lookup so that view holders
 * exist.
 */
package com.tordania.chat.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.G3DoctorSupport;
import com.tordania.chat.R;
import com.tordania.chat.activity.ChatActivity;
import com.tordania.chat.activity.ChatVideoActivityTest;
import com.tordania.common.manager.ImManager;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.home.activity.MainActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The doctor's message tab lists the signed members with the last message of each chat; a
 * long press pins a member on top, a search narrows the list, a tap opens the chat with that member.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorMessageFragmentTest {

    @After
    public void tearDown() {
        // Disconnects the shared IM singleton after each test so its connection does not carry
        // into the next test in the same process.
        ImManager.INSTANCE.disconnect();
    }

    @Test
    public void signedMembersByLastMessagePinnedOnTopAndOpenedToChat() throws Exception {
        // Disconnects first as well, so the test starts without a connection left over from an
        // earlier test.
        ImManager.INSTANCE.disconnect();
        G3DoctorSupport.logInDoctor();
        // Logs in as a member and keeps the token from the response's data object; the member
        // needs it to post the message below.
        String member = ChatVideoActivityTest.call("POST", "https://api.member.example:9000/memberapi/auth/login", null,
                "{\"mobile\":\"13800138000\",\"password\":\"123456\"}").getJSONObject("data").getString("token");
        // Sends one message to the doctor's account so that member's row has a last message to
        // show.
        ChatVideoActivityTest.call("POST", "http://im.example/v4/im/messages", member,
                new JSONObject().put("to", "30002").put("text", "医生您好，今天血压偏高").toString());
        // A one-element array, so the lambda below can keep the intent it found between polls.
        Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> {
            // Pulls the next started activity only until a MainActivity intent is held; intents
            // for other screens are replaced by the following one on the next poll.
            if (next[0] == null || !MainActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        // Builds the main screen from the very intent the login flow started, so its extras reach
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        MainActivityTest.selectTab(main, com.tordania.main.R.id.navigation_message);
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoctorMessageFragment).findFirst().get();

        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        // The list fills asynchronously; two rows are expected, one per signed member.
        waitUntil("the signed members", () -> list.getAdapter().getItemCount() == 2);
        // The member who just sent a message sorts first, with that message as the row's preview.
        assertEquals("张明", text(list, 0, R.id.tv_name));
        assertEquals("医生您好，今天血压偏高", text(list, 0, R.id.tv_message));
        // Keeps the second row's name to recognise it after pinning and in the chat intent.
        String second = text(list, 1, R.id.tv_name);
        row(list, 1).itemView.performLongClick();
        // Picks the first item of the long-press dialog, the item the test relies on to pin the
        // member.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Pinning moves the member from row 1 to row 0.
        waitUntil("pinned on top", () -> second.equals(text(list, 0, R.id.tv_name)));
        EditText search = tab.requireView().findViewById(R.id.et_search);
        // A one-character search, submitted through the keyboard's search action, leaves one
        // matching row.
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        // Clearing the text restores both rows without a search action, so the list reacts to the
        // text change itself.
        search.setText("");
        waitUntil("all again", () -> list.getAdapter().getItemCount() == 2);

        // Drops the intents started so far, so the next one read is the chat that the tap starts.
        shadowOf(main).clearNextStartedActivities();
        // Row 0 holds the pinned member at this point.
        row(list, 0).itemView.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(second, chat.getStringExtra("name"));
    }

    /**
     * Measures the list and lays it out in a 1000 by 2000 area before the lookup; without a layout
     * pass no rows are bound and the lookup returns null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns null while the row is not laid out, so waitUntil conditions can poll before any rows
     * exist instead of throwing.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = row(list, position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
