/*
 * Runs a call as a state machine held in current and connected. An outgoing call or an incoming
 * CALL signal sets current, a remote user entering the TRTC room sets connected, and endCall
 * resets both and leaves the room. Answers sent through signal are copies of current with a new
 * action, and incoming answers are matched to current by room id. One main-thread timeout Runnable
 * ends any call not connected in time; call, onSignal, accept and endCall post or remove it. init
 * or login should run first, or userId() falls back to TUILogin's user.
 */
package com.tencent.qcloud.tuikit.tuichat.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.Consumer;

/**
 * One-to-one calls: the invitation and its answers (accept, reject, busy, cancel, hang up) travel
 * as IM custom messages holding a CustomCallBean; the media goes through a TRTC room whose number
 * the invitation carries. The caller waits in the room; the call is up when the peer enters it.
 * An invitation that no call screen listens for goes to the app on the event bus (the chat
 * module's ImPushHandler opens the incoming-call screen); unanswered, it times out.
 */
public class ZmtTRTCCall implements IZmtTRTCCall {
    /**
     * The same limit applies to the caller waiting and the callee ringing: 30 s becomes 30 000 ms
     * in postDelayed and is also written into the invitation.
     */
    private static final long CALL_TIMEOUT_SECONDS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TRTCCloud trtcCloud;
    private final Gson gson = new Gson();
    private IZmtTRTCAVListener listener;
    private int sdkAppId;
    private String userId;
    private String userSig;
    /** The call in progress (invitation sent or received), null when idle. */
    private CustomCallBean current;
    /**
     * Once this is true, the timeout does nothing, and hangUp sends HANGUP instead of CANCEL.
     */
    private boolean connected;
    /**
     * Tracks the active camera so that switchCamera, which only toggles, can skip a redundant
     * switch.
     */
    private boolean frontCamera = true;
    /** How the invitation last posted to the app ended before its screen set a listener; that screen gets it. */
    private Consumer<IZmtTRTCAVListener> missedEnd;

    /**
     * Only an unconnected call ends here. The caller sends CANCEL so the callee stops ringing, and
     * endCall runs before the listener is told. A callee with no screen yet keeps onTimeout in
     * missedEnd for the screen opened from the event-bus post.
     */
    private final Runnable timeout = () -> {
        if (current != null && !connected) {
            boolean inviter = userId().equals(current.getInviter());
            if (inviter) {
                signal(current.getInvitee(), ACTION_TYPE_CANCEL);
            }
            endCall();
            if (listener != null) listener.onTimeout();
            else if (!inviter) missedEnd = IZmtTRTCAVListener::onTimeout;
        }
    };

