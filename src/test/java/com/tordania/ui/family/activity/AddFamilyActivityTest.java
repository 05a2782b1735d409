/*
 * Tests of adding a family member: choose a relation from a wheel filled with the server's
 * relations, enter a phone, request an SMS code, type it and send. setUp logs in and keeps the
 * family tab's member list, which the tests watch grow, and the helpers open a fresh add screen
 * each time. The server's stored family rows show which person and relation were saved; wrong
 * input is checked through the app's toasts and its failure message.
 */
package com.tordania.ui.family.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.widget.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.launch;
import static com.tordania.FamilyDocumentSupport.pick;
import static com.tordania.FamilyDocumentSupport.popup;
import static com.tordania.FamilyDocumentSupport.smsCode;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static com.tordania.FamilyDocumentSupport.familyTab;
import static com.tordania.FamilyDocumentSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding a family member by relation, their phone and the SMS code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class AddFamilyActivityTest {

    private MainActivity main;
    private RecyclerView members;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        main = startLoggedIn("13800138000", "123456");
        // Kept so tests can wait for the member count the family tab shows after each add.
        members = familyTab(main, 3);
    }

    private AddFamilyActivity open() throws Exception {
        main.findViewById(R.id.add_family_layout).performClick();
        return launch(AddFamilyActivity.class, nextStarted(main));
    }

    /** Opens the relation wheel once the server's relations are in it, and picks one. */
    private static void chooseRelation(AddFamilyActivity add, int position) throws Exception {
        add.findViewById(R.id.relation_layout).performClick();
        WheelPicker picker = popup().findViewById(R.id.pick);
        waitUntil("relations", () -> picker.getData() != null && !picker.getData().isEmpty());
        pick(position);
    }

    private static void type(AddFamilyActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    private void add(int relation, String phone) throws Exception {
        AddFamilyActivity add = open();
        chooseRelation(add, relation);
        send(add, phone);
    }

    /** Requests the code for the phone, types it in and sends the new member. */
    private static void send(AddFamilyActivity add, String phone) throws Exception {
        type(add, R.id.phone_edit, phone);
        add.findViewById(R.id.get_code_tv).performClick();
        // The button's countdown text, starting 还剩, shows the server accepted the code request, so
        // smsCode can then read it.
        waitUntil("code sent", () -> ((TextView) add.findViewById(R.id.get_code_tv)).getText().toString().startsWith("还剩"));
        type(add, R.id.code_edit, smsCode(phone, "member"));
        add.findViewById(R.id.send_btn).performClick();
        waitUntil("member added", add::isFinishing);
    }

    @Test
    public void twoMembersAddedAppearOnTheFamilyTab() throws Exception {
        add(2, "13600136000");   // 母亲
        // The seeded family shows 3 members, so each successful add raises the count by one.
        waitUntil("4 members", () -> members.getAdapter().getItemCount() == 4);
        add(7, "13700137000");   // 兄弟
        waitUntil("5 members", () -> members.getAdapter().getItemCount() == 5);
        // Wheel position 2, 母亲, is saved as roleId 3 for the person behind 13600136000.
        assertTrue(table("families").contains("\"peopleId\":\"20005\",\"roleId\":3"));
    }

    @Test
    public void theRelationShownIsSavedAfterTheWheelIsTurnedAndCancelled() throws Exception {
        AddFamilyActivity add = open();
        chooseRelation(add, 2);   // 母亲
        // Turning the wheel to position 7 and cancelling must leave the relation chosen before.
        add.findViewById(R.id.relation_layout).performClick();
        ((WheelPicker) popup().findViewById(R.id.pick)).setSelectedItemPosition(7);
        popup().findViewById(R.id.cancel_tv).performClick();
        assertEquals("母亲", ((TextView) add.findViewById(R.id.relation_tv)).getText().toString());
        send(add, "13600136000");
        assertTrue(table("families").contains("\"peopleId\":\"20005\",\"roleId\":3"));
    }

    @Test
    public void inputMistakesShowTheAppsMessages() throws Exception {
        AddFamilyActivity add = open();
        type(add, R.id.phone_edit, "13600136000");
        add.findViewById(R.id.get_code_tv).performClick();
        // Without a relation no code is requested.
        assertEquals("请选择您的家人与您的关系", ShadowToast.getTextOfLatestToast());

        chooseRelation(add, 0);
        add.findViewById(R.id.send_btn).performClick();
        // Sending before requesting a code is refused.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        type(add, R.id.phone_edit, "1360013");
        add.findViewById(R.id.get_code_tv).performClick();
        // A seven-digit phone is refused before any request.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeAddsNobody() throws Exception {
        AddFamilyActivity add = open();
        chooseRelation(add, 0);
        type(add, R.id.phone_edit, "13600136000");
        add.findViewById(R.id.get_code_tv).performClick();
        waitUntil("code sent", () -> ((TextView) add.findViewById(R.id.get_code_tv)).getText().toString().startsWith("还剩"));
        String code = smsCode("13600136000", "member");
        // Picks a code that cannot match the one sent.
        type(add, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        add.findViewById(R.id.send_btn).performClick();
        waitUntil("refusal", () -> "发送失败".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hud_message)).getText().toString()));
        // After the refusal the screen stays open and no family row for the new person exists.
        assertFalse(add.isFinishing());
        assertFalse(table("families").contains("\"peopleId\":\"20005\""));
    }
}
