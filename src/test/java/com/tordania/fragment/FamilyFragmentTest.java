package com.tordania.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.activity.my.MyDataActivity;
import com.tordania.bean.family.FamilyListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** J17: the old family tab lists the account's family from the server; a member opens their data. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void familyListedAndMemberOpens() throws Exception {
        login();
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        View family = tab(main, FamilyFragment.class);
        ListView list = family.findViewById(R.id.xListView);
        waitUntil("family", () -> list.getAdapter().getCount() == 2 + 3);   // refresh header and footer
        FamilyListBean.FamiliesBean spouse = (FamilyListBean.FamiliesBean) list.getAdapter().getItem(2);
        assertEquals("李娜", spouse.getName());

        tapItem(list, 2);
        Intent data = nextStarted(main);
        assertEquals(MyDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals(200, data.getExtras().getInt("type"));
    }
}
