/*
 * Exercises the main screen: tab switching and the redirect to login, the family tab after a login
 * through the UI, the update dialog from a stubbed version record, a download cut short by a local
 * socket server, and exit on a second back press. start builds the activity, tab taps a
 * bottom-navigation child and idles, and shown reports the visible fragment. Each test resets the
 * stub server before and after itself and starts logged out.
 */
package com.tordania.ui.main.activity;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.fragment.FamilyFragment;
import com.tordania.ui.main.fragment.HomeFragment;
import com.tordania.ui.main.fragment.MyFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUpdateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, its login gate, the update check and exiting with back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        stub("POST", "reset", null);
        AppConfig.getInstance().setIsLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        stub("POST", "reset", null);
    }

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private void tab(int position) {
        ViewGroup navigation = activity.findViewById(R.id.bottom_view);
        navigation.getChildAt(position).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * Returns the last added, non-hidden fragment in the manager's list, or null if there is none;
     * if two are visible, the later one wins.
     */
    private Fragment shown() {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchAndLoginTabsSendLoggedOutUserToLogin() {
        start();
        assertTrue(shown() instanceof HomeFragment);

        tab(3);
        assertTrue(shown() instanceof MyFragment);

        // While logged out, this tab does not switch: it starts the login screen with a type extra
        // of 1, and the My fragment stays shown.
        tab(1);
        android.content.Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));
        assertTrue(shown() instanceof MyFragment);
    }

    @Test
    public void loggedInUserOpensFamilyTabWithMembersFromServer() throws Exception {
        // Logs in through the login screen's own form so that the main screen is built in the
        // logged-in state.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.login_edit_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());

        start();
        tab(2);
        assertTrue(shown() instanceof FamilyFragment);
        RecyclerView members = shown().getView().findViewById(R.id.recyclerView);
        waitUntil("family members", () -> members.getAdapter() != null
                && members.getAdapter().getItemCount() > 0);
        // the account holder and the spouse and father the server keeps for this account
        assertEquals(3, members.getAdapter().getItemCount());
    }

    @Test
    public void newerVersionOnServerOffersUpdate() throws Exception {
        // The stubbed record carries version number 2, which the test expects the app to treat as
        // newer. The dialog is polled for and isNewVersion is then checked.
        stub("POST", "tables/versions", "{\"clientType\":0,\"number\":2,\"version\":\"2.0\","
                + "\"mandatory\":0,\"description\":\"新版本说明\"}");
        start();
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PApplication.isNewVersion);
    }

    @Test
    public void aDownloadCutShortGivesNoFileToInstall() throws Exception {
        start();
        // Port 0 picks a free port; a backlog of 1 on the loopback address keeps the server to a
        // single local connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    OutputStream out = s.getOutputStream();
                    // The chunked header announces a chunk of hex 400, that is 1024 bytes, but
                    // only 200 bytes follow before the socket closes, so the body ends early and
                    // downLoadFile has to return null.
                    out.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n"
                            + "PK".repeat(100)).getBytes(StandardCharsets.US_ASCII));
                } catch (IOException ignored) {
                }
            }).start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/app.apk";
            assertNull(new AppUpdateUtil(new ProgressDialog(activity)).downLoadFile(url));
        }
    }

    @Test
    public void backTwiceExits() {
        start();
        // The first back press only shows the prompt toast and leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // The test expects the second press to call System.exit(0). This manager turns that call
        // into a SecurityException that carries the status, and its empty checkPermission lets
        // every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring the previous manager in finally keeps later tests in the same JVM from
            // inheriting it.
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }
}
