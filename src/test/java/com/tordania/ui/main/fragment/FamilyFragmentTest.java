/*
 * Deletes a family member by long press on the family tab, after setUp resets the stub server,
 * logs in and opens that tab through the family support helpers. Row 0 is the signed-in user and
 * row 1 the spouse, whose removal has to show up in the server's families table.
 */
package com.tordania.ui.main.fragment;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static com.tordania.FamilyDocumentSupport.familyTab;
import static com.tordania.FamilyDocumentSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Deleting a family member with a long press on the family tab. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    private RecyclerView members;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        MainActivity main = startLoggedIn("13800138000", "123456");
        members = familyTab(main, 3);
    }

    private void longPress(int position) {
        // getChildAt indexes laid-out rows, which match adapter positions only while the list is
        // not scrolled.
        members.getChildAt(position).findViewById(R.id.item_layout).performLongClick();
    }

    @Test
    public void longPressAndConfirmDeletesTheMember() throws Exception {
        longPress(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定删除该家人？",
                ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.ok_btn).performClick();
        waitUntil("the list without the spouse", () -> members.getAdapter().getItemCount() == 2);
        // The families table is searched as raw text, so peopleId 20002 must be absent in exactly
        // this JSON spelling.
        assertFalse(table("families").contains("\"peopleId\":\"20002\""));
    }

    @Test
    public void theSignedInUserCannotBeDeleted() {
        // The latest dialog is captured first so that assertSame, an identity check, can show that
        // no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        longPress(0);
        Dialog after = ShadowDialog.getLatestDialog();
        assertSame("no confirmation for the account holder", before, after);
        assertEquals(3, members.getAdapter().getItemCount());
    }
}
