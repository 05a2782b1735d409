/*
 * Logs a member in, opens the emergency contact editor, fills its single blank row and saves. It
 * then finds the archive with id 40001 in the archives table and expects the entered name and
 * phone as its first contact.
 */
package com.tordania.main.ui.profile.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.AccountTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.main.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The member's emergency contacts written and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditEmergencyContactActivityTest {

    @Test
    public void contactIsSaved() throws Exception {
        G3MemberSupport.logInMember("13800138000", "123456");
        EditEmergencyContactActivity contacts = Robolectric.buildActivity(EditEmergencyContactActivity.class).setup().get();
        RecyclerView rows = contacts.findViewById(R.id.rv_contact);
        // Exactly one row is awaited because the editor is expected to start with a single empty
        // contact, and the fields below are filled on child 0.
        waitUntil("blank row", () -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).setText("张丽");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_phone)).setText("13900001111");
        contacts.findViewById(R.id.btn_save).performClick();
        // The screen closes once saving is done, so isFinishing marks the point at which the table
        // can be read.
        waitUntil("saved", contacts::isFinishing);
        org.json.JSONArray archives = AccountTestSupport.table("archives");
        for (int i = 0; i < archives.length(); i++) {
            if (archives.getJSONObject(i).getString("id").equals("40001")) {
                JSONObject saved = archives.getJSONObject(i).getJSONArray("contacts").getJSONObject(0);
                assertEquals("张丽", saved.getString("contactName"));
                assertEquals("13900001111", saved.getString("phone"));
                return;
            }
        }
        throw new AssertionError("own archive not kept");
    }
}
