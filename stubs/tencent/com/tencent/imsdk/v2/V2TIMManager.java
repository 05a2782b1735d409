// Plain stand-in for the Tencent IM SDK, written from the callers in this tree.
// Talks to the stand-in IM service (stubs/server, area g3im) with the logged-in user's signature;
// while a message listener is registered it fetches the user's new messages every 300 ms and hands
// the texts and the custom ones (call signals) to the listeners on the main thread.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.standin.StandinHttp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.standin.StandinHttp.body;
import static com.tencent.standin.StandinHttp.request;

/**
 * Unlike the Tencent IM SDK, which returns a message ID from sendC2CTextMessage and takes a
 * callback in logout, these methods return nothing and logout only drops the signature and ends
 * the polling session. The history call here takes no count or anchor message and answers with the
 * whole conversation.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private String userSig;
    private long lastSeq = -1;
    private boolean polling;
    /** Counts log-ins and log-outs: a fetch of an earlier session delivers nothing and stops. */
    private int session;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String sig, TUICallback callback) {
        request("POST", "im/login", body("userId", userId), sig, json -> {
            userSig = sig;
            lastSeq = -1;
            session++;
            polling = false;
            poll();
            callback.onSuccess();
        }, callback::onError);
    }

    public void logout() {
        userSig = null;
        session++;
        polling = false;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.add(listener);
        poll();
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        request("GET", "im/profiles?ids=" + encode(String.join(",", userIDList)), null, userSig, json -> {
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
        request("POST", "im/messages", body("to", userID, "text", text), userSig,
                json -> callback.onSuccess(message(json.getJSONObject("data"))), callback::onError);
    }

    public void sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        request("POST", "im/messages", body("to", userID, "custom", new String(customData, StandardCharsets.UTF_8)),
                userSig, json -> callback.onSuccess(message(json.getJSONObject("data"))), callback::onError);
    }

    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        request("GET", "im/messages?peer=" + encode(userID), null, userSig, json -> {
            JSONArray rows = json.getJSONArray("data");
            List<V2TIMMessage> out = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                out.add(message(rows.getJSONObject(i)));
            }
            callback.onSuccess(out);
        }, callback::onError);
    }

    /** Fetches new messages while logged in with listeners; the first fetch only notes where they end. */
    private void poll() {
        if (polling || userSig == null || listeners.isEmpty()) return;
        polling = true;
        int mine = session;
        request("GET", "im/messages?after=" + Math.max(lastSeq, 0), null, userSig, json -> {
            if (mine != session) return;
            JSONArray rows = json.getJSONArray("data");
            boolean first = lastSeq < 0;
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String custom = row.optString("custom");
                if (!first) {
                    String id = String.valueOf(row.getLong("seq"));
                    V2TIMUserInfo sender = new V2TIMUserInfo(row.getString("from"));
                    for (V2TIMSimpleMsgListener l : listeners) {
                        if (custom.isEmpty()) {
                            l.onRecvC2CTextMessage(id, sender, row.getString("text"));
                        } else {
                            l.onRecvC2CCustomMessage(id, sender, custom.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
                lastSeq = Math.max(lastSeq, row.getLong("seq"));
            }
            lastSeq = Math.max(lastSeq, 0);
            again(mine);
        }, (code, desc) -> again(mine));
    }

    private void again(int mine) {
        StandinHttp.later(() -> {
            if (mine != session) return;
            polling = false;
            poll();
        }, 300);
    }

    private static V2TIMMessage message(JSONObject row) throws Exception {
        return new V2TIMMessage(row.getString("from"), row.getString("text"), row.getLong("time"));
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
