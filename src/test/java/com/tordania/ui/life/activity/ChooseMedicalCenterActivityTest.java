/*
 * Walks the exam check-in flow that starts from the home tab's life entry. openScanner runs before
 * each test: it allows the camera, taps the entry and keeps the for-result request that opens
 * CaptureActivity, and each test then builds that scanner itself. A number reaches
 * ChooseMedicalCenterActivity either as a scan result handed back to MainActivity or from the
 * manual code screen, and centres waits for its two centres to load. Choosing a centre opens
 * InputMedicalInfoActivity for a result. That screen either shows the booked person and opens the
 * survey, or reports that nobody matches that centre and number.
 */
package com.tordania.ui.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.zxing.code.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.HomeTabSupport.cameraAllowed;
import static com.tordania.HomeTabSupport.home;
import static com.tordania.HomeTabSupport.scan;
import static com.tordania.HomeTabSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan or type an exam number, pick the exam centre, confirm the person behind it, whose survey opens. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMedicalCenterActivityTest {

    private MainActivity main;
    /**
     * Kept from setup to test because the scan result must be delivered back with this same
     * request intent.
     */
    private ShadowActivity.IntentForResult scan;

    @Before
    public void openScanner() throws Exception {
        cameraAllowed();
        main = startMain();
        home(main).getView().findViewById(R.id.life_layout).performClick();
        scan = shadowOf(main).getNextStartedActivityForResult();
        // The scanner is opened for a result rather than just started, so that the scanned number
        // can come back to MainActivity.
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
    }

    private static ChooseMedicalCenterActivity centres(Intent intent) throws Exception {
        ChooseMedicalCenterActivity choose = Robolectric.buildActivity(ChooseMedicalCenterActivity.class, intent)
                .setup().get();
        ListView list = choose.findViewById(R.id.listView);
        // the centres of the first city (杭州市) offering the first type of exam
        waitUntil("exam centres", () -> list.getAdapter().getCount() == 2);
        return choose;
    }

    @Test
    public void scannedNumberLeadsToThePersonAndTheSurvey() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        scan(capture, "TJ20250301001");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Robolectric does not route the scanner's result by itself, so receiveResult hands it to
        // MainActivity with the original request intent.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("TJ20250301001", next.getStringExtra("code"));
        ChooseMedicalCenterActivity choose = centres(next);
        ((EditText) choose.findViewById(R.id.search_edit)).setText("西湖");
        ListView list = choose.findViewById(R.id.listView);
        // The filter 西湖 applies at once, with no wait, leaving one of the two centres; that centre
        // is then at position 0.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        Intent confirm = shadowOf(choose).getNextStartedActivityForResult().intent;
        // The chosen centre passes its number, C1001, into the intent for the person screen.
        assertEquals("C1001", confirm.getStringExtra("comNo"));
        InputMedicalInfoActivity person = Robolectric.buildActivity(InputMedicalInfoActivity.class, confirm).setup().get();
        TextView name = person.findViewById(R.id.name_tv);
        waitUntil("person", () -> "姓名:张伟".equals(name.getText().toString()));
        assertEquals("性别:男", ((TextView) person.findViewById(R.id.sex_tv)).getText().toString());
        // Confirming the person starts the survey with type 5 and also sets result code 200 on the
        // person screen for the screen that opened it.
        person.findViewById(R.id.ok_btn).performClick();
        Intent survey = shadowOf(person).getNextStartedActivity();
        assertEquals(AssessSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(5, survey.getIntExtra("type", 0));
        assertEquals(200, shadowOf(person).getResultCode());
        // the health survey of the person booked under that number (survey type 5)
        ListView questions = Robolectric.buildActivity(AssessSurveyActivity.class, survey).setup().get().findViewById(R.id.lv);
        // The survey built from that intent loads three questions.
        waitUntil("questions", () -> questions.getAdapter().getCount() == 3);
    }

    /**
     * Searches depth-first from root for the first Button whose label equals text; contentEquals
     * compares the CharSequence label without converting it first. Returns null when no button
     * matches.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typedNumberIsCheckedAndAnotherCentresNumberFindsNoOne() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The scanner's own button labelled 输入编码 opens the manual entry screen for a result.
        button(capture.getWindow().getDecorView(), "输入编码").performClick();
        Intent type = shadowOf(capture).getNextStartedActivityForResult().intent;
        InputMedicalCodeActivity input = Robolectric.buildActivity(InputMedicalCodeActivity.class, type).setup().get();
        // Confirming with an empty field is refused with a toast and starts nothing.
        input.findViewById(R.id.ok_btn).performClick();
        assertEquals("请输入体检号", ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.num_edit)).setText("TJ20250301001");
        input.findViewById(R.id.ok_btn).performClick();
        // Here the code screen opens the centre list, so the intent is read from that screen
        // rather than from MainActivity.
        ChooseMedicalCenterActivity choose = centres(shadowOf(input).getNextStartedActivityForResult().intent);
        ((ListView) choose.findViewById(R.id.listView)).performItemClick(null, 1, 0);   // 杭州滨江体检中心
        // Position 1 is the second centre. With this number nobody is found there, and that shows
        // only as a toast, so the test waits for the toast.
        InputMedicalInfoActivity person = Robolectric.buildActivity(InputMedicalInfoActivity.class,
                shadowOf(choose).getNextStartedActivityForResult().intent).setup().get();
        waitUntil("no one", () -> "没有找到对应体检者信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
