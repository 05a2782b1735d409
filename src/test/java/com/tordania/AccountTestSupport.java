package com.tordania;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.fragment.MyFragment;
import com.tordania.ui.welcome.SplashActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.ConfigUtil;
import com.tordania.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The taps of the account jobs: from the launcher to the main screen, the My tab, logging in, SMS codes. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The launcher (not a first run) opens the main screen once the server's config is in. */
    public static MainActivity startFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.getInstance().setIsFirst(false);
        AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(app));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent main = nextStarted(splash);
        waitUntil("config", () -> ConfigUtil.isConfig);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Taps the My tab's list row (0 document … 4 change password, 5 settings); returns what it opens. */
    public static Intent tapMyRow(MainActivity main, int row) {
        ViewGroup navigation = main.findViewById(R.id.bottom_view);
        navigation.getChildAt(3).performClick();
        shadowOf(main.getMainLooper()).idle();
        ListView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                list = f.getView().findViewById(R.id.listView);
            }
        }
        assertNotNull(list);
        list.performItemClick(null, row, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Lets app time pass (e.g. a screen that closes itself a moment after a success). */
    public static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the login form and taps the button; the caller waits for the answer. */
    public static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_password, password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Logs in through the login screen as the app opens it, and waits until the app keeps the user. */
    public static void logInAs(String phone, String password) throws InterruptedException {
        AppConfig.getInstance().setIsLogin(false);
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());
    }

    /** The message of the progress HUD (ZProgressHUD) shown last, e.g. a server's refusal. */
    public static String hudMessage() {
        Dialog hud = ShadowDialog.getLatestDialog();
        return hud == null ? null : ((TextView) hud.findViewById(R.id.hud_message)).getText().toString();
    }

    /** Waits for the code the stand-in's SMS gateway "sends" to phone for purpose (register, password). */
    public static String smsCode(String phone, String purpose) throws Exception {
        String[] code = new String[1];
        waitUntil("SMS to " + phone, () -> {
            try {
                JSONObject last = stubGet("sms?phone=" + phone + "&purpose=" + purpose).optJSONObject("last");
                code[0] = last == null ? null : last.optString("code");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** A table of the stand-in server as it is now. */
    public static JSONArray table(String name) throws IOException {
        return stubGet("tables/" + name).optJSONArray("value");
    }

    /** The stand-in server's person record with this id, or an empty one. */
    public static JSONObject person(String peopleId) {
        try {
            JSONArray people = table("people");
            for (int i = 0; i < people.length(); i++) {
                if (peopleId.equals(people.getJSONObject(i).optString("peopleId"))) {
                    return people.getJSONObject(i);
                }
            }
            return new JSONObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject stubGet(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128/_stub/" + path)
                .openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            c.disconnect();
        }
    }
}
