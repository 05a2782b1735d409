package com.tordania;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's answers from the stand-in back end, running the main looper meanwhile. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * ARouter keeps the Application it was started with in a static field, and Robolectric keeps
     * static state from one test to the next while it gives each test a new Application; this
     * points ARouter at the current one, as one process with one Application would have it.
     */
    public static void routeFromCurrentApp() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Sends a request to the stand-in back end's own controls (/_stub/...), e.g. to publish data. */
    public static void stub(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128/_stub/" + path)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue("stub " + path + " answered " + c.getResponseCode(), c.getResponseCode() < 300);
        c.disconnect();
    }

    /** The last verification code the stand-in back end "sent" to phone for purpose (null if none). */
    public static String lastSmsCode(String phone, String purpose) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:3128/_stub/sms?phone=" + phone
                + "&purpose=" + purpose).openConnection(Proxy.NO_PROXY);
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        c.disconnect();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"last\": \\{[^}]*\"code\": \"(\\d+)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** Lets app time pass (answers from the server coming in meanwhile) until the activity starts another. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started by " + activity, next);
        return next;
    }
}
