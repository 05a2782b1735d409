/*
 * Covers NewProfileActivity on two paths. A fresh number logs in by SMS code through
 * logInNewNumber, which must land on NewProfileActivity. Entering an 18-digit certificate number
 * there fills in the birthday and sex, and confirming ends the new-user state and records the name
 * and sex in TimeProvider's user info. A logged-in member instead opens the screen through the
 * /profile/new route with newRefArchives set and picks a work type from the loaded options. The
 * new archive is then expected as the last row of the archives table.
 */
package com.tordania.main.ui.profile.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordania.AppTestSupport;
import com.tordania.AccountTestSupport;
import com.tordania.G3MemberSupport;
import com.tordania.common.manager.TimeProvider;
import com.tordania.main.R;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.lastSmsCode;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new number logged in by SMS code completes its basic profile; a member makes a new archive. */
@RunWith(RobolectricTestRunner.class)
public class NewProfileActivityTest {

    /**
     * The application is held per test instance so that route tests can read the queue of started
     * intents from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
    }

    /** Logs phone in by SMS code on the login page; returns the screen the login opens. */
    private Intent logInNewNumber(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.tordania.user.R.id.btn_phone_login).performClick();
        ((EditText) login.findViewById(com.tordania.user.R.id.et_phone)).setText(phone);
        login.findViewById(com.tordania.user.R.id.tv_get_sms_code).performClick();
        // The code is read back through lastSmsCode. An IOException during that read counts as not
        // sent yet, so it only delays the wait.
        waitUntil("code sent", () -> {
            try {
                return lastSmsCode(phone, "login") != null;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        ((EditText) login.findViewById(com.tordania.user.R.id.et_sms_code)).setText(lastSmsCode(phone, "login"));
        ((CheckBox) login.findViewById(com.tordania.user.R.id.cb_protocol)).setChecked(true);
        // The protocol box is ticked before login, and the intent the login starts is returned so
        // callers can check where a new number is sent.
        login.findViewById(com.tordania.user.R.id.btn_login).performClick();
        return AppTestSupport.nextStarted(login);
    }

    private NewProfileActivity open(String phone) throws Exception {
        Intent next = logInNewNumber(phone);
        // A new number is expected to be routed to NewProfileActivity; any other destination fails
        // here before the screen is built.
        assertEquals(NewProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewProfileActivity.class, next).setup().get();
    }

    @Test
    public void newMemberCompletesTheProfile() throws Exception {
        NewProfileActivity profile = open("13911110011");
        assertEquals("13911110011", ((EditText) profile.findViewById(R.id.et_phone)).getText().toString());
        // An 18-digit identity card number gives the birthday and the sex (17th digit even: female).
        ((EditText) profile.findViewById(R.id.et_certificate_number)).setText("110101199203150048");
        // Worked through for 110101199203150048: characters 7 to 14 give 19920315, shown as
        // 1992-03-15, and the 17th digit is 4, which is even, so female is checked.
        assertEquals("1992-03-15", ((TextView) profile.findViewById(R.id.tv_birth)).getText().toString());
        assertEquals(R.id.rb_female, ((RadioGroup) profile.findViewById(R.id.rg_gender)).getCheckedRadioButtonId());
        ((EditText) profile.findViewById(R.id.et_name)).setText("王芳");
        profile.findViewById(R.id.btn_ok).performClick();

        // Confirming completes the session asynchronously, so the test waits on isLogin before
        // reading the user info; the female choice is expected to be stored as sex 0.
        waitUntil("session complete", () -> TimeProvider.INSTANCE.isLogin());
        assertFalse(TimeProvider.INSTANCE.isNewUser());
        assertEquals("王芳", TimeProvider.INSTANCE.getUserInfo().getUsername());
        assertFalse(TimeProvider.INSTANCE.getUserInfo().getFirstLogin());
        assertEquals(Integer.valueOf(0), TimeProvider.INSTANCE.getUserInfo().getSex());
    }

    @Test
    public void missingCertificateNumberIsAskedForFirst() throws Exception {
        NewProfileActivity profile = open("13911110012");
        ((EditText) profile.findViewById(R.id.et_name)).setText("王芳");
        profile.findViewById(R.id.btn_ok).performClick();
        // The certificate number is checked before anything is submitted: the toast asks for it,
        // and isNewUser stays true.
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        assertTrue(TimeProvider.INSTANCE.isNewUser());
    }

    @Test
    public void memberMakesANewArchive() throws Exception {
        G3MemberSupport.logInMember("13800138000", "123456");
        // withBoolean sets newRefArchives on the routed intent to choose the archive path, and the
        // intent is then read from the application shadow.
        ARouter.getInstance().build("/profile/new").withBoolean("newRefArchives", true).navigation();
        Intent next = shadowOf(app).getNextStartedActivity();
        NewProfileActivity profile = Robolectric.buildActivity(NewProfileActivity.class, next).setup().get();
        ((EditText) profile.findViewById(R.id.et_certificate_number)).setText("110101201005060031");
        ((EditText) profile.findViewById(R.id.et_name)).setText("张小明");
        ((EditText) profile.findViewById(R.id.et_phone)).setText("13800138001");
        // the archive path's work-type picker lists the server's options, loaded with the screen
        waitUntil("options loaded", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        profile.findViewById(R.id.tv_work_type).performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker workTypes = (NumberPicker) shadowOf(pick).getView();
        // The NumberPicker's displayed values list the options in order. Index 1 is expected to be
        // 体力劳动, and setValue(1) selects it before the positive button confirms.
        assertEquals("体力劳动", workTypes.getDisplayedValues()[1]);
        workTypes.setValue(1);
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView workType = profile.findViewById(R.id.tv_work_type);
        waitUntil("work type picked", () -> "体力劳动".equals(workType.getText().toString()));
        profile.findViewById(R.id.btn_ok).performClick();

        waitUntil("archive saved", profile::isFinishing);
        // The screen is expected to finish with RESULT_OK once the archive is saved.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(profile).getResultCode());
        org.json.JSONArray archives = AccountTestSupport.table("archives");
        // The new archive is taken from the last row of the table. Its certificate number
        // 110101201005060031 gives 2010-05-06 from characters 7 to 14, and its 17th digit is 3,
        // which is odd, hence sex 1.
        org.json.JSONObject made = archives.getJSONObject(archives.length() - 1);
        assertEquals("张小明", made.getString("name"));
        assertEquals("2010-05-06", made.getString("birthday"));
        assertEquals(1, made.getInt("sex"));
        assertEquals("30001", made.getString("memberId"));
        assertEquals("体力劳动", made.getString("workType"));
    }
}
