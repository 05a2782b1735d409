// Plain stand-in for the Tencent IM SDK, written from the callers in this tree.
// Talks to the stand-in IM service (stubs/server, area g3im: http://im.example/v4/im/...) with the
// logged-in user's signature; answers come back on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class V2TIMManager {
    private static final String SERVER = "http://im.example/v4/im/";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String userSig;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String sig, TUICallback callback) {
        JSONObject body = new JSONObject();
        put(body, "userId", userId);
        request("POST", "login", body, sig, json -> {
            userSig = sig;
            callback.onSuccess();
        }, callback::onError);
    }

    public void logout() {
        userSig = null;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        request("GET", "profiles?ids=" + encode(String.join(",", userIDList)), null, userSig, json -> {
            JSONArray rows = json.optJSONArray("data");
            List<V2TIMUserFullInfo> out = new ArrayList<>();
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                out.add(new V2TIMUserFullInfo(row.getString("userID"), row.optString("nickName"), row.optString("faceUrl")));
            }
            callback.onSuccess(out);
        }, callback::onError);
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        JSONObject body = new JSONObject();
        put(body, "to", userID);
        put(body, "text", text);
        request("POST", "messages", body, userSig, json -> callback.onSuccess(message(json.getJSONObject("data"))),
                callback::onError);
    }

    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        request("GET", "messages?peer=" + encode(userID), null, userSig, json -> {
            JSONArray rows = json.getJSONArray("data");
            List<V2TIMMessage> out = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                out.add(message(rows.getJSONObject(i)));
            }
            callback.onSuccess(out);
        }, callback::onError);
    }

    private static V2TIMMessage message(JSONObject row) throws Exception {
        return new V2TIMMessage(row.getString("from"), row.getString("text"), row.getLong("time"));
    }

    private interface Answer {
        void take(JSONObject json) throws Exception;
    }

    private interface Failure {
        void fail(int code, String desc);
    }

    private void request(String method, String path, JSONObject body, String sig, Answer answer, Failure failure) {
        io.execute(() -> {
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
            main.post(() -> {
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

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
