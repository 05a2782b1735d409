/*
 * Logs a member in, lists their archives and treats the first row as the member's own archive in
 * both tests. One test checks that row's self tag and hidden delete control, then opens its
 * profile page. The other edits the marital status and confirms the change in the archives table
 * read through AccountTestSupport.
 */
package com.tordania.main.ui.profile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AccountTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The member's archives listed and one opened (its profile page), an archive's personal information edited (marital status). */
@RunWith(RobolectricTestRunner.class)
public class ArchivesListActivityTest {

    private ArchivesListActivity list;
    private View own;

    @Before
    public void setUp() throws Exception {
        G3MemberSupport.logInMember("13800138000", "123456");
        // The list loads asynchronously, so setUp blocks until at least one row exists. It then
        // takes the first child as the member's own archive, which the tests expect to sit at the
        // top.
        list = Robolectric.buildActivity(ArchivesListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil("archives listed", () -> rows.getChildCount() > 0);
        own = rows.getChildAt(0);
        // The loading overlay is expected to be removed from the view tree once rows appear, not
        // just hidden, hence assertNull rather than a visibility check.
        assertNull("no 加载中 over the archives", list.findViewById(R.id.tv_loading));
    }

    @Test
    public void ownArchiveOpensItsProfile() throws Exception {
        assertEquals("张明", ((TextView) own.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_self_tag).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.layout_delete).getVisibility());
        own.findViewById(R.id.layout_detail).performClick();
        // nextStarted(list) supplies the intent the detail click started, so the profile opens for
        // the archive chosen on the list.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, nextStarted(list)).setup().get();
        assertEquals("110101198506120015", ((TextView) profile.findViewById(R.id.tv_certificate_num)).getText().toString());
    }

    @Test
    public void editedArchiveIsSaved() throws Exception {
        own.findViewById(R.id.layout_edit).performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted(list)).setup().get();
        assertEquals("1985-06-12", ((TextView) edit.findViewById(R.id.tv_birth)).getText().toString());
        assertEquals("张明", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // Ticking rb_married and saving is expected to store marriage as 1 on the archive with id
        // 40001.
        edit.findViewById(R.id.rb_married).performClick();
        edit.findViewById(R.id.btn_sure).performClick();
        waitUntil("saved", edit::isFinishing);
        org.json.JSONArray archives = AccountTestSupport.table("archives");
        // Scans every archive row for id 40001 and returns on the first match; reaching the throw
        // means the saved table no longer holds that archive.
        for (int i = 0; i < archives.length(); i++) {
            if (archives.getJSONObject(i).getString("id").equals("40001")) {
                assertEquals(1, archives.getJSONObject(i).getInt("marriage"));
                return;
            }
        }
        throw new AssertionError("own archive not kept");
    }
}
