/*
 * The old message centre is reached from the first row of the My section after login. Its pager
 * must have three tabs. Tab 0's list must hold two messages, with the expected title first. Moving
 * to tab 2 must bring up a list with one message. The list helper finds a tab's MessageFragment by
 * its "index" argument and returns null until that fragment's view exists.
 */
package com.tordania.activity.home.message;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.bean.home.message.MessageBean;
import com.tordania.fragment.home.message.MessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapMyRow;
import static org.junit.Assert.assertEquals;

/** The old message centre has a tab per family member with that member's messages, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void eachMemberHasTheirMessages() throws Exception {
        login();
        MessageActivity centre = tapMyRow(oldMain(), 0, MessageActivity.class);
        ViewPager pages = centre.findViewById(R.id.msg_viewPager);
        // Three tabs means one per family member.
        waitUntil("a tab per member", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // list(centre, 0) is null until the first page's fragment has a view, so the null check is
        // part of the wait.
        waitUntil("own messages", () -> list(centre, 0) != null && list(centre, 0).getAdapter().getCount() == 2);
        assertEquals("每天喝多少水才合适",
                ((MessageBean.MessagesEntity) list(centre, 0).getAdapter().getItem(0)).getNotify().getTitle());
        // With ViewPager's default offscreen limit of 1, page 2 need not be created while page 0
        // is current. Selecting it lets its fragment build a view.
        pages.setCurrentItem(2);
        waitUntil("father's messages", () -> list(centre, 2) != null && list(centre, 2).getAdapter().getCount() == 1);
    }

    /**
     * Any MessageFragment found must have arguments, or getArguments().getInt throws. The view
     * check skips pages that are not created yet.
     */
    private static ListView list(MessageActivity centre, int index) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments().getInt("index") == index && f.getView() != null) {
                return f.getView().findViewById(R.id.msg_listView);
            }
        }
        return null;
    }
}
