/*
 * Drives the home tab with custom push broadcasts, then opens the message centre and checks what
 * it lists and stores. Each test begins and ends by posting a reset to the stub server, and setup
 * also clears the login flag. Two pushes of different message types arrive, and the home unread
 * badge must turn visible. A tap on the message row yields the intent that builds the message
 * screen, whose two pager tabs must each list one row. The local message table must then hold both
 * rows marked read, and tapping the second tab's row passes the pushed content id on.
 */
package com.tordania.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.bean.home.message.PushBean;
import com.tordania.dao.DBUtil;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.logIn;
import static com.tordania.HomeTabSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pushed messages reach the message centre from the home tab, which marks them read. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        // The login flag is cleared so that logIn in the test starts logged out, not from whatever
        // an earlier test left in the shared config instance.
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    /** What the push host broadcasts for a custom message. */
    private static void push(String json) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, json);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper runs the receivers queued by sendBroadcast, so each message is
        // handled before push returns and the next step can see it.
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
    }

    @Test
    public void pushedMessagesAreListedAndMarkedRead() throws Exception {
        logIn();
        MainActivity main = startMain();
        View home = home(main).getView();
        // This push has messageType 0 and the next has 1, and the later check expects one row on
        // each pager tab, so the two types land on different tabs.
        push("{\"messageId\":\"m1\",\"messageType\":0,\"timestamp\":\"2025-03-05 09:00\","
                + "\"notification\":{\"title\":\"体检报告\",\"digest\":\"您的体检报告已生成\"}}");
        push("{\"messageId\":\"m2\",\"messageType\":1,\"timestamp\":\"2025-03-05 10:00\","
                + "\"notification\":{\"title\":\"高血压患者的日常管理\",\"digest\":\"规律测量血压\",\"contentId\":\"5003\"}}");
        waitUntil("unread badge", () -> home.findViewById(R.id.un_msg_image).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.msg_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        ViewPager pages = messages.findViewById(R.id.viewpager);
        // Both pages use the same list id, so each lookup starts from its own fragment's view
        // instead of from the activity.
        ListView system = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.lv);
        ListView news = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).getView().findViewById(R.id.lv);
        waitUntil("both messages", () -> system.getAdapter().getCount() == 1 && news.getAdapter().getCount() == 1);

        // both tabs have marked their rows read
        List<?> stored = DBUtil.getInstance(messages).query("dao_msg");
        assertEquals(2, stored.size());
        for (Object row : stored) {
            assertEquals(1, ((PushBean) row).getIsRead());
        }

        news.performItemClick(null, 0, 0);
        // Position 0 of the second tab is the message that carried contentId 5003, and the started
        // intent's id extra must hold that value.
        assertEquals("5003", shadowOf(messages).getNextStartedActivity().getStringExtra("id"));
    }
}
