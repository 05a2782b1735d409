/*
 * Opens the data screen twice from the old home: once from the My tab's name view for the account
 * itself, and once from a family tab row for a member. In each case the nickname row opens the
 * edit screen, a new value is saved until the editor's result code is 1, and that result is
 * delivered back to the data screen, which must then show the new value in row 1. The family test
 * also checks the value shown before editing and the toast for an empty save.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.tordania.bean.my.MyDataBean;
import com.tordania.fragment.FamilyFragment;
import com.tordania.fragment.MyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.login;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.tapActionbarRight;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tab;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A family member's data from the old family tab; the nickname edited on the server and shown again; likewise the account's own data from the old My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    /** The account's own data from the old My tab's header; the nickname edited and reloaded. */
    @Test
    public void ownNicknameEditedAndReloaded() throws Exception {
        login();
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(3).performClick();
        tab(main, MyFragment.class).findViewById(R.id.my_name).performClick();
        MyDataActivity data = open(main, MyDataActivity.class);
        ListView rows = data.findViewById(R.id.mydata_listview);
        tapItem(rows, 1);                                                 // 昵称
        // Captured before the editor opens, so the result can later be sent back as a reply to
        // this request.
        Intent edit = shadowOf(data).peekNextStartedActivityForResult().intent;
        DataEditActivity editor = open(data, DataEditActivity.class);
        ((EditText) editor.findViewById(R.id.dataedit_et)).setText("伟伟");
        tapActionbarRight(editor);
        // Result code 1 from the editor marks a finished save.
        waitUntil("saved", () -> shadowOf(editor).getResultCode() == 1);
        // The result is forwarded by hand with code 1 and no data; the data screen is expected to
        // reload from it.
        shadowOf(data).receiveResult(edit, 1, null);
        waitUntil("reloaded", () -> "伟伟".equals(((MyDataBean) rows.getAdapter().getItem(1)).getContent()));
    }

    @Test
    public void nicknameEditedAndReloaded() throws Exception {
        login();
        MainActivity main = oldMain();
        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        ListView family = tab(main, FamilyFragment.class).findViewById(R.id.xListView);
        // The family list must hold five rows before row 2 is tapped.
        waitUntil("family", () -> family.getAdapter().getCount() == 5);
        tapItem(family, 2);                                               // 李娜
        MyDataActivity data = open(main, MyDataActivity.class);
        ListView rows = data.findViewById(R.id.mydata_listview);
        // Row 1 of the data list shows the member's nickname before editing.
        assertEquals("李娜", ((MyDataBean) rows.getAdapter().getItem(1)).getContent());

        tapItem(rows, 1);
        Intent edit = shadowOf(data).peekNextStartedActivityForResult().intent;
        DataEditActivity editor = open(data, DataEditActivity.class);
        tapActionbarRight(editor);
        // Saving an empty field is refused by a toast, and the editor stays open for the next try.
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.dataedit_et)).setText("娜娜");
        tapActionbarRight(editor);
        waitUntil("saved", () -> shadowOf(editor).getResultCode() == 1);

        // As in the own-data test, the saved result is delivered by hand so the row shows the new
        // nickname.
        shadowOf(data).receiveResult(edit, 1, null);
        waitUntil("reloaded", () -> "娜娜".equals(((MyDataBean) rows.getAdapter().getItem(1)).getContent()));
    }
}
