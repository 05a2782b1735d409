/*
 * Robolectric tests that drive the base-data screen through the app's real navigation: setUp logs
 * in, opens the document hub, taps the report entry, accepts the prompt asking for basic
 * information and launches BaseDataActivity from the intent that prompt started. Each test then
 * edits fields through the same popups, pickers and grids a user would, presses the action bar and
 * checks the stub server's tables, toasts, dialogs or the screen's own text. The `data` field is
 * set only in setUp and every helper reads it, so helpers are usable only after setUp has waited
 * for the screen's data to arrive.
 */
package com.tordania.ui.document.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.actionbar;
import static com.tordania.FamilyDocumentSupport.fromMyTab;
import static com.tordania.FamilyDocumentSupport.launch;
import static com.tordania.FamilyDocumentSupport.pick;
import static com.tordania.FamilyDocumentSupport.popup;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static com.tordania.FamilyDocumentSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base data for assessment, reached from the hub's 报告 while no ID number is on record. */
@RunWith(RobolectricTestRunner.class)
public class BaseDataActivityTest {

    private BaseDataActivity data;

    @Before
    public void setUp() throws Exception {
        // Resetting the stub server before login gives every test the same seeded records and
        // sessions that the later table checks compare against.
        stub("POST", "reset", null);
        MyDocumentActivity document = fromMyTab(startLoggedIn("13800138000", "123456"), 0, MyDocumentActivity.class);
        document.findViewById(R.id.report_layout).performClick();
        // With no ID number on record, the report entry shows this hint instead of opening
        // reports; its ok button is what starts the base-data screen.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("请完善您的基本信息，系统才能根据您的信息查找您的报告数据",
                ((TextView) hint.findViewById(R.id.dialog_content)).getText().toString());
        hint.findViewById(R.id.ok_btn).performClick();
        data = launch(BaseDataActivity.class, nextStarted(document));
        // The screen fills in asynchronously, so the seeded job text is used as the signal that
        // the whole record has been shown before any test reads a field.
        waitUntil("my base data", () -> "脑力劳动".equals(text(R.id.my_job_tv)));
    }

    private String text(int id) {
        return ((TextView) data.findViewById(id)).getText().toString();
    }

    /**
     * Validation happens when the popup is confirmed, not while typing, so a wrong number shows
     * its toast right after this helper returns.
     */
    private void typeIdNumber(String id) {
        data.findViewById(R.id.my_idcard_layout).performClick();
        ((EditText) popup().findViewById(R.id.name_edit)).setText(id);
        popup().findViewById(R.id.name_ok_tv).performClick();
    }

    @Test
    public void editedBaseDataIsSavedToMyRecord() throws Exception {
        assertEquals("张伟", text(R.id.my_name_tv));
        assertEquals("男", text(R.id.my_sex_tv));
        assertEquals("172cm", text(R.id.my_height_tv));
        assertEquals("70.5kg", text(R.id.my_weight_tv));

        data.findViewById(R.id.my_height_layout).performClick();
        // Wheel position 80 reads back as 180cm, replacing the seeded 172cm.
        pick(80);
        assertEquals("180cm", text(R.id.my_height_tv));
        typeIdNumber("11010519491231002X");
        // 是否吸烟: 否
        ListView questions = data.findViewById(R.id.base_lv);
        // Robolectric does not lay out list children on its own, so the question list and then the
        // smoking grid must be populated before getChildAt returns anything.
        shadowOf(questions).populateItems();
        GridView smoke = questions.getChildAt(0).findViewById(R.id.item_gv);
        shadowOf(smoke).populateItems();
        smoke.performItemClick(smoke.getChildAt(1), 1, 1);

        // As these tests use it, true presses the action bar's right (save) button and false its
        // back button.
        actionbar(data, true);
        waitUntil("saved", data::isFinishing);
        // Finishing the screen only means the save returned; the user record in AppConfig is
        // refreshed later, so the test waits for the new ID number there too.
        waitUntil("my record refreshed from the server",
                () -> "11010519491231002X".equals(AppConfig.getInstance().getUserData().getIdcardno()));
        String people = table("people");
        assertTrue(people, people.contains("\"idcardno\":\"11010519491231002X\""));
        // the screen sends the new height as the base-data answer and, at the same time, the old one
        // inside the whole profile, so the person record's height depends on which comes last
        String answers = table("answers");
        assertTrue(answers, answers.contains("\"questionId\":\"q202-1\",\"value\":\"{\\\"answer\\\":[\\\"180\\\"]}\""));
        // Grid position 1 (否) is stored as answer "2", the answer being held as a JSON string
        // nested inside the answer row's JSON.
        assertTrue(answers, answers.contains("\"questionId\":\"q202-5\",\"value\":\"{\\\"answer\\\":[\\\"2\\\"]}\""));
    }

    @Test
    public void wrongIdNumberIsRefusedAndLeavingUnsavedAsks() {
        // A five-character number is refused by the popup with a toast, and the field keeps its
        // empty placeholder.
        typeIdNumber("12345");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals("未填写", text(R.id.my_idcard_tv));

        // Picking a weight is enough to count as an unsaved change, so going back asks before
        // leaving.
        data.findViewById(R.id.my_weight_layout).performClick();
        pick(0);
        actionbar(data, false);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        assertEquals("你的信息还没有保存，确定要离开吗？",
                ((TextView) leave.findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void aRefusedSaveSaysWhyAndKeepsTheEdits() throws Exception {
        stub("POST", "reset", null);   // the session ends on the server
        typeIdNumber("11010519491231002X");
        actionbar(data, true);
        // Waiting for either outcome lets a wrongly successful save fail the assertion below
        // instead of timing out.
        waitUntil("answered", () -> data.isFinishing() || "token无效或已过期".equals(hudMessage()));
        assertFalse(data.isFinishing());
        assertEquals("11010519491231002X", text(R.id.my_idcard_tv));
    }
}