    private final V2TIMSimpleMsgListener signalListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // Custom data is decoded as UTF-8, and messages for which parserCall returns null are
            // ignored.
            CustomCallBean bean = CustomCallBean.parserCall(msgID, new String(customData, StandardCharsets.UTF_8));
            if (bean != null) {
                onSignal(sender.getUserID(), bean);
            }
        }
    };

    private final TRTCCloudListener roomListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String user) {
            // The call counts as connected only when a remote user enters the room; an ACCEPT
            // signal alone just stops the timeout.
            connected = true;
            handler.removeCallbacks(timeout);
            if (listener != null) listener.onUserEnter(user);
        }

        @Override
        public void onRemoteUserLeaveRoom(String user, int reason) {
            if (listener != null) listener.onUserLeave(user);
        }

        @Override
        public void onUserVideoAvailable(String user, boolean available) {
            if (listener != null) listener.onUserVideoAvailable(user, available);
        }

        @Override
        public void onUserAudioAvailable(String user, boolean available) {
            if (listener != null) listener.onUserAudioAvailable(user, available);
        }

        @Override
        public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
            // A room error ends the call locally without sending any signal to the peer.
            endCall();
            if (listener != null) listener.onError(errCode, errMsg);
        }
    };

    public ZmtTRTCCall(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        trtcCloud.setListener(roomListener);
        V2TIMManager.getInstance().addSimpleMsgListener(signalListener);
    }

    @Override
    public void login(int appId, String userId, String sig) {
        init(appId, userId, sig);
    }

    @Override
    public void logout() {
        // Ends any call, then clears the credentials, so userId() falls back to the IM login user.
        endCall();
        userId = null;
        userSig = null;
    }

    @Override
    public void init(int sdkAppId, String userId, String userSign) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSign;
    }

    @Override
    public void destroy() {
        endCall();
        V2TIMManager.getInstance().removeSimpleMsgListener(signalListener);
        trtcCloud.setListener(null);
    }

    @Override
    public void setListener(IZmtTRTCAVListener listener) {
        this.listener = listener;
        // A pending end goes to the first non-null listener once and is then cleared.
        if (listener != null && missedEnd != null) {
            missedEnd.accept(listener);
            missedEnd = null;
        }
    }

    @Override
    public void call(String targetId, int type) {
        CustomCallBean bean = new CustomCallBean();
        // nextInt(999999) gives 0 to 999998, so room ids run from 1 to 999999.
        bean.setRoom_id(1 + new Random().nextInt(999999));
        bean.setCall_type(type);
        bean.setInviter(userId());
        bean.setInvitee(targetId);
        bean.setTimeout(CALL_TIMEOUT_SECONDS);
        // current is set before the invitation is sent, so answers for this room id match it in
        // onSignal.
        current = bean;
        connected = false;
        send(targetId, bean, ACTION_TYPE_CALL);
        enterRoom((int) bean.getRoom_id());
        // The caller enters the room at once and waits there, and the timeout ends the call if
        // nobody joins.
        handler.postDelayed(timeout, CALL_TIMEOUT_SECONDS * 1000);
    }

    @Override
    public void accept(String targetId, int roomId, int type) {
        adopt(targetId, roomId, type);
        // The invitation received names the room; the arguments are the fallback.
        int room = current != null ? (int) current.getRoom_id() : roomId;
        signal(targetId, ACTION_TYPE_ACCEPT);
        handler.removeCallbacks(timeout);
        enterRoom(room);
    }

    @Override
    public void reject(String targetId, int roomId) {
        // adopt gives signal a call to copy, because signal sends nothing when idle.
        // CALL_TYPE_VIDEO fills the type, since reject has none.
        adopt(targetId, roomId, CALL_TYPE_VIDEO);
        signal(targetId, ACTION_TYPE_REJECT);
        endCall();
    }

    @Override
    public void hangUp(String targetId, int roomId, int action) {
        // With no call there is nobody to signal; roomId and action are not used.
        if (current == null) {
            return;
        }
        // A caller whose peer has not yet joined sends CANCEL, while a connected call, or the
        // callee at any time, sends HANGUP. For example, a caller hanging up while it rings has
        // connected false and is the inviter, so it sends CANCEL.
        signal(targetId, connected || !userId().equals(current.getInviter()) ? ACTION_TYPE_HANGUP : ACTION_TYPE_CANCEL);
        endCall();
    }

    @Override
    public void openCamera(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        trtcCloud.startLocalPreview(frontCamera, view);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        trtcCloud.startRemoteView(userId, view);
    }

    @Override
    public void stopRemoteView(String userId) {
        trtcCloud.stopRemoteView(userId);
    }

    @Override
    public void switchCamera(boolean frontCamera) {
        if (this.frontCamera != frontCamera) {
            this.frontCamera = frontCamera;
            trtcCloud.switchCamera();
        }
    }

    @Override
    public void closeCamera() {
        trtcCloud.stopLocalPreview();
    }

    @Override
    public void setMicMute(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
    }

    @Override
    public void setHandsFree(boolean handsFree) {
        trtcCloud.setAudioRoute(handsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /** What the peer answered, or a new invitation (refused as busy while another call is on). */
    private void onSignal(String sender, CustomCallBean bean) {
        // A new invitation during another call is answered BUSY, using the invitation's own
        // fields, and current is left unchanged.
        if (bean.getAction() == ACTION_TYPE_CALL) {
            if (current != null) {
                send(sender, bean, ACTION_TYPE_BUSY);
                return;
            }
            current = bean;
            connected = false;
            // An end saved for an earlier invitation must not reach this invitation's screen.
            missedEnd = null;
            handler.postDelayed(timeout, CALL_TIMEOUT_SECONDS * 1000);
            if (listener != null) {
                listener.onInvited(bean);
            } else {
                // With no screen listening, the invitation is posted so the app can open one, and
                // missedEnd reaches that screen when it sets a listener.
                EventBus.getDefault().post(bean);
            }
            return;
        }
        // Answers for another room, or answers that arrive while idle, are ignored.
        if (current == null || current.getRoom_id() != bean.getRoom_id()) {
            return;
        }
        switch (bean.getAction()) {
            case ACTION_TYPE_ACCEPT:
                // This stops only the timeout; connected still waits for the peer to enter the
                // room.
                handler.removeCallbacks(timeout);
                if (listener != null) listener.onAccept();
                break;
            case ACTION_TYPE_REJECT:
                endCall();
                if (listener != null) listener.onReject(sender);
                break;
            case ACTION_TYPE_BUSY:
                endCall();
                if (listener != null) listener.onLineBusy(sender);
                break;
            case ACTION_TYPE_CANCEL:
                // Only CANCEL and the timeout are saved in missedEnd when no screen listens.
                endCall();
                if (listener != null) listener.onCancel();
                else missedEnd = IZmtTRTCAVListener::onCancel;
                break;
            case ACTION_TYPE_HANGUP:
                endCall();
                if (listener != null) listener.onCallEnd();
                break;
            default:
                break;
        }
    }

    /** An invitation this engine did not receive itself (it came by offline push) becomes the call. */
    private void adopt(String inviter, int roomId, int type) {
        // An invitation already received is kept; only when idle is a call built from the
        // arguments, with this user as the invitee.
        if (current == null) {
            current = new CustomCallBean();
            current.setRoom_id(roomId);
            current.setCall_type(type);
            current.setInviter(inviter);
            current.setInvitee(userId());
            connected = false;
        }
    }

    private void signal(String targetId, int action) {
        if (current != null) {
            send(targetId, current, action);
        }
    }

    private void send(String targetId, CustomCallBean call, int action) {
        // A fresh bean is built so the action is never written into current; all other fields are
        // copied.
        CustomCallBean bean = new CustomCallBean();
        bean.setRoom_id(call.getRoom_id());
        bean.setCall_type(call.getCall_type());
        bean.setInviter(call.getInviter());
        bean.setInvitee(call.getInvitee());
        bean.setTimeout(call.getTimeout());
        bean.setAction(action);
        byte[] data = gson.toJson(bean).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendC2CCustomMessage(data, targetId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                // Send failures reach the listener as onError, and the call state is left
                // unchanged.
                if (listener != null) listener.onError(code, desc);
            }
        });
    }

    private void enterRoom(int roomId) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId();
        // Uses the signature given to init, or else the one TUILogin holds.
        params.userSig = userSig != null ? userSig : TUILogin.getUserSig();
        params.roomId = roomId;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    private void endCall() {
        // Runs on every end path, even when idle, and calls exitRoom even if no room was entered.
        handler.removeCallbacks(timeout);
        current = null;
        connected = false;
        trtcCloud.exitRoom();
    }

    /** The IM user this engine calls as: the one init named, else the one logged in to IM. */
    private String userId() {
        return userId != null ? userId : String.valueOf(TUILogin.getLoginUser());
    }
}
