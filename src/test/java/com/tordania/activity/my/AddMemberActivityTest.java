/*
 * Logs in, switches the old home to its third tab, and opens the add-member screen from the last
 * view in the family tab's title bar. Saving with both fields empty must be refused with a toast.
 * A relation is then picked from a popup list, a nickname is typed, and saving must show the
 * success message and add a families row with the matching role id.
 */
package com.tordania.activity.my;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.fragment.FamilyFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.popup;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** A family profile added from the old family tab with a relation and a nickname. */
@RunWith(RobolectricTestRunner.class)
public class AddMemberActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void memberAddedWithRelationAndNickname() throws Exception {
        login();
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        ViewGroup bar = tab(main, FamilyFragment.class).findViewById(R.id.title_bar);
        // The add button is taken to be the title bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        AddMemberActivity add = open(main, AddMemberActivity.class);
        tapActionbarRight(add);
        assertEquals("昵称，家庭关系 不能为空", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.addmem_relation).performClick();
        // The popup is looked up again on each poll, and its relation list must be there with ten
        // entries before a row is tapped.
        waitUntil("relations", () -> {
            ListView relations = popup().findViewById(R.id.addmem_relationlist);
            return relations != null && relations.getAdapter().getCount() == 10;
        });
        // Row index 2 is the one picked; the roleId check below expects 3 for it.
        tapItem(popup().findViewById(R.id.addmem_relationlist), 2);                // 母亲
        ((EditText) add.findViewById(R.id.addmem_nickname)).setText("王秀英");
        tapActionbarRight(add);
        waitUntil("added", () -> "添加成功".equals(hudMessage()));
        JSONArray families = table("families");
        // The newest families row is the last one in the table, and its roleId must be 3 for
        // relation row 2.
        assertEquals(3, families.getJSONObject(families.length() - 1).getInt("roleId"));
    }
}
