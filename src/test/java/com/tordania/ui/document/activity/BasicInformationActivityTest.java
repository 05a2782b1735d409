/*
 * Tests of the basic health record, a RecyclerView of labelled rows that switches into edit mode
 * from the action bar, and of the history survey one of its rows opens. setUp logs in, opens the
 * record from the document hub and waits until it has loaded; the `record` and `rows` fields are
 * shared by the helpers, and a test that reopens the record must point `rows` at the new list.
 * row() scrolls and lays the list out by hand because Robolectric gives a RecyclerView no real
 * size, and edits go through the same popup a user types into. Saved results are checked in the
 * stub server's people and answers tables.
 */
package com.tordania.ui.document.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.framework.base.BaseFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.FamilyDocumentSupport.actionbar;
import static com.tordania.FamilyDocumentSupport.fromMyTab;
import static com.tordania.FamilyDocumentSupport.launch;
import static com.tordania.FamilyDocumentSupport.popup;
import static com.tordania.FamilyDocumentSupport.startLoggedIn;
import static com.tordania.FamilyDocumentSupport.state;
import static com.tordania.FamilyDocumentSupport.table;
import static com.tordania.FamilyDocumentSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basic health record (identity and medical history) and its history sub-surveys. */
@RunWith(RobolectricTestRunner.class)
public class BasicInformationActivityTest {

    private MyDocumentActivity document;
    private BasicInformationActivity record;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        document = fromMyTab(startLoggedIn("13800138000", "123456"), 0, MyDocumentActivity.class);
        document.findViewById(R.id.base_document_layout).performClick();
        record = launch(BasicInformationActivity.class, nextStarted(document));
        rows = record.findViewById(R.id.recyclerView);
        // The record loads asynchronously; rows read before STATE_SUCCESS would be empty or
        // default.
        waitUntil("my record", () -> state(record) == BaseFrameLayout.STATE_SUCCESS);
    }

    /** The shown row that holds the text, scrolled into view. */
    private View row(String text) {
        // Scrolls in steps of four and re-measures the list at a fixed 480x800 each time, since
        // only attached children can be searched; while more than four rows fit in that height the
        // steps overlap and no row is skipped.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position += 4) {
            rows.scrollToPosition(position);
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (withText(rows.getChildAt(i), text) != null) {
                    return rows.getChildAt(i);
                }
            }
        }
        // rowExists depends on this being an AssertionError to treat a missing row as not yet
        // shown.
        throw new AssertionError("no row " + text);
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.rv_content_tv)).getText().toString();
    }

    /**
     * The edit icon only acts in edit mode, so callers press the action bar's edit button first.
     */
    private void edit(String row, String text) {
        row(row).findViewById(R.id.rv_edit_image).performClick();
        ((EditText) popup().findViewById(R.id.name_edit)).setText(text);
        popup().findViewById(R.id.name_ok_tv).performClick();
    }

    @Test
    public void editedNameAndHistoryAreSavedToMyRecord() throws Exception {
        assertEquals("张伟", content(row("*姓名")));
        assertEquals("172cm", content(row("身高")));
        assertEquals("2019年4月10日", content(row("高血压")));

        actionbar(record, true);   // 编辑
        edit("*姓名", "张伟强");
        actionbar(record, true);   // 保存
        // Saving is refused while the ID number is empty, and nothing is sent until it is filled
        // in.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        edit("*身份证号", "11010519491231002X");
        actionbar(record, true);
        waitUntil("saved", () -> table("people").contains("\"name\":\"张伟强\""));
        assertTrue(table("people").contains("\"idcardno\":\"11010519491231002X\""));

        // the history of disease: its 编辑 sits on the next section's header
        actionbar(record, true);
        // Tapping this row's edit opens the survey titled with the disease history, matching the
        // comment above.
        row("既往手术史").findViewById(R.id.rv_edit).performClick();
        Intent module = nextStarted(record);
        assertEquals("既往疾病史", module.getStringExtra("title"));
        BasicSurveyActivity survey = launch(BasicSurveyActivity.class, module);
        ListView questions = survey.findViewById(R.id.lv);
        shadowOf(questions).populateItems();
        assertEquals(2, questions.getAdapter().getCount());   // 既往疾病 and, for 高血压, its date

        GridView diseases = questions.getChildAt(0).findViewById(R.id.item_gv);
        shadowOf(diseases).populateItems();
        diseases.performItemClick(diseases.getChildAt(2), 2, 2);   // 糖尿病 too
        shadowOf(questions).populateItems();
        // Choosing 糖尿病 adds its own date question, so the list grows from 2 to 3.
        assertEquals(3, questions.getAdapter().getCount());
        View save = withText(survey.getWindow().getDecorView(), "保存");
        save.performClick();
        // The new date question is unanswered, so saving shows this dialog; cancel closes it and
        // keeps the survey open.
        Dialog incomplete = ShadowDialog.getLatestDialog();
        assertEquals("您当前尚有信息未完成，请完成",
                ((TextView) incomplete.findViewById(R.id.dialog_content)).getText().toString());
        incomplete.findViewById(R.id.cancel_btn).performClick();

        // Confirming the date popup without changing it is enough to answer the new question.
        questions.getChildAt(2).findViewById(R.id.input_layout).performClick();
        popup().findViewById(R.id.ok_tv).performClick();
        save.performClick();
        waitUntil("survey saved", survey::isFinishing);
        // The record reloads after the survey closes, so the new disease row is polled for rather
        // than read at once.
        waitUntil("the record reloaded with the new history", () -> rowExists("糖尿病"));
        // Grid positions are stored one higher: the existing 高血压 as "2" and the tapped position 2,
        // 糖尿病, as "3".
        assertTrue(table("answers").contains("\"questionId\":\"q2093-1\",\"value\":\"{\\\"answer\\\":[\\\"2\\\",\\\"3\\\"]}\""));
    }

    @Test
    public void anAllergyWithQuotesShowsWhenTheRecordOpensAgain() throws Exception {
        actionbar(record, true);   // 编辑
        // Quotes inside the value must survive being stored in a JSON string and read back, which
        // the reopened record checks.
        edit("过敏史", "对\"青霉素\"过敏");
        actionbar(record, true);   // 保存
        waitUntil("saved", () -> table("answers").contains("q2098-1"));
        document.findViewById(R.id.base_document_layout).performClick();
        BasicInformationActivity again = launch(BasicInformationActivity.class, nextStarted(document));
        // The helpers read `rows`, so it must point at the reopened screen's list before row() is
        // used again.
        rows = again.findViewById(R.id.recyclerView);
        waitUntil("my record again", () -> state(again) == BaseFrameLayout.STATE_SUCCESS);
        assertEquals("对\"青霉素\"过敏", content(row("过敏史")));
    }

    /**
     * Turns row()'s failure into false so waitUntil can poll until the row appears.
     */
    private boolean rowExists(String text) {
        try {
            return row(text) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    @Test
    public void emptyNameIsRefusedAndLeavingUnsavedAsks() {
        actionbar(record, true);
        // An empty name is refused by the popup with a toast.
        edit("*姓名", "");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        // A valid name is accepted but not saved, so going back asks before leaving.
        edit("*姓名", "李明");
        actionbar(record, false);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertNotNull(leave);
        assertTrue(leave.isShowing());
        assertEquals("您的信息还没有保存，确定要离开吗？",
                ((TextView) leave.findViewById(R.id.dialog_content)).getText().toString());
    }
}
