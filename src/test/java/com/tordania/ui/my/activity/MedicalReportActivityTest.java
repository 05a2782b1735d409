/*
 * Covers the report screen's path for a user with no ID card number, and the profile's handling of
 * a refused save. The stub server is reset around each test, and setup logs in. The first test
 * follows the hint dialog to the profile and then to the ID entry screen, where a 15-digit number
 * is refused and an 18-character one accepted. It hands that result back to the profile with
 * receiveResult, waits for the number on the server and in the app config, and checks the portal
 * address in the report screen built first. The second test makes a sex change fail and roll back,
 * then logs in and makes the same change again.
 */
package com.tordania.ui.my.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AccountTestSupport.logInAs;
import static com.tordania.AccountTestSupport.person;
import static com.tordania.AccountTestSupport.table;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My exam reports need the ID card number; without it the screen sends the user to
 * the profile, where the number entered is saved on the server, and the report portal opens;
 * a profile change the server refuses is undone.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalReportActivityTest {

    /**
     * 18 characters ending in a check letter, the form the entry screen accepts; the 15-digit
     * prefix of it is refused earlier.
     */
    private static final String ID = "11010519491231002X";

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        logInAs("13800138000", "123456");
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    @Test
    public void idCardNumberEnteredInTheProfileOpensTheReports() throws Exception {
        MedicalReportActivity reports = Robolectric.buildActivity(MedicalReportActivity.class).setup().get();
        // With no ID number on file, the report screen shows this dialog during setup, and its OK
        // button starts the profile screen.
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.common_dialog_ok_btn).performClick();
        Intent profile = shadowOf(reports).getNextStartedActivity();
        assertEquals(BaseDataActivity.class.getName(), profile.getComponent().getClassName());

        BaseDataActivity data = Robolectric.buildActivity(BaseDataActivity.class, profile).setup().get();
        assertEquals("张伟", ((TextView) data.findViewById(R.id.name_tv)).getText().toString());
        data.findViewById(R.id.idcard_layout).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(AlterIdcardnoActivity.class.getName(), ask.intent.getComponent().getClassName());

        AlterIdcardnoActivity idcard = Robolectric.buildActivity(AlterIdcardnoActivity.class, ask.intent).setup().get();
        ((EditText) idcard.findViewById(R.id.nickname_edit)).setText("110105194912310");
        // The save handler is called directly with a null view; it checks the field and, when the
        // number is valid, sets a result.
        idcard.rightOnClickListener(null);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) idcard.findViewById(R.id.nickname_edit)).setText(ID);
        idcard.rightOnClickListener(null);
        // 200 is the result code the entry screen sets for a valid number, and the same code and
        // intent are then fed back to the profile.
        assertEquals(200, shadowOf(idcard).getResultCode());
        // receiveResult delivers the result to the profile as if the entry screen had finished,
        // and the server save follows from that.
        shadowOf(data).receiveResult(ask.intent, shadowOf(idcard).getResultCode(), shadowOf(idcard).getResultIntent());

        waitUntil("saved on the server", () -> {
            try {
                return table("people").toString().contains(ID);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        waitUntil("kept in the app", () -> ID.equals(AppConfig.getInstance().getUserData().getIdcardno()));
        WebView portal = reports.findViewById(R.id.web);
        // The report screen built at the start is checked again: once the number is stored, it
        // must load the portal address.
        assertEquals("https://reports.example:9001/appreports/#/health-reports", shadowOf(portal).getLastLoadedUrl());
    }

    @Test
    public void aRefusedProfileChangeIsUndoneAndCanBeMadeAgain() throws Exception {
        BaseDataActivity data = Robolectric.buildActivity(BaseDataActivity.class).setup().get();
        // Resetting after the profile has loaded ends the server session, so the next save is
        // refused with the login prompt.
        stub("POST", "reset", null);   // the session ends on the server
        chooseWoman(data);
        waitUntil("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The displayed sex must go back to the value it had before the refused change.
        assertEquals("男", ((TextView) data.findViewById(R.id.sex_tv)).getText().toString());

        logInAs("13800138000", "123456");
        chooseWoman(data);
        // On the server, the woman choice is stored as sex 1 on the person record.
        waitUntil("saved on the server", () -> "1".equals(person("20001").optString("sex")));
    }

    /** Taps 性别, 女 and 确定, a frame apart (ButterKnife lets one tap through per frame). */
    private static void chooseWoman(BaseDataActivity data) {
        // Each idle between taps lets one frame pass, so the next tap is not swallowed.
        data.findViewById(R.id.sex_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sex.findViewById(R.id.checkbox_text_woman_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sex.findViewById(R.id.popup_sex_ok_tv).performClick();
    }
}
