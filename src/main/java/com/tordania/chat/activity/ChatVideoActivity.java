/*
 * Runs a one-to-one call screen that is opened either for a received invitation or to place an
 * outgoing call, with the direction passed in the intent as fromCall along with a serialized
 * CustomCallBean. initObservers gets the call object, registers avListener, loads the other
 * party's avatar and nickname, and requests camera and microphone permission; only a grant reaches
 * startCall, which opens the local preview full screen and either dials out or shows the
 * accept/reject panel. When the remote user enters, showSmallWindow shrinks the local preview and
 * starts a one-second call timer on a background thread. Terminal callbacks close the screen, and
 * onDestroy stops the timer and releases the camera and listener.
 */
package com.tordania.chat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.custom.CustomCallBean;
import com.tencent.qcloud.tuikit.tuichat.custom.IZmtTRTCAVListener;
import com.tencent.qcloud.tuikit.tuichat.custom.IZmtTRTCCall;
import com.tordania.chat.R;
import com.tordania.chat.databinding.ActivityChatVideoBinding;
import com.tordania.common.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.tencent.qcloud.tuikit.tuichat.custom.TrtcCallProvider;
import com.tordania.base.ktx.ToastKt;
import com.tordania.base.utils.DpConverter;
import com.tordania.base.utils.DateUtils;
import com.tordania.chat.CallAcceptedEvent;
import com.tordania.common.utils.PermissionHelper;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;

@Route(path = "/chat/video")
public class ChatVideoActivity extends BaseActivity<ActivityChatVideoBinding> implements View.OnClickListener {

    /**
     * Speaker state, starting on speakerphone; onClick passes the new state to the call object and
     * updates this field and the button together.
     */
    public boolean handsFree = true;
    /**
     * Passed to openCamera in startCall, then passed negated to switchCamera and flipped on each
     * camera-switch tap.
     */
    public boolean cameraOn = true;
    public static final int FROM_INCOMING = 1; // 来电
    public static final int FROM_OUTGOING = 2; // 去电

    public IZmtTRTCCall trtcCall;
    public CustomCallBean callBean;
    /**
     * Either FROM_INCOMING, FROM_OUTGOING, or -1 when the intent lacks the extra; every check
     * compares against FROM_OUTGOING, so any other value is handled as incoming.
     */
    public int fromCall;

