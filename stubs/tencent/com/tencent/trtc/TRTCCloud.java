// Plain stand-in for the Tencent TRTC SDK (a video room), written from the callers in this tree.
// No media flows: the room is kept by the stand-in IM service (stubs/server, area g3im), which this
// polls every 300 ms while in a room to report who entered or left (each with video and audio on);
// the camera preview and the remote views only remember what they were given.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.standin.StandinHttp;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Set<String> others = new LinkedHashSet<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private boolean audioMuted;
    private int audioRoute;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * The scene is ignored here, and a successful enter tells the listener nothing, while the TRTC
     * SDK uses the scene to set up the call and reports onEnterRoom; in this stub only a failed
     * enter request reaches onError.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        room = params;
        others.clear();
        StandinHttp.request("POST", "trtc/rooms/" + params.roomId + "/enter", null, params.userSig,
                json -> poll(params), this::error);
    }

    /**
     * Leaving tells the listener nothing here, while the TRTC SDK reports onExitRoom.
     */
    public void exitRoom() {
        TRTCCloudDef.TRTCParams left = room;
        room = null;
        others.clear();
        remoteViews.clear();
        if (left != null) {
            StandinHttp.request("POST", "trtc/rooms/" + left.roomId + "/exit", null, left.userSig, json -> {
            }, (code, desc) -> {
            });
        }
    }

    private void poll(TRTCCloudDef.TRTCParams params) {
        if (room != params) return;
        StandinHttp.request("GET", "trtc/rooms/" + params.roomId, null, params.userSig, json -> {
            if (room != params) return;
            JSONArray rows = json.getJSONArray("data");
            Set<String> now = new LinkedHashSet<>();
            for (int i = 0; i < rows.length(); i++) {
                if (!rows.getString(i).equals(params.userId)) now.add(rows.getString(i));
            }
            for (String user : now) {
                if (others.add(user) && listener != null) {
                    listener.onRemoteUserEnterRoom(user);
                    listener.onUserVideoAvailable(user, true);
                    listener.onUserAudioAvailable(user, true);
                }
            }
            for (String user : new LinkedHashSet<>(others)) {
                if (!now.contains(user)) {
                    others.remove(user);
                    if (listener != null) listener.onRemoteUserLeaveRoom(user, 0);
                }
            }
            StandinHttp.later(() -> poll(params), 300);
        }, (code, desc) -> StandinHttp.later(() -> poll(params), 300));
    }

    private void error(int code, String desc) {
        if (listener != null) listener.onError(code, desc, null);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    /**
     * Only a flag is kept here, while the TRTC SDK stops sending the microphone's audio to the
     * room.
     */
    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }
}
