/*
 * Starts the old main screen with nobody logged in and a newer version stubbed on the server, then
 * checks three things in order on that one screen: the update dialog shows the server's
 * description, the family tab sends the user to login, and the first back press only warns with a
 * toast.
 */
package com.tordania;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.tordania.activity.login.LoginActivity;
import com.tordania.application.PApplication;
import com.tordania.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.oldMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old main screen offers the server's newer version, its family tab asks to log in, back once warns. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        // Closes the screens and cancels requests still in flight before the reset, so that no
        // late answer lands in the next test.
        closeOld();
        stub("POST", "reset", null);
    }

    @Test
    public void updateOfferedFamilyNeedsLoginBackWarns() throws Exception {
        stub("POST", "reset", null);
        // Nobody is logged in, so tapping the family tab must start the login screen instead of
        // showing the family.
        AppConfig.getInstance().setIsLogin(false);
        // Stubbed before oldMain so that the version check the screens make on start already sees
        // version 2.0, with mandatory 0.
        stub("POST", "tables/versions", "{\"clientType\":0,\"number\":2,\"version\":\"2.0\","
                + "\"mandatory\":0,\"description\":\"新版本说明\"}");
        MainActivity main = oldMain();
        waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.download_btn) != null);
        assertEquals("新版本说明", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_content_text)).getText().toString());
        assertTrue(PApplication.isNewVersion);

        ((ViewGroup) main.findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // A single back press must not finish the screen; it only shows the warning toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
