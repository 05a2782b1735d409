package com.tordania;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.main.fragment.FamilyFragment;
import com.tordania.ui.welcome.SplashActivity;
import com.tordania.util.AppConfig;
import com.tordania.util.StringUtil;
import com.tordania.widget.wheel.WheelPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way a user reaches the family and health-document screens: launcher, login, main tabs. */
public final class FamilyDocumentSupport {

    private FamilyDocumentSupport() {
    }

    /** Logs in through the login screen, then starts the app from its launcher to the main screen. */
    public static MainActivity startLoggedIn(String phone, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.getInstance().setIsFirst(false);  // a returning user: no first-run guide
        AppConfig.getInstance().setCurrVersion(StringUtil.getVersion(app));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        return launch(MainActivity.class, nextStarted(splash));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a bottom tab of the main screen. */
    public static void tab(MainActivity main, int position) {
        ViewGroup navigation = main.findViewById(R.id.bottom_view);
        navigation.getChildAt(position).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    /** The family tab: tapped, and its member list once the server's members are in it. */
    public static RecyclerView familyTab(MainActivity main, int count) throws InterruptedException {
        tab(main, 2);
        RecyclerView members = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FamilyFragment) {
                members = f.getView().findViewById(R.id.recyclerView);
            }
        }
        RecyclerView list = members;
        waitUntil("family members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps an entry of the My tab's list (0 我的档案, 1 我的家人) and opens the screen it starts. */
    public static <T extends Activity> T fromMyTab(MainActivity main, int item, Class<T> type) throws Exception {
        tab(main, 3);
        ListView list = main.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(item), item, item);
        return launch(type, nextStarted(main));
    }

    /** Taps the right-hand (编辑 / 保存) or the left-hand (back) button of a screen's action bar. */
    public static void actionbar(Activity activity, boolean right) {
        ViewGroup bar = activity.findViewById(R.id.actionbar);
        bar.getChildAt(bar.getChildCount() - (right ? 1 : 2)).performClick();
    }

    /** The first view under root (depth first) showing exactly this text; null when none does. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The loading / error / empty / content state (BaseFrameLayout.STATE_*) a screen shows. */
    public static int state(Activity activity) {
        return find(activity.getWindow().getDecorView()).getState();
    }

    private static BaseFrameLayout find(View view) {
        if (view instanceof BaseFrameLayout) {
            return (BaseFrameLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BaseFrameLayout found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The content of the popup window shown last (pickers, photo chooser). */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Turns the popup's wheel to the given entry and confirms it. */
    public static void pick(int position) {
        WheelPicker picker = popup().findViewById(R.id.pick);
        picker.setSelectedItemPosition(position);
        popup().findViewById(R.id.ok_tv).performClick();
    }

    /** The last verification code the stand-in "sent" to the phone; null when none. */
    public static String smsCode(String phone, String purpose) {
        JSONObject last = json("/_stub/sms?phone=" + phone + "&purpose=" + purpose).optJSONObject("last");
        return last == null ? null : last.optString("code");
    }

    /** One table of the stand-in back end as it is now. */
    public static String table(String name) {
        return json("/_stub/tables/" + name).opt("value").toString();
    }

    private static JSONObject json(String path) {
        try {
            return new JSONObject(fetch(path));
        } catch (IOException | JSONException e) {
            throw new AssertionError("stand-in " + path, e);
        }
    }

    /** A GET from the stand-in back end (any of its paths), as text. */
    public static String fetch(String path) throws IOException {
        return new String(fetchBytes(path), StandardCharsets.UTF_8);
    }

    public static byte[] fetchBytes(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128" + path)
                .openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        } finally {
            c.disconnect();
        }
    }
}
