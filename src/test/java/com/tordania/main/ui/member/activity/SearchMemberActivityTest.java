/*
 * Logs in, taps the home screen's add-role button to reach the member search, and searches by
 * phone number. A known number must open the result screen, whose add button leads to an
 * application form. Sending that form must finish it with a success toast. An unknown number must
 * show the no-such-member tip instead.
 */
package com.tordania.main.ui.member.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Add a family member: search by phone number, then apply. */
@RunWith(RobolectricTestRunner.class)
public class SearchMemberActivityTest {

    /**
     * Built in setUp from the intent the add-role tap queued. Both tests search from it.
     */
    private SearchMemberActivity search;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        UserManager.INSTANCE.setCurrentUser(null);
        MainActivity main = MainActivityTest.logInAndOpenMain("13800138002", "123456");
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_add_role).performClick();
        search = Robolectric.buildActivity(SearchMemberActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void searchFor(String phone) {
        ((EditText) search.findViewById(R.id.et_search)).setText(phone);
        // The keyword label must mirror the typed number, with its prefix, as soon as the text is
        // set and before the search is started.
        assertEquals("搜索：" + phone, ((TextView) search.findViewById(R.id.tv_keyword)).getText().toString());
        search.findViewById(R.id.ll_search_action).performClick();
    }

    @Test
    public void aFoundMemberIsAskedToBecomeFamily() throws Exception {
        searchFor("13800138001");
        // peek leaves the intent in the queue, so the wait can keep polling. The intent is popped
        // on the next line only once it exists.
        waitUntil("found", () -> shadowOf(search).peekNextStartedActivity() != null);
        SearchMemberResultActivity result = Robolectric.buildActivity(SearchMemberResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("王芳", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        result.findViewById(R.id.btn_add).performClick();

        // The add button's intent is popped from the result screen's shadow and used to build the
        // application form.
        Intent apply = shadowOf(result).getNextStartedActivity();
        ApplyAddMemberActivity form = Robolectric.buildActivity(ApplyAddMemberActivity.class, apply).setup().get();
        ((EditText) form.findViewById(R.id.et_desc)).setText("我是赵强");
        form.findViewById(R.id.btn_send).performClick();
        // Sending counts as done when the form finishes and the latest toast carries the sent
        // text.
        waitUntil("sent", form::isFinishing);
        assertEquals("申请已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNumberSaysNoSuchMember() throws Exception {
        searchFor("13999999999");
        TextView tip = search.findViewById(R.id.tv_no_exist_tip);
        // Only the tip's visibility is checked. No assertion is made about started activities for
        // the unknown number.
        waitUntil("tip", () -> tip.getVisibility() == View.VISIBLE);
    }
}
