/*
 * Tests the chat screen against the IM service. In the first test a member logs in by password,
 * joins IM and sends a text that must appear last in the message column. In the second, two doctor
 * texts must both show: one sent before the chat opens and one sent while it is open. In the
 * third, without IM login, the chat closes with the library's not-logged-in toast.
 */
package com.tordania.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tordania.AppTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.common.manager.ImManager;
import com.tordania.common.manager.TimeProvider;
import com.tordania.user.R;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A member joins IM on login and chats with a doctor; a sent message is kept and shown, and a
 * text the doctor sends while the chat is open shows on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Kept in a field so tearDown can destroy the chat even after a failed assertion; the last
     * test uses a local variable and leaves this null.
     */
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        // Disconnecting first means each test starts without an IM session left by a previous one.
        ImManager.INSTANCE.disconnect();
    }

    /** No IM session or open chat outlives the test (they keep fetching messages while logged in). */
    @After
    public void tearDown() {
        if (chat != null) chat.destroy();
        ImManager.INSTANCE.disconnect();
    }

    @Test
    public void sentMessageIsShownInTheConversation() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login form to password mode before the phone, password and protocol box are
        // filled.
        login.findViewById(R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // IM connects only after the app session is open, and the test waits for the IM login
        // before opening the chat.
        waitUntil("session open", () -> TimeProvider.INSTANCE.isLogin());
        ImManager.INSTANCE.connect();
        waitUntil("IM login", TUILogin::isUserLogined);

        ARouter.getInstance().build("/chat/chat").withString("name", "李医生").withString("id", "30002").navigation();
        // ARouter's start is recorded, not run; after idling, the recorded intent with its name
        // and id extras is built into the chat.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        chat = Robolectric.buildActivity(ChatActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View page = chat.get().chatFragment.requireView();
        // The chat's views are found by tag inside the fragment's view.
        LinearLayout messages = page.findViewWithTag("chat_messages");
        ((EditText) page.findViewWithTag("chat_input")).setText("医生您好，我的血压偏高");
        page.findViewWithTag("chat_send").performClick();

        waitUntil("the message in the conversation", () -> messages.getChildCount() > 0);
        // The sent message is expected as the last child, shown as a TextView.
        TextView last = (TextView) messages.getChildAt(messages.getChildCount() - 1);
        assertEquals("医生您好，我的血压偏高", last.getText().toString());
    }

    @Test
    public void textFromTheDoctorShowsOnTheOpenChat() throws Exception {
        String doctor = ChatVideoActivityTest.doctorToken();
        // The doctor sends the first text before the member logs in, so it can only appear as
        // history when the chat opens.
        ChatVideoActivityTest.call("POST", "http://im.example/v4/im/messages", doctor,
                new JSONObject().put("to", "30001").put("text", "张明您好，记得量血压").toString());
        G3MemberSupport.logInMember("13800138000", "123456");
        ImManager.INSTANCE.connect();
        waitUntil("IM login", TUILogin::isUserLogined);
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("name", "李医生").putExtra("id", "30002")).setup();
        LinearLayout messages = chat.get().chatFragment.requireView().findViewWithTag("chat_messages");
        waitUntil("the earlier text", () -> "张明您好，记得量血压".equals(lastText(messages)));

        // This text goes out while the chat is open and must arrive through the screen's ongoing
        // fetches.
        ChatVideoActivityTest.call("POST", "http://im.example/v4/im/messages", doctor,
                new JSONObject().put("to", "30001").put("text", "明天上午来复查").toString());
        waitUntil("the doctor's new text", () -> "明天上午来复查".equals(lastText(messages)));
    }

    /**
     * Returns null while the column is empty so the polling keeps waiting; every child is cast to
     * TextView.
     */
    private static String lastText(LinearLayout messages) {
        int n = messages.getChildCount();
        return n == 0 ? null : ((TextView) messages.getChildAt(n - 1)).getText().toString();
    }

    @Test
    public void withoutImLoginTheChatCloses() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // No IM login has happened, so the chat finishes during setup; the toast shows once the
        // main looper has run.
        assertTrue(chat.isFinishing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(com.tencent.qcloud.tuikit.tuichat.R.string.chat_tips_not_login), ShadowToast.getTextOfLatestToast());
    }
}
