package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.util.AppConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.tordania.AppTestSupport.waitUntil;

/** Logs a user in through the login screen, opens started screens, reads the codes the stand-in "sent". */
public final class ReportTestSupport {

    private ReportTestSupport() {
    }

    public static void login(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> AppConfig.getInstance().getIsLogin());
    }

    /** The program's start: the splash screen loads the remote configuration; then the main screen. */
    public static com.tordania.ui.main.activity.MainActivity startProgram() throws InterruptedException {
        Robolectric.buildActivity(com.tordania.ui.welcome.SplashActivity.class).setup();
        waitUntil("remote configuration", () -> !com.tordania.application.PApplication.configMap.isEmpty());
        return Robolectric.buildActivity(com.tordania.ui.main.activity.MainActivity.class).setup().get();
    }

    /** Like waitUntil, with app time passing meanwhile (for what the app posts with a delay). */
    public static void waitWhileTimePasses(String what, java.util.function.BooleanSupplier condition)
            throws InterruptedException {
        waitUntil(what, () -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Starts the screen that intent names (as Android would after startActivity) and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps option `option` of the choice question in row `row` of a questionnaire list. */
    public static void choose(ListView questions, int row, int option) {
        AdapterView<?> options = questions.getAdapter().getView(row, null, questions).findViewById(R.id.item_gv);
        options.performItemClick(null, option, option);
    }

    /** The newest dialog showing that holds a view with this id, or null (other screens' dialogs may show too). */
    public static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The message of the app's message dialog showing last, or null when none is showing. */
    public static String dialogText() {
        Dialog d = dialogWith(R.id.dialog_content);
        return d == null ? null : ((TextView) d.findViewById(R.id.dialog_content)).getText().toString();
    }

    /** Taps the views with these ids, each looked up among the windows now shown (e.g. a popup keypad). */
    public static void tapInWindows(int... ids) {
        for (int id : ids) {
            android.view.View found = null;
            for (android.view.View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
                if (root.findViewById(id) != null) {
                    found = root.findViewById(id);
                }
            }
            found.performClick();
        }
    }

    /** The text of the app's progress dialog shown last (its success or failure message once done). */
    public static String hudText() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView message = shown.get(i).findViewById(R.id.hud_message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** Taps the right-hand button of the screen's action bar. */
    public static void tapActionbarRight(Activity screen) {
        android.view.ViewGroup bar = screen.findViewById(R.id.actionbar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** Sends a request to the stand-in back end as another client would (e.g. a profile edited elsewhere). */
    public static JSONObject server(String method, String pathAndQuery, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128" + pathAndQuery)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The newest verification code the stand-in "sent" to phone for purpose. */
    public static String smsCode(String phone, String purpose) throws Exception {
        return server("GET", "/_stub/sms?phone=" + phone + "&purpose=" + purpose, null)
                .getJSONObject("last").getString("code");
    }
}
