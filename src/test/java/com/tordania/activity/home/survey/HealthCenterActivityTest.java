/*
 * Two tests cover finding a booked person. In the first, the first grid entry opens the centre
 * list, a search narrows it to one centre, and the scanner's manual-entry screen takes a barcode.
 * An empty code is refused first. The scan-info screen then shows the person's name and phone, and
 * its confirm button starts SurveyActivity for that centre with type 1. The second starts the
 * scan-info screen directly with an unknown barcode and expects a toast that no one was found.
 */
package com.tordania.activity.home.survey;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.MainActivity;
import com.tordania.R;
import com.zxing.code.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTestSupport.open;
import static com.tordania.HomeTestSupport.start;
import static com.tordania.HomeTestSupport.tapText;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static com.tordania.OldHomeSupport.tapGrid;
import static com.tordania.OldHomeSupport.tapItem;
import static org.junit.Assert.assertEquals;

/** An exam centre of the first city, the barcode typed at the scanner, the booked person confirmed. */
@RunWith(RobolectricTestRunner.class)
public class HealthCenterActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void centreAndBarcodeFindTheBookedPerson() throws Exception {
        // The stub is reset before the screens load, so both tests start from the same data.
        stub("POST", "reset", null);
        MainActivity main = oldMain();
        HealthCenterActivity centres = tapGrid(main, 0, HealthCenterActivity.class);
        ListView list = centres.findViewById(R.id.listView);
        // Two rows, for the city and the centre according to the trailing note.
        waitUntil("centres", () -> list.getAdapter().getCount() == 2);   // 杭州市, 综合体检
        ((EditText) centres.findViewById(R.id.search_edit)).setText("西湖");
        // The count is asserted straight after setText with no wait, so filtering is expected to
        // happen within that call.
        assertEquals(1, list.getAdapter().getCount());

        tapItem(list, 0);
        CaptureActivity scanner = open(centres, CaptureActivity.class);
        tapText(scanner, "输入编码");
        InputCodeActivity input = open(scanner, InputCodeActivity.class);
        tapText(input, "确定");
        // An empty barcode gives the toast saying the barcode number cannot be empty.
        assertEquals("条形号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.code_edit)).setText("TJ2025031201");
        tapText(input, "确定");
        HealthCenterScanInfoActivity info = open(input, HealthCenterScanInfoActivity.class);
        TextView name = info.findViewById(R.id.name_text);
        // The name line is filled after the lookup by barcode, so it is polled rather than read
        // once.
        waitUntil("person", () -> "姓名:王芳".contentEquals(name.getText()));
        assertEquals("预留手机号:13700137000", ((TextView) info.findViewById(R.id.phone_text)).getText().toString());

        tapText(info, "确认，开始填写问卷");
        Intent survey = nextStarted(info);
        assertEquals(SurveyActivity.class.getName(), survey.getComponent().getClassName());
        // comNo is the chosen centre's number. Type 1 is the same value SurveyActivityTest passes
        // for a booked exam.
        assertEquals("C1001", survey.getStringExtra("comNo"));
        assertEquals(1, survey.getIntExtra("type", 0));
    }

    @Test
    public void unknownBarcodeFindsNoOne() throws Exception {
        stub("POST", "reset", null);
        oldMain();
        // The screen is started directly with an unknown barcode, skipping the centre list and
        // scanner.
        HealthCenterScanInfoActivity info = start(HealthCenterScanInfoActivity.class,
                new Intent().putExtra("code", "TJ0000000000").putExtra("comNo", "C001"));
        waitUntil("refusal", () -> "没有找到对应体检者信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
