/*
 * Drives the member and doctor paths into MainActivity. logIn fills the password form of
 * LoginActivity and returns the intent it starts, which logInAndOpenMain builds into the main
 * screen. These two and selectTab are public so other tests can reuse them. The update test stubs
 * a newer version record, accepts the offer, and checks the installer intent and the downloaded
 * file. It then restores the version record in a finally block.
 */
package com.tordania.main.ui.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.tordania.AppTestSupport;
import com.tordania.G3DoctorSupport;
import com.tordania.chat.fragment.DoctorMessageFragment;
import com.tordania.common.manager.TimeProvider;
import com.tordania.common.manager.UserManager;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.fragment.DoctorMyFragment;
import com.tordania.main.ui.doctor.fragment.DoctorUserListFragment;
import com.tordania.user.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboard of the newest version, opened by logging in; the new-version prompt; the doctor's four tabs (the push channel's alias: SplashActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.routeFromCurrentApp();
        TimeProvider.INSTANCE.setInstitutionId("20001");
        // With the current user set to null, each test's login sets the only account its checks
        // see.
        UserManager.INSTANCE.setCurrentUser(null);
    }

    /** Logs the member in by password and opens the screen the login leads to. */
    public static MainActivity logInAndOpenMain(String phone, String password) throws Exception {
        return Robolectric.buildActivity(MainActivity.class, logIn(phone, password)).setup().get();
    }

    /** Logs the member in by password; gives the main screen's start, not yet opened. */
    public static Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone and password views are filled only after these two clicks bring the screen to
        // password login.
        login.findViewById(com.tordania.user.R.id.btn_phone_login).performClick();
        login.findViewById(com.tordania.user.R.id.tv_switch_pwd).performClick();
        ((EditText) login.findViewById(com.tordania.user.R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(com.tordania.user.R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(com.tordania.user.R.id.cb_protocol)).setChecked(true);
        // The login click starts the next screen as a queued intent; the caller decides whether to
        // build it.
        login.findViewById(com.tordania.user.R.id.btn_login).performClick();
        Intent next = AppTestSupport.nextStarted(login);
        // Fails at once if the login led anywhere but the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsTheMembersUnfinishedTasksOfToday() throws Exception {
        MainActivity main = logInAndOpenMain("13800138000", "123456");
        TextView count = main.findViewById(R.id.tv_task_count);
        // Of three tasks today one is done, which gives "1/3", while the list holds only the two
        // unfinished ones.
        waitUntil("today's tasks", () -> "1/3".equals(count.getText().toString()));
        RecyclerView tasks = main.findViewById(R.id.rv_today_task);
        assertEquals(2, tasks.getAdapter().getItemCount());
    }

    /** Switches the main screen to the bottom tab with the given menu id. */
    public static void selectTab(MainActivity main, int menuId) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(menuId);
        // Idling the main looper runs the pending tab switch, so the chosen tab's fragment and
        // views exist when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDoctorsFourTabsShowTheWorkbenchUsersMessagesAndMyPage() throws Exception {
        G3DoctorSupport.logInDoctor();
        // A one-slot array lets the lambda keep the intent between polls.
        Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> {
            // getNextStartedActivity removes what it returns, so an intent once found is kept and
            // not fetched again on a later poll.
            next[0] = next[0] != null ? next[0] : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        selectTab(main, R.id.navigation_workbenchr);
        TextView sos = main.findViewById(R.id.badge_sos_call);
        // The SOS badge reading "1" is the workbench's load signal.
        waitUntil("the workbench", () -> "1".equals(sos.getText().toString()));
        selectTab(main, R.id.navigation_user);
        TextView users = tab(main, DoctorUserListFragment.class).requireView().findViewById(R.id.tv_user_count);
        waitUntil("the signed users", () -> "2".equals(users.getText().toString()));
        selectTab(main, R.id.navigation_message);
        assertTrue(tab(main, DoctorMessageFragment.class).isVisible());
        selectTab(main, R.id.navigation_my);
        TextView name = tab(main, DoctorMyFragment.class).requireView().findViewById(R.id.tv_name);
        assertEquals("李医生", name.getText().toString());
    }

    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        // Picks the first fragment of the given type; get throws if no such tab fragment was
        // added.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The stubbed record has number 2, above the number 1 restored in the finally block, so
        // the app sees a newer version to offer.
        AppTestSupport.stub("POST", "tables/g3AppVersions",
                "{\"appType\":\"ddjk\",\"number\":2,\"version\":\"1.1.0\",\"mandatory\":0,\"description\":\"新增健康任务\"}");
        // FileProvider keeps each authority's roots in a static map: drop those of an earlier test's app
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The try makes sure the version record is reset even when an assertion or wait fails.
        try {
            MainActivity main = logInAndOpenMain("13800138000", "123456");
            // The offer is recognised as an AlertDialog whose message is the stubbed description.
            waitUntil("update offered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && "新增健康任务".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            waitUntil("installer started", () -> {
                // Peeking leaves the intent queued, so getNextStartedActivity below can still take
                // it.
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is handed over as a content URI under the app's FileProvider authority.
            assertEquals("com.tordania.fileprovider", install.getData().getAuthority());
            // The download is saved in the cache directory under the version name, and the file
            // must not be empty.
            assertTrue(new File(main.getCacheDir(), "1.1.0").length() > 0);
        } finally {
            // later tests meet the app's own version again
            AppTestSupport.stub("PUT", "tables/g3AppVersions",
                    "[{\"appType\":\"ddjk\",\"number\":1,\"version\":\"1.0.0\",\"mandatory\":0}]");
        }
    }
}