    /**
     * Launches the screen for a received invitation; the bean must carry inviter, room id and call
     * type, since accept, reject and hang-up read them. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it.
     */
    public static void startIncomingCall(Context context, CustomCallBean model) {
        Intent intent = new Intent(context, ChatVideoActivity.class);
        intent.putExtra("fromCall", FROM_INCOMING);
        intent.putExtra("data", model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds a fresh bean holding only the invitee and a call type of 2. The name and avatar shown
     * on screen come from the user-info lookup in initObservers.
     */
    public static void startOutgoingCall(Context context, String invitee, String nickName, String photo) {
        Intent intent = new Intent(context, ChatVideoActivity.class);
        CustomCallBean model = new CustomCallBean();
        model.setInvitee(invitee);
        model.setCall_type(2);
        intent.putExtra("fromCall", FROM_OUTGOING);
        intent.putExtra("data", model);
        intent.putExtra("nickName", nickName);
        intent.putExtra("headUrl", photo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public ActivityChatVideoBinding createBinding() {
        return ActivityChatVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initObservers, which dereferences callBean; a missing extra leaves it
        // null.
        callBean = (CustomCallBean) getIntent().getSerializableExtra("data");
        fromCall = getIntent().getIntExtra("fromCall", -1);
    }

    @Override
    public void initViews(@NonNull ActivityChatVideoBinding binding) {
        // videoView2 holds the mirrored local camera preview and videoView the remote stream.
        binding.videoView2.mirror = true;
        binding.videoView.mirror = false;
        bindClickListeners();
    }

    @Override
    public void initObservers() {
        // The listener is attached before any call, accept or reject is issued, so no callback is
        // missed; onDestroy detaches it.
        trtcCall = TrtcCallProvider.get(this);
        trtcCall.setListener(avListener);
        List<String> userIDList = new ArrayList<>();
        // The other party is the invitee when calling out and the inviter otherwise, so one lookup
        // serves both directions.
        userIDList.add(fromCall == FROM_OUTGOING ? callBean.getInvitee() : callBean.getInviter());
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Only the first entry is used because a single ID was requested; an empty
                // nickname falls back to placeholder text, and lookup errors leave the header
                // unchanged.
                if (v2TIMUserFullInfos != null && !v2TIMUserFullInfos.isEmpty()) {
                    GlideEngine.loadImage(getBinding().oppositeImage, v2TIMUserFullInfos.get(0).getFaceUrl());
                    getBinding().oppositeNameText.setText(TextUtils.isEmpty(v2TIMUserFullInfos.get(0).getNickName()) ? "未知昵称" : v2TIMUserFullInfos.get(0).getNickName());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // The call starts only when the callback reports granted; otherwise onPermissionResult
        // finishes the activity.
        PermissionHelper.INSTANCE.requestPermissions(this, Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), "视频通话",
                (granted, grantedList, deniedList) -> {
                    onPermissionResult(granted, grantedList, deniedList);
                    // The callback is a Kotlin function type, so the Java lambda must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
    }

    private void onPermissionResult(boolean granted, List<String> grantedList, List<String> deniedList) {
        if (granted) {
            startCall();
        } else {
            finish();
        }
    }

    /**
     * Reached only from a granted permission result, so the camera is opened with permission in
     * place.
     */
    public final void startCall() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().videoView2.getLayoutParams();
        // -1 is MATCH_PARENT, so the local preview fills the screen while waiting; showSmallWindow
        // later shrinks it.
        layoutParams.height = -1;
        layoutParams.width = -1;
        getBinding().videoView2.setLayoutParams(layoutParams);
        trtcCall.openCamera(cameraOn, getBinding().videoView2);
        // Outgoing dials immediately and shows only the cancel control; incoming shows the
        // accept/reject panel over the blur shade and sends nothing until the user taps one of
        // them.
        if (fromCall == FROM_OUTGOING) {
            trtcCall.call(callBean.getInvitee(), callBean.getCall_type());
            getBinding().callingLayout.setVisibility(View.GONE);
            getBinding().cancelInviteLayout.setVisibility(View.VISIBLE);
            getBinding().beInviteLayout.setVisibility(View.GONE);
            getBinding().shadeBlur.setVisibility(View.GONE);
            getBinding().oppositeHintText.setText("正在等待对方接受邀请...");
        } else {
            getBinding().callingLayout.setVisibility(View.GONE);
            getBinding().beInviteLayout.setVisibility(View.VISIBLE);
            getBinding().cancelInviteLayout.setVisibility(View.GONE);
            getBinding().shadeBlur.setVisibility(View.VISIBLE);
            getBinding().oppositeHintText.setText("邀请你视频通话");
        }
    }

    /**
     * Cancel, reject, busy, timeout, end and error each show a toast and finish, which leads to
     * onDestroy's teardown.
     */
    public IZmtTRTCAVListener avListener = new IZmtTRTCAVListener() {

        @Override
        public void onInvited(CustomCallBean info) {

        }

        @Override
        public void onCancel() {
            ToastKt.showToast("对方已取消");
            finish();
        }

        @Override
        public void onAccept() {

        }

        @Override
        public void onReject(String userId) {
            ToastKt.showToast("对方已拒绝");
            finish();
        }

        @Override
        public void onLineBusy(String userId) {
            ToastKt.showToast("对方忙线中");
            finish();
        }

        @Override
        public void onTimeout() {
            ToastKt.showToast("呼叫超时");
            finish();
        }

        @Override
        public void onCallEnd() {
            ToastKt.showToast("通话结束");
            finish();
        }

        // The remote user's entry marks the call as connected; startTimer's null check keeps a
        // repeated entry from launching a second timer thread.
        @Override
        public void onUserEnter(String userId) {
            showSmallWindow();
        }

        @Override
        public void onUserLeave(String userId) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            ToastKt.showToast(isVideoAvailable ? "对方开启了视频" : "对方关闭了视频");
            if (isVideoAvailable) {
                // Remote video renders into the non-mirrored videoView and is stopped when the
                // peer turns video off.
                trtcCall.startRemoteView(userId, getBinding().videoView);
            } else {
                trtcCall.stopRemoteView(userId);
            }
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
            ToastKt.showToast(isAudioAvailable?"对方开启了声音": "对方关闭了声音");
        }

        @Override
        public void onError(int errCode, String errMsg) {
            ToastKt.showToast("通话异常");
            finish();
        }
    };

    /**
     * Tapping either video view swaps their layout params, then brings the view that now holds the
     * small-window params to the front so it draws over the full-screen one; e.g. tapping the
     * small videoView2 gives videoView the small params and raises videoView.
     */
    public void bindClickListeners() {
        getBinding().videoView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapVideoViews();
                getBinding().contentLayout.bringChildToFront(getBinding().videoView);
            }
        });
        getBinding().videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapVideoViews();
                getBinding().contentLayout.bringChildToFront(getBinding().videoView2);
            }
        });
        getBinding().cancelInviteLayout.setOnClickListener(this);
        getBinding().beRejectLayout.setOnClickListener(this);
        getBinding().beAcceptLayout.setOnClickListener(this);
        getBinding().callingSwitchVoiceLayout.setOnClickListener(this);
        getBinding().callingHangupLayout.setOnClickListener(this);
        getBinding().callingSwitchCameraLayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hang-up targets the same party as the user lookup: invitee when calling out, inviter
        // otherwise.
        if (fromCall == FROM_OUTGOING) {
            trtcCall.hangUp(callBean.getInvitee(), callBean.getCall_type(), fromCall);
        }else {
            trtcCall.hangUp(callBean.getInviter(), callBean.getCall_type(), fromCall);
        }
    }
    @Override
    public void onClick(View v) {
        // Hang-up during a call and cancelling an outgoing invite share one path and then finish.
        if (v.getId() == R.id.calling_hangup_layout||v.getId() == R.id.cancel_invite_layout) {
            if (fromCall == FROM_OUTGOING) {
                trtcCall.hangUp(callBean.getInvitee(), callBean.getCall_type(), fromCall);
            }else {
                trtcCall.hangUp(callBean.getInviter(), callBean.getCall_type(), fromCall);
            }
            finish();
        } else if (v.getId() == R.id.be_reject_layout) {
            // Rejecting uses the inviter and room id from the invitation, then closes immediately.
            trtcCall.reject(callBean.getInviter(), (int) callBean.getRoom_id());
            finish();
        } else if (v.getId() == R.id.be_accept_layout) {
            // Accept posts CallAcceptedEvent on the default EventBus, then accepts, and keeps the
            // screen open; the in-call layout appears only when onUserEnter fires.
            EventBus.getDefault().post(new CallAcceptedEvent());
            trtcCall.accept(callBean.getInviter(), (int) callBean.getRoom_id(), callBean.getCall_type());
        } else if (v.getId() == R.id.calling_switch_voice_layout) {
            // The call object gets the new state first, then the field, icon and label are updated
            // to match it.
            trtcCall.setHandsFree(!handsFree);
            handsFree = !handsFree;
            if (handsFree) {
                getBinding().callingSwitchVoiceImage.setImageResource(R.mipmap.ic_im_speaker_open);
                getBinding().callingSwitchVoiceText.setText("切换到听筒");
            } else {
                getBinding().callingSwitchVoiceImage.setImageResource(R.mipmap.ic_im_speaker_close);
                getBinding().callingSwitchVoiceText.setText("切换到扬声器");
            }
        } else if (v.getId() == R.id.calling_switch_camera_layout) {
            // The negated value is passed and then stored, so cameraOn alternates on each tap.
            trtcCall.switchCamera(!cameraOn);
            cameraOn = !cameraOn;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is added, so these calls precede
        // super.onCreate; the screen stays on for the whole call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping only clears timerRunning, so the timer thread exits at its next loop check, up
        // to a second later.
        stopTimer();
        trtcCall.closeCamera();
        trtcCall.setListener(null);
    }

    /**
     * Checked by the timer thread on each pass; stopTimer clears it to end the loop.
     */
    public boolean timerRunning = true;
    /**
     * Elapsed call time in seconds, reset to 0 each time a timer thread is created.
     */
    public long callSeconds = 0;
    /**
     * Non-null once a timer has started, which makes later startTimer calls return early.
     */
    private Thread timerThread;

    public final void showSmallWindow() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().videoView2.getLayoutParams();
        // A 120 by 180 dp window 20 dp from the top and 20 dp from the right edge: on a 1080 px
        // wide screen at 3x density the left margin is 1080 - 360 - 60 = 660 px.
        layoutParams.height = DpConverter.INSTANCE.dpToPx(this, 180f);
        layoutParams.width = DpConverter.INSTANCE.dpToPx(this, 120f);
        layoutParams.topMargin = DpConverter.INSTANCE.dpToPx(this, 20f);
        layoutParams.leftMargin = DpConverter.getScreenWidth(this) - layoutParams.width - DpConverter.INSTANCE.dpToPx(this, 20f);
        getBinding().videoView2.setLayoutParams(layoutParams);
        getBinding().callingLayout.setVisibility(View.VISIBLE);
        getBinding().oppositeLayout.setVisibility(View.GONE);
        getBinding().cancelInviteLayout.setVisibility(View.GONE);
        getBinding().beInviteLayout.setVisibility(View.GONE);
        getBinding().shadeBlur.setVisibility(View.GONE);
        startTimer();
    }

    public final void startTimer() {
        if (timerThread != null) {
            return;
        }
        callSeconds = 0;
        // 创建一个新的线程来更新计时器
        timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (timerRunning) {
                        // The counter increments before the first display, so the label shows one
                        // second at once and then advances about once per second.
                        callSeconds++;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Seconds are converted to milliseconds and formatted with the
                                // mm:ss pattern; runOnUiThread keeps view updates on the UI
                                // thread.
                                getBinding().callingTimeText.setText(DateUtils.INSTANCE.format(callSeconds * 1000, "mm:ss"));
                            }
                        });
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during sleep ends the loop after the stack trace is printed.
                    e.printStackTrace();
                }
            }
        });
        timerThread.start();
    }

    public final void stopTimer() {
        timerRunning = false;
    }

    /**
     * Exchanges the two views' layout params so the full-screen and small-window positions trade
     * places while each view keeps its own stream.
     */
    public final void swapVideoViews() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().videoView2.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) getBinding().videoView.getLayoutParams();
        getBinding().videoView2.setLayoutParams(layoutParams2);
        getBinding().videoView.setLayoutParams(layoutParams);
        // Each view keeps its own stream, so the mirror flags stay with the views: only the local
        // preview in videoView2 is mirrored.
        getBinding().videoView2.mirror = true;
        getBinding().videoView.mirror = false;
    }
}
