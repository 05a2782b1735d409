// Stand-in only (no such class in Tencent's SDKs): the HTTP calls the IM and TRTC stand-ins make to
// the stand-in IM service (stubs/server, area g3im) on http://im.example; answers on the main thread.
package com.tencent.standin;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandinHttp {
    public interface Answer {
        void take(JSONObject json) throws Exception;
    }

    public interface Failure {
        void fail(int code, String desc);
    }

    private static final String SERVER = "http://im.example/v4/";
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-poll");
        t.setDaemon(true);
        return t;
    });

    private StandinHttp() {
    }

    public static JSONObject body(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** Runs action on the main thread after ms of wall-clock time (the stand-ins' polling pace). */
    public static void later(Runnable action, long ms) {
        TIMER.schedule(() -> MAIN.post(action), ms, TimeUnit.MILLISECONDS);
    }

    /** Sends the request off the main thread; a code other than 200 goes to failure. */
    public static void request(String method, String path, JSONObject body, String sig, Answer answer, Failure failure) {
        IO.execute(() -> {
            int code = 6017;
            String desc = "network error";
            JSONObject json = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
                c.setRequestMethod(method);
                if (sig != null) c.setRequestProperty("Authorization", sig);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                try (InputStream in = c.getInputStream()) {
                    json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                code = json.optInt("code");
                desc = json.optString("msg");
            } catch (Exception e) {
                desc = e.toString();
            }
            final JSONObject result = json;
            final int resultCode = code;
            final String resultDesc = desc;
            MAIN.post(() -> {
                if (result == null || resultCode != 200) {
                    failure.fail(resultCode, resultDesc);
                    return;
                }
                try {
                    answer.take(result);
                } catch (Exception e) {
                    failure.fail(6017, e.toString());
                }
            });
        });
    }
}
