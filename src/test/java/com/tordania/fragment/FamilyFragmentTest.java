/*
 * Exercises the old family tab of MainActivity against stubbed server data. Each test logs in,
 * opens the old main screen and selects the third radio-group child to show the family tab. It
 * then waits until the list's adapter holds the expected count, which includes a refresh header
 * and footer. The tests open a member's data page, open a verified member's questionnaire, or
 * remove a member and check both the server table and the local dao_family table.
 */
package com.tordania.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.activity.home.survey.SurveyActivity;
import com.tordania.activity.my.MyDataActivity;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.dao.DBUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The old family tab lists the account's family from the server; a member opens their data, or is removed from the swipe menu; a verified member's questionnaire opens. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    @After
    public void tearDown() throws Exception {
        // closeOld runs after each test, whether it passed or failed.
        closeOld();
    }

    @Test
    public void familyListedAndMemberOpens() throws Exception {
        login();
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        // tab returns the root view of the FamilyFragment shown in main.
        View family = tab(main, FamilyFragment.class);
        ListView list = family.findViewById(R.id.xListView);
        // Three members plus a header and a footer make five, so positions 1 to 3 are members.
        waitUntil("family", () -> list.getAdapter().getCount() == 2 + 3);   // refresh header and footer
        // Position 2 is the second member, expected to be 李娜.
        FamilyListBean.FamiliesBean spouse = (FamilyListBean.FamiliesBean) list.getAdapter().getItem(2);
        assertEquals("李娜", spouse.getName());

        tapItem(list, 2);
        Intent data = nextStarted(main);
        assertEquals(MyDataActivity.class.getName(), data.getComponent().getClassName());
        // Tapping a member starts the data page with an int extra type of 200.
        assertEquals(200, data.getExtras().getInt("type"));
    }

    @Test
    public void aVerifiedMembersQuestionnaireOpens() throws Exception {
        stub("POST", "reset", null);
        // This account yields one member, so the count is 2 + 1 and the member sits at position 1.
        logInAs("13700137000", "abc123");                               // real-name verified (state 20)
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        ListView list = tab(main, FamilyFragment.class).findViewById(R.id.xListView);
        waitUntil("family", () -> list.getAdapter().getCount() == 2 + 1);
        // A fresh row view from getView is enough to reach the questionnaire area's click handler;
        // the row does not have to be on screen.
        list.getAdapter().getView(1, null, list).findViewById(R.id.fam_layout_2).performClick();   // 健康问卷
        Intent survey = nextStarted(main);
        assertEquals(SurveyActivity.class.getName(), survey.getComponent().getClassName());
        // The questionnaire opens with type 2.
        assertEquals(2, survey.getExtras().getInt("type"));
    }

    @Test
    public void memberRemovedFromSwipeMenu() throws Exception {
        login();
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        ListView list = tab(main, FamilyFragment.class).findViewById(R.id.xListView);
        waitUntil("family", () -> list.getAdapter().getCount() == 2 + 3);
        // Removal waits until the member's get_id is no longer null; getId, read next, is the id
        // later searched for in the server table.
        waitUntil("family kept", () -> ((FamilyListBean.FamiliesBean) list.getAdapter().getItem(2)).get_id() != null);
        String id = ((FamilyListBean.FamiliesBean) list.getAdapter().getItem(2)).getId();
        ViewGroup row = (ViewGroup) list.getAdapter().getView(2, null, list);       // 李娜 and her swipe menu
        // The swipe row's second child holds the menu, whose first child is the remove button,
        // identified by its text.
        TextView remove = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        assertEquals("移除", remove.getText().toString());
        remove.performClick();
        // Worked example: three members become two, so the count drops from 5 to 4.
        waitUntil("removed", () -> list.getAdapter().getCount() == 2 + 2);
        assertFalse(table("families").toString().contains("\"id\":\"" + id + "\""));
        // The local dao_family table must hold exactly the two remaining rows.
        assertEquals(2, DBUtil.getInstance(main).query("dao_family").size());
    }
}
