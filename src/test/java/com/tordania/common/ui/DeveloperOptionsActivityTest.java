/*
 * Exercises the developer options screen. Choosing the custom network option with a host and
 * saving through the menu item with id 1000 stores the custom environment and base URL, then shows
 * a restart dialog. Copying the token without a login only shows a failure toast.
 */
package com.tordania.common.ui;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tordania.common.R;
import com.tordania.common.config.ServerConfig;
import com.tordania.common.manager.TimeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Developer options switch the back end's environment (then the app restarts) and copy the token. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsActivityTest {

    @Test
    public void customHostIsSavedAndAnnouncesTheRestart() {
        DeveloperOptionsActivity activity = Robolectric.buildActivity(DeveloperOptionsActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_net)).check(R.id.rb_net_custom);
        EditText host = activity.findViewById(R.id.et_host);
        host.setText("https://api.member.example:9001");
        // Saves through the menu item that the screen handles with id 1000.
        activity.onOptionsItemSelected(new RoboMenuItem(1000));

        // The environment choice is persisted in TimeProvider, and the host in ServerConfig.
        assertEquals("custom", TimeProvider.INSTANCE.getNetEnv());
        // The stored base URL gains a trailing slash that the entered host lacked.
        assertEquals("https://api.member.example:9001/", ServerConfig.INSTANCE.getBaseUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message view contains the restart notice.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().contains("即将重启"));
    }

    @Test
    public void tokenIsCopiedOnlyWhenLoggedIn() {
        // No login happens in this test, so the copy is refused with a toast.
        DeveloperOptionsActivity activity = Robolectric.buildActivity(DeveloperOptionsActivity.class).setup().get();
        activity.findViewById(R.id.btn_copy_token).performClick();
        assertEquals("复制失败，请登录后再试！", ShadowToast.getTextOfLatestToast());
    }
}
