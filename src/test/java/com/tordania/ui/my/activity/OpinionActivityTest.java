/*
 * Before each test the stub server is reset, the app starts from the launcher, the account logs
 * in, and settings open through the My tab row at index 5 to reach the feedback screen. One test
 * sends text with the prefilled phone and reads the newest row of the server's feedback table.
 * Another sends only a full-width space, which the screen passes on and the server refuses. The
 * last checks the screen's own two refusals through toasts.
 */
package com.tordania.ui.my.activity;

import android.widget.EditText;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.hudMessage;
import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.open;
import static com.tordania.AccountTestSupport.startFromLauncher;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AccountTestSupport.tapMyRow;
import static com.tordania.AccountTestSupport.type;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the settings, kept by the server with the phone it came from. */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    private OpinionActivity opinion;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        MainActivity main = startFromLauncher();
        logInAs("13800138000", "123456");
        SettingsV2Activity settings = open(SettingsV2Activity.class, tapMyRow(main, 5));
        settings.findViewById(R.id.settings_opinions).performClick();
        opinion = open(OpinionActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void feedbackIsKeptByTheServer() throws Exception {
        // The phone field comes prefilled with the logged-in account's number.
        assertEquals("13800138000", ((EditText) opinion.findViewById(R.id.opnion_phonenum)).getText().toString());
        type(opinion, R.id.opinion_yijian, "希望增加夜间模式");
        opinion.findViewById(R.id.opinion_confirm_btn).performClick();
        waitUntil("sent", () -> "提交成功".equals(hudMessage()));

        JSONArray kept = table("feedback");
        // The newest feedback is the last element of the table array.
        JSONObject last = kept.getJSONObject(kept.length() - 1);
        assertEquals("希望增加夜间模式", last.optString("content"));
        assertEquals("13800138000", last.optString("mobile"));
        // The app's version is sent along with each feedback.
        assertEquals("1.0", last.optString("version"));
    }

    @Test
    public void feedbackRefusedByTheServerIsShownAsFailed() throws Exception {
        // The screen's empty check lets this through, so the refusal comes from the server and the
        // screen must stay open.
        type(opinion, R.id.opinion_yijian, "\u3000");                   // a full-width space only
        opinion.findViewById(R.id.opinion_confirm_btn).performClick();
        waitUntil("answered", () -> "提交失败".equals(hudMessage()));
        assertEquals(false, opinion.isFinishing());
    }

    @Test
    public void emptyTextOrBadPhoneIsRefused() {
        type(opinion, R.id.opinion_yijian, "");
        opinion.findViewById(R.id.opinion_confirm_btn).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        type(opinion, R.id.opinion_yijian, "意见");
        // Five digits fail the phone check, which is reached only once the text is not empty.
        type(opinion, R.id.opnion_phonenum, "12345");
        opinion.findViewById(R.id.opinion_confirm_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }
}
